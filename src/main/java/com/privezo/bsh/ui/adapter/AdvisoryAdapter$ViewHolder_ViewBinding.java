/*
 * Binds the question, answer and date text views of one advisory row to the holder's fields, and
 * clears them in unbind. The constructor must run first, and a second unbind throws.
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class AdvisoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. That null is what makes a repeat unbind fail.
   */
  private AdvisoryAdapter.ViewHolder target;

  @UiThread
  public AdvisoryAdapter$ViewHolder_ViewBinding(AdvisoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row view or is not a TextView.
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected.
    target.tvAsk = null;
    target.tvAnswer = null;
    target.tvDate = null;
  }
}
