/*
 * Binds OrderDetailActivity's fields to the views in its layout and wires up its click handling.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * activity. Nine of those views also get a debouncing click listener that passes the clicked view
 * to the activity's single onViewClicked(View). A private reference to each of the nine is kept so
 * unbind can detach it later. unbind nulls every activity field and removes every listener, and a
 * second call throws.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.NestedExpandaleListView;

/**
 * Implements Unbinder so the activity can release all of these bindings through one unbind call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each of the nine View fields below holds the raw view whose click listener was set, so unbind
   * can still remove the listener after it has already cleared the activity's own fields.
   */
  private View ivBackView;

  private View tvCancleView;

  private View tvPayView;

  private View llStatueView;

  private View tvReceiveView;

  private View tvApplayView;

  private View tvChaKanView;

  private View tvPingLunView;

  private View tvKaQuanView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its reset runs, so a rapid
    // second tap does not reach the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same method, so the view passed here is the only thing that
        // tells the buttons apart.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler need only the typed lookup, which throws if the id is missing
    // or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_orderStatue, "field 'tvOrderStatue'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_deadLine, "field 'tvDeadLine'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSever = Utils.findRequiredViewAsType(source, R.id.tv_sever, "field 'tvSever'", TextView.class);
    target.llLocate = Utils.findRequiredViewAsType(source, R.id.ll_locate, "field 'llLocate'", LinearLayout.class);
    // The cast requires the view in the layout to be a NestedExpandaleListView or a subclass of
    // it; a plain list view fails here.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", NestedExpandaleListView.class);
    target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_sendType, "field 'tvSendType'", TextView.class);
    target.llEms = Utils.findRequiredViewAsType(source, R.id.ll_ems, "field 'llEms'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Same steps as the back button: look up, cast into the field, keep the view for unbind, then
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statue, "field 'llStatue' and method 'onViewClicked'");
    target.llStatue = Utils.castView(view, R.id.ll_statue, "field 'llStatue'", LinearLayout.class);
    llStatueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applay, "field 'tvApplay' and method 'onViewClicked'");
    target.tvApplay = Utils.castView(view, R.id.tv_applay, "field 'tvApplay'", TextView.class);
    tvApplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaKan, "field 'tvChaKan' and method 'onViewClicked'");
    target.tvChaKan = Utils.castView(view, R.id.tv_chaKan, "field 'tvChaKan'", TextView.class);
    tvChaKanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingLun, "field 'tvPingLun' and method 'onViewClicked'");
    target.tvPingLun = Utils.castView(view, R.id.tv_pingLun, "field 'tvPingLun'", TextView.class);
    tvPingLunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaQuan, "field 'tvKaQuan' and method 'onViewClicked'");
    target.tvKaQuan = Utils.castView(view, R.id.tv_kaQuan, "field 'tvKaQuan'", TextView.class);
    tvKaQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rest are plain fields again; lookup order only decides which missing id is reported
    // first, since the first failure throws.
    target.tvRewardPoint = Utils.findRequiredViewAsType(source, R.id.tv_rewardPoint, "field 'tvRewardPoint'", TextView.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_labelName, "field 'tvLabelName'", TextView.class);
    target.tvMoneyStatue = Utils.findRequiredViewAsType(source, R.id.tv_moneyStatue, "field 'tvMoneyStatue'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied into a local before the field is cleared, so the nulling below still
    // has it; clearing this.target first makes a second call throw here instead of failing on the
    // already nulled listener views.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the view tree so nothing bound here stays reachable
    // through the activity after release.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvOrderNumber = null;
    target.tvOrderStatue = null;
    target.tvTips = null;
    target.tvDeadLine = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvSever = null;
    target.llLocate = null;
    target.elvShoppingCar = null;
    target.ivNoContant = null;
    target.rlNoContant = null;
    target.tvDate = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvSendType = null;
    target.llEms = null;
    target.tvTotalPrice = null;
    target.tvCancle = null;
    target.tvPay = null;
    target.llStatue = null;
    target.tvReceive = null;
    target.tvApplay = null;
    target.tvChaKan = null;
    target.tvPingLun = null;
    target.tvKaQuan = null;
    target.tvRewardPoint = null;
    target.tvLabelName = null;
    target.tvMoneyStatue = null;
    target.llPay = null;
    target.llReward = null;
    target.llTips = null;

    // Each anonymous listener captured the activity, so a view that outlived it would keep the
    // activity reachable until its listener is removed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llStatueView.setOnClickListener(null);
    llStatueView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvApplayView.setOnClickListener(null);
    tvApplayView = null;
    tvChaKanView.setOnClickListener(null);
    tvChaKanView = null;
    tvPingLunView.setOnClickListener(null);
    tvPingLunView = null;
    tvKaQuanView.setOnClickListener(null);
    tvKaQuanView = null;
  }
}
