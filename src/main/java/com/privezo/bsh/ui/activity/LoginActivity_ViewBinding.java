/*
 * Connects LoginActivity's views to its fields and routes taps on the code button, the login
 * button and the agreement row to its onViewClicked, which tells them apart by id. The constructor
 * looks every view up once under the given root; the one-argument form uses the window's decor
 * view. unbind reverses this work and may run only once. The three clicked views are kept here so
 * that their listeners can be removed later.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvAuthCodeView;
  private View tvLoginView;
  private View llProtocolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is absent from the
    // layout, so a layout change fails at bind time rather than as a later null.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_authCode, "field 'edtAuthCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_authCode, "field 'tvAuthCode' and method 'onViewClicked'");
    target.tvAuthCode = Utils.castView(view, R.id.tv_authCode, "field 'tvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    // The debouncing listener drops further taps until the main thread has run again after the
    // previous one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol' and method 'onViewClicked'");
    target.llProtocol = Utils.castView(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtAuthCode = null;
    target.tvAuthCode = null;
    target.tvLogin = null;
    target.llProtocol = null;

    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
  }
}
