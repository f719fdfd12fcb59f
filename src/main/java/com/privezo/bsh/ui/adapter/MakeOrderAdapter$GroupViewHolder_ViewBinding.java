/*
 * Fills the store-row holder's single name field from its row view by id and nulls it on unbind;
 * ButterKnife.bind in GroupViewHolder's constructor finds this class by name, for both expandable
 * order adapters.
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds tvStoreName of MakeOrderAdapter.GroupViewHolder.
 */
public class MakeOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MakeOrderAdapter.GroupViewHolder target;

  @UiThread
  public MakeOrderAdapter$GroupViewHolder_ViewBinding(MakeOrderAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeOrderAdapter.GroupViewHolder target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
  }
}
