/*
 * Wires EditAbleDialog to its views: it looks up the money field and the two buttons in a source
 * view and sends clicks on both buttons to onViewClicked. unbind reverses every step, clearing the
 * dialog's fields and removing the click listeners. A second unbind throws.
 */
package com.privezo.bsh.ui.fragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class EditAbleDialog_ViewBinding implements Unbinder {
  private EditAbleDialog target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the dialog's fields
   * have been nulled.
   */
  private View tvCancleView;
  private View tvSureView;

  @UiThread
  public EditAbleDialog_ViewBinding(EditAbleDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the source has no view with this id or it is not an EditText, so a layout mismatch
    // fails at bind time.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so one double tap cannot post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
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
    EditAbleDialog target = this.target;
    // Clearing target first makes this the guard against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.tvCancle = null;
    target.tvSure = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
