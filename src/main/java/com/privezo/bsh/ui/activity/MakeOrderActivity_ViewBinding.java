/*
 * Binds MakeOrderActivity's views with Butter Knife. The constructor finds each required view
 * under a root view and stores 23 of them in the activity's @BindView fields. It also attaches
 * debounced click listeners to five of them, each forwarding to onViewClicked, which switches on
 * the view id. unbind clears those fields and listeners, and a second call throws.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.NestedExpandaleListView;

public class MakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated unbind can be detected.
   */
  private MakeOrderActivity target;

  /**
   * These five fields keep the clickable views so unbind can still detach their listeners after
   * the activity's fields are nulled.
   */
  private View ivBackView;

  private View llLocateView;

  private View tvAddLocateView;

  private View btnOrderView;

  private View llPointView;

  @UiThread
  public MakeOrderActivity_ViewBinding(MakeOrderActivity target) {
    // The decor view is the lookup root, so the layout from initLayout must be inflated before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeOrderActivity_ViewBinding(final MakeOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout and names the field and
    // method in its message; castView then enforces ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener passes the clicked view to onViewClicked, which matches R.id.iv_back and
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one step by
    // findRequiredViewAsType.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSever = Utils.findRequiredViewAsType(source, R.id.tv_sever, "field 'tvSever'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_locate, "field 'llLocate' and method 'onViewClicked'");
    target.llLocate = Utils.castView(view, R.id.ll_locate, "field 'llLocate'", LinearLayout.class);
    llLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addLocate, "field 'tvAddLocate' and method 'onViewClicked'");
    target.tvAddLocate = Utils.castView(view, R.id.tv_addLocate, "field 'tvAddLocate'", TextView.class);
    tvAddLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", NestedExpandaleListView.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    // A btn_order click runs the point, price and address checks in onViewClicked before any order
    // is created.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rlTotalPrice'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // ll_point is both a field, shown or hidden by updateData, and a click source that opens
    // PointsTipsActivity.
    view = Utils.findRequiredView(source, R.id.ll_point, "field 'llPoint' and method 'onViewClicked'");
    target.llPoint = Utils.castView(view, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmsPrice = Utils.findRequiredViewAsType(source, R.id.tv_emsPrice, "field 'tvEmsPrice'", TextView.class);
    target.edtMark = Utils.findRequiredViewAsType(source, R.id.edt_mark, "field 'edtMark'", EditText.class);
    target.tvEmsType = Utils.findRequiredViewAsType(source, R.id.tv_emsType, "field 'tvEmsType'", TextView.class);
    target.tvPointStatue = Utils.findRequiredViewAsType(source, R.id.tv_pointStatue, "field 'tvPointStatue'", TextView.class);
    target.llEms = Utils.findRequiredViewAsType(source, R.id.ll_ems, "field 'llEms'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeOrderActivity target = this.target;
    // target is read into a local and cleared first, so a second call throws here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvSever = null;
    target.llLocate = null;
    target.tvAddLocate = null;
    target.elvShoppingCar = null;
    target.btnOrder = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.ivNoContant = null;
    target.rlNoContant = null;
    target.tvPoint = null;
    target.llPoint = null;
    target.tvEmsPrice = null;
    target.edtMark = null;
    target.tvEmsType = null;
    target.tvPointStatue = null;
    target.llEms = null;

    // Removing the listeners releases the anonymous classes that hold the activity as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLocateView.setOnClickListener(null);
    llLocateView = null;
    tvAddLocateView.setOnClickListener(null);
    tvAddLocateView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
  }
}
