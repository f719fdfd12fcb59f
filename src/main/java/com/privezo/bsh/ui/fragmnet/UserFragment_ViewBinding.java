/*
 * Looks up the user-center views of an inflated layout by resource id, stores them in the fields
 * of a UserFragment, and wires thirteen of them to the fragment's click handlers, all inside the
 * constructor. The binding keeps its own reference to each clickable view. That way unbind can
 * first clear the fragment's fields and then detach the listeners. unbind is meant to run once per
 * binding: a second call throws, because the target reference has already been dropped.
 */
package com.privezo.bsh.ui.fragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.CircleImageView;

/**
 * 用户中心
 */

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind nulls it, and that null also marks the bindings as
   * already cleared.
   */
  private UserFragment target;

  /**
   * Own copy of the orders row, kept apart from target.llOrders because unbind nulls the
   * fragment's fields before it removes the listeners; each of the other twelve View fields below
   * plays the same role for its row.
   */
  private View llOrdersView;

  private View llMessageView;

  private View llLocationView;

  private View llCollectView;

  private View llSettingView;

  private View llMyCardView;

  private View llPointView;

  private View rlInfoView;

  private View llNoPayView;

  private View llNoShipView;

  private View llNoSendView;

  private View llServingView;

  private View llMyReviewView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the
    // requested class, and the quoted description names the field in that exception message, so
    // every id used here must exist in the layout.
    target.civHeadPic = Utils.findRequiredViewAsType(source, R.id.civ_headPic, "field 'civHeadPic'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvCards = Utils.findRequiredViewAsType(source, R.id.tv_cards, "field 'tvCards'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Clickable rows are fetched untyped first and then cast for the field, so the very same View
    // instance is stored in the binding, assigned to the fragment and given the listener; the
    // description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.ll_orders, "field 'llOrders' and method 'onViewClicked'");
    target.llOrders = Utils.castView(view, R.id.ll_orders, "field 'llOrders'", LinearLayout.class);
    llOrdersView = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // processed, so a quick double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets the single onViewClicked(View) handler
        // serve every row that uses it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myCard, "field 'llMyCard' and method 'onViewClicked'");
    target.llMyCard = Utils.castView(view, R.id.ll_myCard, "field 'llMyCard'", LinearLayout.class);
    llMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "field 'llPoint' and method 'onViewClicked'");
    target.llPoint = Utils.castView(view, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The info header calls the no-argument onViewClicked overload instead, so its click is
        // handled apart from the twelve rows that pass their view.
        target.onViewClicked();
      }
    });
    // The four corner text views are bound as plain fields with no listener, unlike the rows
    // around them.
    target.tvCornerOne = Utils.findRequiredViewAsType(source, R.id.tv_corner_one, "field 'tvCornerOne'", TextView.class);
    target.tvCornerTwo = Utils.findRequiredViewAsType(source, R.id.tv_corner_two, "field 'tvCornerTwo'", TextView.class);
    target.tvCornerThree = Utils.findRequiredViewAsType(source, R.id.tv_corner_three, "field 'tvCornerThree'", TextView.class);
    target.tvCornerFour = Utils.findRequiredViewAsType(source, R.id.tv_corner_four, "field 'tvCornerFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_noPay, "field 'llNoPay' and method 'onViewClicked'");
    target.llNoPay = Utils.castView(view, R.id.ll_noPay, "field 'llNoPay'", LinearLayout.class);
    llNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_noShip, "field 'llNoShip' and method 'onViewClicked'");
    target.llNoShip = Utils.castView(view, R.id.ll_noShip, "field 'llNoShip'", LinearLayout.class);
    llNoShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_noSend, "field 'llNoSend' and method 'onViewClicked'");
    target.llNoSend = Utils.castView(view, R.id.ll_noSend, "field 'llNoSend'", LinearLayout.class);
    llNoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serving, "field 'llServing' and method 'onViewClicked'");
    target.llServing = Utils.castView(view, R.id.ll_serving, "field 'llServing'", LinearLayout.class);
    llServingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myReview, "field 'llMyReview' and method 'onViewClicked'");
    target.llMyReview = Utils.castView(view, R.id.ll_myReview, "field 'llMyReview'", LinearLayout.class);
    llMyReviewView = view;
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
    UserFragment target = this.target;
    // Checking and clearing target before anything else makes a repeated call fail at once instead
    // of touching a fragment whose bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected while the fragment object
    // itself lives on.
    target.civHeadPic = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvCards = null;
    target.tvIntegral = null;
    target.llOrders = null;
    target.llMessage = null;
    target.llLocation = null;
    target.llCollect = null;
    target.llSetting = null;
    target.llMyCard = null;
    target.llPoint = null;
    target.rlInfo = null;
    target.tvCornerOne = null;
    target.tvCornerTwo = null;
    target.tvCornerThree = null;
    target.tvCornerFour = null;
    target.llNoPay = null;
    target.llNoShip = null;
    target.llNoSend = null;
    target.llServing = null;
    target.llMyReview = null;

    // Each anonymous listener captures target, so it is removed from its view before the binding
    // drops that view; otherwise the views would keep the fragment reachable.
    llOrdersView.setOnClickListener(null);
    llOrdersView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llMyCardView.setOnClickListener(null);
    llMyCardView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    llNoPayView.setOnClickListener(null);
    llNoPayView = null;
    llNoShipView.setOnClickListener(null);
    llNoShipView = null;
    llNoSendView.setOnClickListener(null);
    llNoSendView = null;
    llServingView.setOnClickListener(null);
    llServingView = null;
    llMyReviewView.setOnClickListener(null);
    llMyReviewView = null;
  }
}
