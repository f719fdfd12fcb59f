/*
 * Assigns HomeListFragment's recyclerview and refreshLayout fields from the inflated view by id;
 * each lookup throws, naming the field, if the view is absent or has another type. unbind sets
 * both to null and drops the target, so it cannot run twice without throwing.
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
 * Binds HomeListFragment's list and the refresh layout around it.
 */
public class HomeListFragment_ViewBinding implements Unbinder {
  private HomeListFragment target;

  @UiThread
  public HomeListFragment_ViewBinding(HomeListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The grid's pull-to-refresh container is a SmartRefreshLayout with the id refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
