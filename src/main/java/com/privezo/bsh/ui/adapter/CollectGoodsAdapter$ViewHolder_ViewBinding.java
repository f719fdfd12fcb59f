/*
 * Looks up the image, name and price views of a collected-product row, stores them in
 * CollectGoodsAdapter.ViewHolder and clears them in unbind().
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds each field of CollectGoodsAdapter.ViewHolder to its view in the row layout.
 */
public class CollectGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectGoodsAdapter.ViewHolder target;

  @UiThread
  public CollectGoodsAdapter$ViewHolder_ViewBinding(CollectGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not the ImageView or TextView asked for, throws while the
    // holder is built.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind() call throws at the check above
    // instead of running again.
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
