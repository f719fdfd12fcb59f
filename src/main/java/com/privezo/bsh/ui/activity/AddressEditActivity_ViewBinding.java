/*
 * Connects AddressEditActivity's six view fields and its three click targets once its layout is
 * set. Each required lookup fails with a message naming the field or method if its id is missing
 * or has the wrong type. The back, area and save clicks all go through debounced listeners to
 * onViewClicked, and the binding keeps each view so that unbind can detach it. unbind nulls every
 * field and listener and may run only once.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds AddressEditActivity's views; back, the area row and save call onViewClicked(View).
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View ivBackView;
  private View tvAreaView;
  private View tvSaveView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    // tv_area is both a field and a click target, so it is looked up once, cast for the field, and
    // kept in tvAreaView for its listener.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    // castView fails with the quoted field name if tv_area is not a TextView.
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    // With the debounced listener, a click that arrives before the main thread has finished with
    // the last one is dropped. This keeps a quick second tap on save from sending another request.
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
    AddressEditActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.tvArea = null;
    target.edtAddress = null;
    target.cbDefault = null;

    // Each listener captures target, so each is removed to let the activity be released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
