/*
 * Binds the twelve views of one card row to the holder's fields and clears them again in unbind.
 * The adapter creates this same holder for both its valid-card and invalid-card layouts, so each
 * of those layouts must contain all twelve ids or binding throws. The store logo view must also be
 * a CircleImageView. The constructor must run before unbind, and a second unbind throws.
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.CircleImageView;

public class CardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private CardListAdapter.ViewHolder target;

  @UiThread
  public CardListAdapter$ViewHolder_ViewBinding(CardListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The found view must be the CircleImageView widget itself, or the cast check throws.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The stamp image and date text are both bound, even though the adapter shows only one of
    // them, depending on the card state.
    target.ivExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'ivExpired'", ImageView.class);
    target.tvTextBefore = Utils.findRequiredViewAsType(source, R.id.tv_textBefore, "field 'tvTextBefore'", TextView.class);
    target.tvTextInter = Utils.findRequiredViewAsType(source, R.id.tv_textInter, "field 'tvTextInter'", TextView.class);
    target.tvTextAfter = Utils.findRequiredViewAsType(source, R.id.tv_textAfter, "field 'tvTextAfter'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.ivTicketImage = Utils.findRequiredViewAsType(source, R.id.iv_ticket_image, "field 'ivTicketImage'", ImageView.class);
    target.llShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'llShadow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.ViewHolder target = this.target;
    // Fails on a second unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference is cleared so the row's views can be collected while the holder stays
    // reachable.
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
    target.ivTicketImage = null;
    target.llShadow = null;
  }
}
