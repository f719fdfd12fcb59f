/*
 * Fills the order list fragment's four view fields from its inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and type, and unbind nulls the same fields.
 */
package com.privezo.bsh.ui.fragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  @UiThread
  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllFragment target = this.target;
    // A second unbind call throws here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the check above catches any repeated
    // call.
    this.target = null;

    target.elvShoppingCar = null;
    target.ivNoContant = null;
    target.rlNoContant = null;
    target.refreshLayout = null;
  }
}
