/*
 * Binds the ten views of one invalid-card list row into the fields of
 * InvalidCardAdapter.ViewHolder, and later clears them. The constructor looks each view up by id
 * inside the row's root view and casts it to the field's type. unbind nulls every field and drops
 * the target, so a binding can be created once and unbound at most once.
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

public class InvalidCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value is how this binding records
   * that it has already been cleared.
   */
  private InvalidCardAdapter.ViewHolder target;

  @UiThread
  public InvalidCardAdapter$ViewHolder_ViewBinding(InvalidCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at once, naming the
    // field in the message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'ivExpired'", ImageView.class);
    target.tvTextBefore = Utils.findRequiredViewAsType(source, R.id.tv_textBefore, "field 'tvTextBefore'", TextView.class);
    target.tvTextInter = Utils.findRequiredViewAsType(source, R.id.tv_textInter, "field 'tvTextInter'", TextView.class);
    target.tvTextAfter = Utils.findRequiredViewAsType(source, R.id.tv_textAfter, "field 'tvTextAfter'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidCardAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding holds no reference to
    // the row afterwards.
    this.target = null;

    target.ivImage = null;
    target.tvCardName = null;
    target.tvCardType = null;
    target.tvDesc = null;
    target.ivExpired = null;
    target.tvTextBefore = null;
    target.tvTextInter = null;
    target.tvTextAfter = null;
    target.tvDate = null;
    target.tvCardNumber = null;
  }
}
