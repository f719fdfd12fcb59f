/*
 * Binds the five views of one review row into the fields of MyReviewAdapter.ViewHolder, and clears
 * them again on unbind. Construction looks each view up by id and casts it; unbind can run only
 * once.
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.CircleImageView;

public class MyReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReviewAdapter.ViewHolder target;

  @UiThread
  public MyReviewAdapter$ViewHolder_ViewBinding(MyReviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, naming the field.
    target.civHeadPic = Utils.findRequiredViewAsType(source, R.id.civHeadPic, "field 'civHeadPic'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding keeps nothing after it returns.
    this.target = null;

    target.civHeadPic = null;
    target.tvName = null;
    target.tvContext = null;
    target.tvDate = null;
    target.ivDelete = null;
  }
}
