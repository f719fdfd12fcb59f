/*
 * Assigns SettingActivity's title field and attaches debounced click listeners to back, update and
 * log out, all of which end in onViewClicked(View). Only the title is a field on the activity. The
 * three buttons are held here so unbind can remove their listeners. unbind clears the title and
 * then the listeners, and it throws if called again.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds SettingActivity's title; back, update and log out all call onViewClicked(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivBackView;
  private View tvUpdateView;
  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source given, views are searched under the decor view, so the activity's layout must
    // be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if tv_title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Buttons without activity fields use findRequiredView only. The message names the method, so
    // a missing id can be traced to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view goes through so the activity's switch can tell the three buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The first unbind nulls target, so a second one throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing each listener drops the anonymous class that holds the activity, so the buttons no
    // longer reference it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
