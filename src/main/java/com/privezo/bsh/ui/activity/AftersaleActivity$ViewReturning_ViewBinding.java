/*
 * Binds the six views of one selectable order-item row to an AftersaleActivity.ViewReturning
 * holder: checkbox, image, name, minus and plus buttons, and count. It clears them again on
 * unbind. Each lookup through Utils.findRequiredViewAsType throws, naming the field, if the id is
 * missing from the row or the view has another type.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class AftersaleActivity$ViewReturning_ViewBinding implements Unbinder {
  private AftersaleActivity.ViewReturning target;

  @UiThread
  public AftersaleActivity$ViewReturning_ViewBinding(AftersaleActivity.ViewReturning target,
      View source) {
    this.target = target;

    target.cbIsSelect = Utils.findRequiredViewAsType(source, R.id.cb_isSelect, "field 'cbIsSelect'", CheckBox.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSubtract = Utils.findRequiredViewAsType(source, R.id.iv_subtract, "field 'ivSubtract'", ImageView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AftersaleActivity.ViewReturning target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a repeated unbind stops at the check above instead of
    // clearing an already cleared holder.
    this.target = null;

    target.cbIsSelect = null;
    target.ivImage = null;
    target.tvName = null;
    target.ivSubtract = null;
    target.tvBuyNumber = null;
    target.ivAdd = null;
  }
}
