/*
 * Connects `CardDetailActivity`'s annotated fields to the views in its layout and routes clicks to
 * its `onViewClicked` method. The constructor looks up each view by id, stores it in the
 * activity's field and attaches debouncing click listeners to the back button, the details row and
 * the use button. `unbind` reverses all of this and may run only once per binding.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.CircleImageView;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  private View ivBackView;

  private View tvUseView;

  private View llDetailsView;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // With only an activity given, the window's decor view is the root that all ids are looked up
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept separately so `unbind` can still remove its listener after the activity's
    // field has been nulled.
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive while one is still being handled. It
    // passes the clicked view so `onViewClicked` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only looked up, cast and stored.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'ivExpired'", ImageView.class);
    target.ivTicketImage = Utils.findRequiredViewAsType(source, R.id.iv_ticket_image, "field 'ivTicketImage'", ImageView.class);
    target.tvTextBefore = Utils.findRequiredViewAsType(source, R.id.tv_textBefore, "field 'tvTextBefore'", TextView.class);
    target.tvTextInter = Utils.findRequiredViewAsType(source, R.id.tv_textInter, "field 'tvTextInter'", TextView.class);
    target.tvTextAfter = Utils.findRequiredViewAsType(source, R.id.tv_textAfter, "field 'tvTextAfter'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.llTheme = Utils.findRequiredViewAsType(source, R.id.ll_theme, "field 'llTheme'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUseDate = Utils.findRequiredViewAsType(source, R.id.tv_useDate, "field 'tvUseDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_details, "field 'llDetails' and method 'onViewClicked'");
    target.llDetails = Utils.castView(view, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    llDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity target = this.target;
    // A second call to `unbind` fails here rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used before any fields are released.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.ivImage = null;
    target.tvCardName = null;
    target.tvCardType = null;
    target.tvDesc = null;
    target.ivExpired = null;
    target.ivTicketImage = null;
    target.tvTextBefore = null;
    target.tvTextInter = null;
    target.tvTextAfter = null;
    target.tvDate = null;
    target.tvCardNumber = null;
    target.llTheme = null;
    target.tvShopName = null;
    target.tvContext = null;
    target.tvAddress = null;
    target.tvUseDate = null;
    target.llDetails = null;
    target.tvUse = null;
    target.view = null;

    // Listeners are removed so the views stop calling back into the activity once unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    llDetailsView.setOnClickListener(null);
    llDetailsView = null;
  }
}
