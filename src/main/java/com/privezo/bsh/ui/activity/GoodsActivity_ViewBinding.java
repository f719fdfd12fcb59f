/*
 * Binds GoodsActivity's product-detail views to its fields, all looked up under the root passed to
 * the constructor, and hooks its ten tappable views to onViewClicked(View). Display-only views are
 * found and cast in one call. Each tappable view is found, cast into its field, saved privately
 * and given a debouncing listener that forwards the tapped view. unbind may run once: it nulls the
 * activity's fields, then detaches and forgets each saved listener view.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.RecyclerScrollView;

/**
 * Binds GoodsActivity's views. The ten clickable ones (back, cart, spec, shop, collect, add to cart,
 * buy now, ask and the two "more" links) all call onViewClicked(View).
 */
public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  /**
   * One field per tappable view. Each keeps the view after the activity's own field is nulled, so
   * unbind can still remove its listener.
   */
  private View ivShopCarView;
  private View ivBackView;
  private View llFormatView;
  private View llShopView;
  private View tvMoreAdvView;
  private View tvMoreEvalView;
  private View llCollectView;
  private View tvPayView;
  private View tvAddCarView;
  private View tvAskView;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Form for an activity whose layout is already set: it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    // Reused for each tappable view. It holds the raw lookup until that is cast into the
    // activity's field and saved.
    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view is
    // not of the given class.
    target.rslView = Utils.findRequiredViewAsType(source, R.id.rsl_view, "field 'rslView'", RecyclerScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivShopCar is bound as a LinearLayout, so the layout's iv_shopCar must be one despite its iv_
    // prefix; a mismatch fails here.
    view = Utils.findRequiredView(source, R.id.iv_shopCar, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shopCar, "field 'ivShopCar'", LinearLayout.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the tapped view, lets the single shared handler tell which of the ten views
        // fired.
        target.onViewClicked(p0);
      }
    });
    // tvCarNum takes no clicks, so only its field is set and nothing is saved for unbind.
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'tvCarNum'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // Same pattern as ivShopCar: the back button is cast into its field, saved for unbind and
    // forwarded on tap.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvCards = Utils.findRequiredViewAsType(source, R.id.tv_cards, "field 'tvCards'", TextView.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBaiDou = Utils.findRequiredViewAsType(source, R.id.tv_baiDou, "field 'tvBaiDou'", TextView.class);
    // ll_format is the spec row; its taps reach the same onViewClicked(View) as the back and cart
    // buttons.
    view = Utils.findRequiredView(source, R.id.ll_format, "field 'llFormat' and method 'onViewClicked'");
    target.llFormat = Utils.castView(view, R.id.ll_format, "field 'llFormat'", LinearLayout.class);
    llFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name mWebView and the id wb_shopDetail differ; this line is what pairs them, so a
    // rename of either must be mirrored here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_shopDetail, "field 'mWebView'", WebView.class);
    // The shop row is tappable, while the shop image and name bound after it only display.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shopImage, "field 'ivShopImage'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    // The two "more" links, tvMoreAdv here and tvMoreEval below, share the handler and differ only
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_moreAdv, "field 'tvMoreAdv' and method 'onViewClicked'");
    target.tvMoreAdv = Utils.castView(view, R.id.tv_moreAdv, "field 'tvMoreAdv'", TextView.class);
    tvMoreAdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone, location and time text are display-only and need no saved view.
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rlEval and rlAdv are RecyclerViews, although rlTitle, with the same prefix, is a
    // RelativeLayout; the class argument is what is checked.
    target.rlEval = Utils.findRequiredViewAsType(source, R.id.rl_eval, "field 'rlEval'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_moreEval, "field 'tvMoreEval' and method 'onViewClicked'");
    target.tvMoreEval = Utils.castView(view, R.id.tv_moreEval, "field 'tvMoreEval'", TextView.class);
    tvMoreEvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAdv = Utils.findRequiredViewAsType(source, R.id.rl_adv, "field 'rlAdv'", RecyclerView.class);
    // The collect button follows the same find, cast, save and listen steps as the other tappable
    // views.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Buy-now and add-to-cart both forward to onViewClicked(View); tv_pay and tv_addCar must be
    // TextViews.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCar, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_addCar, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvService is display-only; only tvAsk after it takes clicks.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onViewClicked'");
    target.tvAsk = Utils.castView(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    tvAskView = view;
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
    GoodsActivity target = this.target;
    // The first call nulls target, so a repeat call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled in the order they were bound, and none of these steps
    // depends on another.
    target.rslView = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.ivShopCar = null;
    target.tvCarNum = null;
    target.ivImage = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvLimit = null;
    target.tvCards = null;
    target.llPoint = null;
    target.tvIntegral = null;
    target.tvPrice = null;
    target.tvBaiDou = null;
    target.llFormat = null;
    target.mWebView = null;
    target.llShop = null;
    target.ivShopImage = null;
    target.tvShopName = null;
    target.tvMoreAdv = null;
    target.tvTell = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.rlEval = null;
    target.tvMoreEval = null;
    target.rlAdv = null;
    target.llCollect = null;
    target.tvPay = null;
    target.tvAddCar = null;
    target.tvService = null;
    target.tvAsk = null;

    // Each listener captures the activity. Removing it stops the ten views from keeping the
    // activity reachable, and the saved references are then dropped as well.
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llFormatView.setOnClickListener(null);
    llFormatView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    tvMoreAdvView.setOnClickListener(null);
    tvMoreAdvView = null;
    tvMoreEvalView.setOnClickListener(null);
    tvMoreEvalView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvAskView.setOnClickListener(null);
    tvAskView = null;
  }
}
