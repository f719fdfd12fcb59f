/*
 * Binds IntegralActivity's title and point text, and routes iv_back taps to its no-argument
 * onViewClicked. The back button has no field on the activity, so its view is kept only here,
 * where unbind can later detach its listener.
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
 * Binds IntegralActivity's views; iv_back calls the no-argument onViewClicked.
 */
public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * The only reference to the back view, since the activity has no field for it.
   */
  private View ivBackView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // The description names only the method: the view is needed for its click, not cast into any
    // field.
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
    IntegralActivity target = this.target;
    // Throws on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPoint = null;

    // Removing the listener drops the activity captured by the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
