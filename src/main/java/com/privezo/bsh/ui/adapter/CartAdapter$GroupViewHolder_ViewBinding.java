/*
 * Fills the store tick box and store name fields of CartAdapter.GroupViewHolder from a store
 * header row, and clears them in unbind().
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds cbStore and tvStoreName of CartAdapter.GroupViewHolder.
 */
public class CartAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.GroupViewHolder target;

  @UiThread
  public CartAdapter$GroupViewHolder_ViewBinding(CartAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Throws while the holder is built if the header layout lacks cb_store or that view is not a
    // CheckBox.
    target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.GroupViewHolder target = this.target;
    // A second unbind() reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbStore = null;
    target.tvStoreName = null;
  }
}
