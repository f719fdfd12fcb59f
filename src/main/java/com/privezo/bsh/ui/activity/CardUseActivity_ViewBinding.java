/*
 * Connects `CardUseActivity`'s annotated fields to the views in its layout and sends back-button
 * clicks to `onViewClicked`. `unbind` clears the fields and removes the listener, and may run only
 * once.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardUseActivity_ViewBinding implements Unbinder {
  private CardUseActivity target;

  private View ivBackView;

  @UiThread
  public CardUseActivity_ViewBinding(CardUseActivity target) {
    // Ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardUseActivity_ViewBinding(final CardUseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps. It calls the no-argument `onViewClicked`,
    // which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardUseActivity target = this.target;
    // A second `unbind` call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // The stored view reference lets the listener be removed even though `ivBack` is already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
