/*
 * Fills the seven view fields of CartAdapter.ChildViewHolder from one goods row: the tick box, the
 * photo, the name, the price, the reduce and add buttons and the quantity. The lookups happen
 * once, when the holder is created, and unbind() nulls the same fields and fails on a repeat call.
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds the tick box, picture, name, price and quantity views of CartAdapter.ChildViewHolder.
 */
public class CartAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ChildViewHolder target;

  @UiThread
  public CartAdapter$ChildViewHolder_ViewBinding(CartAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class, so
    // any layout change must keep these ids and types.
    target.cbGoods = Utils.findRequiredViewAsType(source, R.id.cb_goods, "field 'cbGoods'", CheckBox.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    // tvReduce and tvAdd are TextViews that act as buttons; CartAdapter attaches their click
    // listeners on every bind.
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind() stops at the check above.
    this.target = null;

    target.cbGoods = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPriceValue = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
  }
}
