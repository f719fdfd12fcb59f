/*
 * Binds the order list fragment's four views by resource id into its fields, and on unbind
 * releases them by setting each field to null. The constructor runs on the UI thread after
 * inflation, and each binding can be unbound once.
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

public class OrderUnshippedFragment_ViewBinding implements Unbinder {
  private OrderUnshippedFragment target;

  @UiThread
  public OrderUnshippedFragment_ViewBinding(OrderUnshippedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class,
    // naming the field in the error.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUnshippedFragment target = this.target;
    // A binding already unbound has a null target, so calling unbind again throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvShoppingCar = null;
    target.ivNoContant = null;
    target.rlNoContant = null;
    target.refreshLayout = null;
  }
}
