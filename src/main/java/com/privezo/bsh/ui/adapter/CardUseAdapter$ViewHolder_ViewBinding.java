/*
 * Looks up the type, date and content text views in a card-use row and stores them in the holder's
 * fields; unbind() nulls them again and throws if it is called a second time.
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
 * Binds each field of CardUseAdapter.ViewHolder to its view in the row layout.
 */
public class CardUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardUseAdapter.ViewHolder target;

  @UiThread
  public CardUseAdapter$ViewHolder_ViewBinding(CardUseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws while the holder is built if the row layout lacks one of these ids or the view is not
    // a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardUseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind() fails at the check above instead of nulling
    // them twice.
    this.target = null;

    target.tvType = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
