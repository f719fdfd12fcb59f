/*
 * Binds the store-name label, status label and container of an order's header row to
 * OrderListAdapter.GroupViewHolder by id, and clears them on unbind. A lookup fails if an id is
 * missing or has another view type, and unbind can run only once.
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class OrderListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.GroupViewHolder target;

  @UiThread
  public OrderListAdapter$GroupViewHolder_ViewBinding(OrderListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.GroupViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStatue = null;
    target.ll = null;
  }
}
