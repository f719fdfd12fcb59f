/*
 * Binds the fourteen views of an order item row to the fields of OrderListAdapter.ChildViewHolder
 * by id, and clears them again on unbind. The constructor looks up each view in the row with
 * Utils.findRequiredViewAsType, which fails if an id is missing or its view has another type.
 * unbind then nulls every field so the holder no longer references the row's views, and it can run
 * only once per binding.
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class OrderListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a second unbind is detected.
   */
  private OrderListAdapter.ChildViewHolder target;

  /**
   * Runs on the UI thread because it reads views. source must be a row containing every id below,
   * such as the root inflated from layout_order_list_childitem in getChildView.
   */
  @UiThread
  public OrderListAdapter$ChildViewHolder_ViewBinding(OrderListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // The quoted field label is used only to build the error message when the lookup fails.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_price_key, "field 'tvPriceKey'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvWatchCard = Utils.findRequiredViewAsType(source, R.id.tv_watchCard, "field 'tvWatchCard'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
  }

  /**
   * Copies the target to a local and clears the field before nulling the views, so a repeated call
   * reaches the null check and throws instead of passing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPriceKey = null;
    target.tvPriceValue = null;
    target.tvEditBuyNumber = null;
    target.llItem = null;
    target.tvTotal = null;
    target.tvEvaluate = null;
    target.tvComplete = null;
    target.tvReview = null;
    target.tvDetail = null;
    target.tvWatchCard = null;
    target.llState = null;
  }
}
