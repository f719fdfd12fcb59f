/*
 * Fills the goods-row holder's picture, name, price and quantity fields from its row view by id,
 * and nulls them on unbind. ButterKnife.bind in ChildViewHolder's constructor finds this class by
 * its name; since OrderDetailAdapter reuses that holder, this binding serves its goods rows too.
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
 * Binds ivPhoto, tvName, tvPriceValue and tvNum of MakeOrderAdapter.ChildViewHolder.
 */
public class MakeOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private MakeOrderAdapter.ChildViewHolder target;

  @UiThread
  public MakeOrderAdapter$ChildViewHolder_ViewBinding(MakeOrderAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_price_value later receives the text built by HomeListAdapter.priceText through show.
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeOrderAdapter.ChildViewHolder target = this.target;
    // Clearing twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvPriceValue = null;
    target.tvNum = null;
  }
}
