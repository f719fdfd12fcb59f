/*
 * Sets UsedCardFragment's recyclerview and refreshLayout fields from the inflated view by id; each
 * must exist with the stated type or binding throws naming the field. unbind nulls both and clears
 * the target, so a second unbind throws IllegalStateException.
 */
package com.privezo.bsh.ui.fragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds UsedCardFragment's list and the refresh layout around it.
 */
public class UsedCardFragment_ViewBinding implements Unbinder {
  private UsedCardFragment target;

  @UiThread
  public UsedCardFragment_ViewBinding(UsedCardFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Like the other card tabs, the refresh wrapper is a SmartRefreshLayout with the id
    // refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
