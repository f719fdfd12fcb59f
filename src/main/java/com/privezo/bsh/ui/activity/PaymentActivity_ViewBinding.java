/*
 * Binds PaymentActivity's back button, title and price text, and routes taps on iv_back and tv_pay
 * to onViewClicked(View), which tells them apart by the view passed in. Both listener views are
 * saved here so that unbind, which may run only once, can detach them.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds PaymentActivity's views; iv_back and tv_pay call onViewClicked(View).
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Saved views for the two tappable ids; unbind detaches their listeners through these.
   */
  private View ivBackView;

  private View tvPayView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target, so it is found, cast to ImageView and saved.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_pay has no field; it is found only for its click.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not request prepay
    // data twice.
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
    PaymentActivity target = this.target;
    // Throws on a repeat unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPrice = null;

    // Removing both listeners drops the activity the anonymous classes captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
