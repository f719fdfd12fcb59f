/*
 * Binds the four views of one earlier after-sale row to an AftersaleActivity.ViewReturned holder,
 * and clears them again. The constructor looks up each view by id under the row's root and stores
 * it in the holder's field. unbind nulls those fields so the holder no longer keeps the views.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class AftersaleActivity$ViewReturned_ViewBinding implements Unbinder {
  private AftersaleActivity.ViewReturned target;

  @UiThread
  public AftersaleActivity$ViewReturned_ViewBinding(AftersaleActivity.ViewReturned target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AftersaleActivity.ViewReturned target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvType = null;
    target.tvStatue = null;
    target.tvOperate = null;
  }
}
