/*
 * Binds MyEvaluationActivity's title, refresh layout and list to its fields, and sends iv_back
 * taps to the no-argument onViewClicked. The back button has no field, so its view is kept here
 * only for unbind to detach. unbind may run once and clears everything the constructor set.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyEvaluationActivity's views; iv_back calls the no-argument onViewClicked.
 */
public class MyEvaluationActivity_ViewBinding implements Unbinder {
  private MyEvaluationActivity target;

  /**
   * The back view has no field on the activity, so this is the only reference unbind can use.
   */
  private View ivBackView;

  @UiThread
  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
    // Looks the views up under the window's decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluationActivity_ViewBinding(final MyEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails with the quoted description if refreshLayout is missing or is not a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Found only for its click, so the view is not cast into any field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps before finish is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluationActivity target = this.target;
    // The first call nulls target, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerview = null;

    // Detaching the listener drops the activity captured by the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
