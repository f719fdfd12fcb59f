/*
 * Looks up the round logo image and the name view of a collected-shop row for
 * CollectShopAdapter.ViewHolder and clears them in unbind().
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.CircleImageView;

/**
 * Binds each field of CollectShopAdapter.ViewHolder to its view in the row layout.
 */
public class CollectShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectShopAdapter.ViewHolder target;

  @UiThread
  public CollectShopAdapter$ViewHolder_ViewBinding(CollectShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // The logo view must be a CircleImageView, not just any ImageView, or this lookup throws.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind() throws at the check above because target is already null.
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
  }
}
