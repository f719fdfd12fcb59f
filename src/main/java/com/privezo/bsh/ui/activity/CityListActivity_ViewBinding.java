/*
 * Binds CityListActivity's title, city list and letter column, and sends back-arrow clicks to its
 * no-argument onViewClicked(). Construction needs every id in the layout; unbind() nulls the four
 * fields and removes the listener, and may be called only once.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds CityListActivity's views; iv_back calls onViewClicked().
 */
public class CityListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards means the binding is cleared.
   */
  private CityListActivity target;

  private View ivBackView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener, so a quick double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The activity gives this view its layout manager and adapter in initView, after binding.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llLetters = Utils.findRequiredViewAsType(source, R.id.ll_letters, "field 'llLetters'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // A second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.llLetters = null;

    // The stored view is used because target.ivBack has just been nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
