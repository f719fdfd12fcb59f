/*
 * Stores the dialog's point, user-point and confirm views in its fields and sends clicks on the
 * confirm view to onViewClicked through a debouncing listener. The confirm view is also kept here
 * so unbind can remove its listener; unbind clears all three fields and works once.
 */
package com.privezo.bsh.ui.fragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class RedemptionDialog_ViewBinding implements Unbinder {
  private RedemptionDialog target;

  private View tvSureView;

  @UiThread
  public RedemptionDialog_ViewBinding(final RedemptionDialog target, View source) {
    this.target = target;

    View view;
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_userPoint, "field 'tvUserPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Debouncing ignores a second tap until the first is handled, so one quick double tap posts
    // 2103 once.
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
    RedemptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvUserPoint = null;
    target.tvSure = null;

    // Uses the stored view because the dialog's tvSure field was cleared above.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
