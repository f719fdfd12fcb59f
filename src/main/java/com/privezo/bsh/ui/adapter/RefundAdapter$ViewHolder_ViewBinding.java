/*
 * Fills the after-sales row holder's picture, name, type and status fields from its row view by
 * id, and nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name and runs this constructor.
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
 * Binds each field of RefundAdapter.ViewHolder to its view in the row layout.
 */
public class RefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundAdapter.ViewHolder target;

  @UiThread
  public RefundAdapter$ViewHolder_ViewBinding(RefundAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // tv_statue must exist in layout_refund_item, the layout RefundAdapter inflates, or this
    // required lookup fails.
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvType = null;
    target.tvStatue = null;
  }
}
