/*
 * Looks up the title view of a section header for GoodsSection.HeaderViewHolder and nulls it in
 * unbind().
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
 * Binds tvTitle of GoodsSection.HeaderViewHolder.
 */
public class GoodsSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private GoodsSection.HeaderViewHolder target;

  @UiThread
  public GoodsSection$HeaderViewHolder_ViewBinding(GoodsSection.HeaderViewHolder target, View source) {
    this.target = target;

    // The header view must contain a TextView with the id tv_title, or this throws while the
    // holder is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind() fails at the check above.
    this.target = null;

    target.tvTitle = null;
  }
}
