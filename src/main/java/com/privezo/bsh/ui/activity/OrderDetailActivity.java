/*
 * Shows one order's details and lets the user act on it: pay, cancel, confirm receipt, comment,
 * view comments, open cards or request after-sale service. initPresenter reads the "orderId"
 * extra, and initData passes it to the presenter. The presenter answers through the
 * IOrderDetailView callbacks, and updateData fills the views, stores the response in bean and
 * shows or hides each action by status, type, review flag and expiry. The pay click either asks
 * the presenter for pay info, which toPay signs and sends to WeChat, or opens PaymentActivity. A
 * MessageEvent posted through EventBus then closes this screen or opens the payment result.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.reqbean.ReqPayBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.OrderDetailBean;
import com.privezo.bsh.entity.resbean.PayInfoBean;
import com.privezo.bsh.ui.adapter.OrderDetailAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.OrderDetailPresenter;
import com.privezo.bsh.ui.view.IOrderDetailView;
import com.privezo.bsh.utils.ThreadManager;
import com.privezo.bsh.utils.ToastUtils;
import com.privezo.bsh.weidgets.NestedExpandaleListView;
import com.privezo.bsh.wxapi.MD5;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements IOrderDetailView {

    /**
     * Views bound by ButterKnife from activity_order_detail; updateData fills the text views and
     * toggles the action buttons and containers according to the order state.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_locate)
    LinearLayout llLocate;
    @BindView(R.id.tv_kaQuan)
    TextView tvKaQuan;
    @BindView(R.id.tv_applay)
    TextView tvApplay;
    @BindView(R.id.tv_pingLun)
    TextView tvPingLun;
    @BindView(R.id.tv_chaKan)
    TextView tvChaKan;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.elv_shopping_car)
    NestedExpandaleListView elvShoppingCar;
    @BindView(R.id.ll_statue)
    LinearLayout llStatue;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_orderStatue)
    TextView tvOrderStatue;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sendType)
    TextView tvSendType;
    @BindView(R.id.tv_labelName)
    TextView tvLabelName;
    @BindView(R.id.tv_rewardPoint)
    TextView tvRewardPoint;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_moneyStatue)
    TextView tvMoneyStatue;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_sever)
    TextView tvSever;
    @BindView(R.id.tv_deadLine)
    TextView tvDeadLine;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_ems)
    LinearLayout llEms;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * Reused by every navigation branch, so it only ever holds the most recently built intent.
     */
    private Intent mIntent;
    private OrderDetailAdapter detailAdapter;
    /**
     * Holds the "orderId" extra, not the sn from the response; it loads the detail, is sent as the
     * order list in the direct-pay branch and goes to PayResultActivity.
     */
    private String orderSn;
    /**
     * Given to the adapter at construction; later content is replaced through clearData and
     * setData in initExpandableListViewData rather than through this list.
     */
    private List<OrderDetailBean.DataBean> datas;
    /**
     * Last response accepted by updateData; every click branch except back dereferences it.
     */
    private OrderDetailBean bean;
    /**
     * Amount left after the AiCash deduction, clamped at zero; set in updateData when pointToCash
     * and again on the direct pay click, then sent to PayResultActivity as text.
     */
    private double price;
    // Set when this screen sends the payment itself; otherwise PaymentActivity shows the result.
    private boolean isPaying;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new OrderDetailPresenter(this, this);
        // If the extra is absent this stays null and is passed to getOrderDetail unchanged.
        orderSn = intent.getStringExtra("orderId");
    }

    @Override
    protected void initView() {

        // Registration lets onEventMainThread receive MessageEvent posts while the screen lives.
        EventBus.getDefault().register(this);

        tvTitle.setText("订单查看");
        datas = new ArrayList<>();
        detailAdapter = new OrderDetailAdapter(App.getContext(), datas);
        elvShoppingCar.setAdapter(detailAdapter);
        // Both callbacks are empty; group taps are also consumed by the listener set in
        // initExpandableListViewData.
        detailAdapter.setOnItemClickListener(new OrderDetailAdapter.OnItemClickListener() {
            @Override
            public void onShopClick(int groupPosition) {
            }

            @Override
            public void onGoodClick(int groupPosition) {

            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        // The response is delivered to updateData.
        mPresenter.getOrderDetail(orderSn);
    }

    /**
     * Delivered on the main thread whatever thread posted it, so finish and startActivity run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent message) {
        // Only code 2001 is handled; any other code is ignored.
        switch (message.getCode()) {
            case 2001:
                // When this screen did not start the payment itself, the event only closes it.
                if (!isPaying) {
                    finish();
                    break;
                }
                mIntent = new Intent(this, PayResultActivity.class);
                // The double is turned into text by concatenation, so 80.25 becomes "80.25" and 0
                // becomes "0.0".
                mIntent.putExtra("price", "" + price);
                mIntent.putExtra("orderSn", orderSn);
                mIntent.putExtra("orderType", "订单支付");
                mIntent.putExtra("payType", "微信支付");
                startActivity(mIntent);
                // Closing after starting the result screen keeps back navigation from returning to
                // this order.
                finish();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_applay, R.id.tv_receive, R.id.tv_chaKan, R.id.tv_pingLun, R.id.tv_kaQuan, R.id.tv_cancle, R.id.tv_pay, R.id.ll_statue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kaQuan:
                //卡券
                mIntent = new Intent(this, MyCardActivity.class);
                mIntent.putExtra("orderId", bean.getData().getId());
                startActivity(mIntent);
                break;
            case R.id.tv_applay:
                //申请售后
                mIntent = new Intent(this, AftersaleActivity.class);
                mIntent.putExtra("orderId", "" + bean.getData().getId());
                startActivity(mIntent);
                break;
            case R.id.tv_pingLun:
                //评论
                mIntent = new Intent(this, CommentActivity.class);
                mIntent.putExtra("orderId", "" + bean.getData().getId());
                // Only the first order item is used, so the item list must hold at least one
                // entry.
                mIntent.putExtra("name", bean.getData().getOrderItems().get(0).getName());
                mIntent.putExtra("imageUrl", bean.getData().getOrderItems().get(0).getThumbnail());
                mIntent.putExtra("orderItemId", "" + bean.getData().getOrderItems().get(0).getId());
                startActivity(mIntent);
                break;
            case R.id.tv_chaKan:
                //查看评论
                mIntent = new Intent(this, MyEvaluationActivity.class);
                mIntent.putExtra("productId", "" + bean.getData().getOrderItems().get(0).getSku().getProductId());

                startActivity(mIntent);
                break;
            case R.id.tv_receive:
                //确认收货
                mPresenter.toReceive(bean.getData().getId());
                break;
            case R.id.tv_cancle:
                mPresenter.toCancleOrder(bean.getData().getId());
                break;
            case R.id.tv_pay:
                // A one-element list of the response sn, used only by the PaymentActivity branch.
                List<String> orderSns = new ArrayList<>();
                orderSns.add(bean.getData().getSn());
                ReqPayBean payBean = new ReqPayBean();
                boolean hasPayTran = bean.getData().isHasPayTran();
                // Orders with a pay transaction go straight to the WeChat plugin; the rest are
                // handed to PaymentActivity.
                if (hasPayTran) {
                    payBean.setExtra("1");
                    // Subtracting via BigDecimal built from the decimal strings avoids double
                    // rounding: 0.3 minus 0.1 gives 0.2 rather than 0.19999999999999998; a
                    // deduction above the amount, e.g. 10 minus 12, yields -2, clamped to 0.
                    BigDecimal remaining = new BigDecimal("" + (bean.getData().getAmount())).subtract(new BigDecimal("" + bean.getData().getArriveAiCash()));
                    double amount = remaining.doubleValue();
                    price = amount > 0 ? amount : 0;
                    // Must be set before the request so the later 2001 event opens the result
                    // screen instead of just closing.
                    isPaying = true;
                    payBean.setOrderSns(orderSn);
                    payBean.setPaymentPluginId("weixinPublicPaymentPlugin");
                    mPresenter.getPayInfo(payBean);
                } else {
                    mIntent = new Intent(this, PaymentActivity.class);
                    // The cast works because ArrayList is Serializable.
                    mIntent.putExtra("orderArray", (Serializable) orderSns);
                    startActivity(mIntent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void updateData(OrderDetailBean entity) {
        //回显地址等信息
        if (entity == null || entity.getData() == null || entity.getData().getOrderItems() == null) {
            return;
        }
        bean = entity;
        // The adapter takes a list of groups; this order becomes its single group.
        List<OrderDetailBean.DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(entity.getData());
        initExpandableListViewData(dataBeans);

        tvOrderNumber.setText("编号：" + entity.getData().getSn());
        boolean delivery = entity.getData().isDelivery();
        if (delivery) {
            llLocate.setVisibility(View.VISIBLE);
            tvName.setText(entity.getData().getConsignee());
            tvPhone.setText(entity.getData().getPhone());
            // Area name and address are joined with no separator.
            tvAddress.setText(entity.getData().getAreaName() + entity.getData().getAddress());
        } else {
            llLocate.setVisibility(View.GONE);
        }

        tvDate.setText(entity.getData().getCreatedDate());
        tvNum.setText("共计" + entity.getData().getQuantity() + "件商品");
        tvPrice.setText("￥" + entity.getData().getAmount());
        tvType.setText(entity.getData().getPaymentMethodName());
        tvSendType.setText(entity.getData().getShippingMethodName());

        boolean pointToCash = entity.getData().isPointToCash();
        if (pointToCash) {
            // Example: amount 100.5 and arriveAiCash 20.25 give 80.25, shown as "￥80.25".
            BigDecimal remaining = new BigDecimal("" + (entity.getData().getAmount())).subtract(new BigDecimal("" + entity.getData().getArriveAiCash()));
            double amount = remaining.doubleValue();
            price = amount > 0 ? amount : 0;
            tvTotalPrice.setText("￥" + price);
        } else {
            tvTotalPrice.setText("￥" + entity.getData().getAmount());
        }
        tvDeadLine.setText("过期时间：" + entity.getData().getExpire());


        // The label row shows the AiCash deduction when pointToCash, else exchange points if
        // nonzero, else reward points; points are truncated to int, so 12.7 shows as 12.
        if (pointToCash) {
            tvLabelName.setText("百豆抵用金额");
            tvRewardPoint.setText("-￥" + entity.getData().getArriveAiCash());
        } else {
            if (0 != entity.getData().getExchangePoint()) {
                tvLabelName.setText("兑换百豆");
                tvRewardPoint.setText((int) entity.getData().getExchangePoint() + "百豆");
            } else {
                tvLabelName.setText("赠送百豆");
                tvRewardPoint.setText((int) entity.getData().getRewardPoint() + "百豆");
            }
        }
        String statue = entity.getData().getStatus();
        String type = entity.getData().getType();
        boolean reviewed = entity.getData().isIsReviewed();//是否评价
        boolean hasExpired = entity.getData().isHasExpired();//是否过期

        // Pay visibility depends only on amountPayable, not on status; the expiry block below
        // hides the whole llPay row.
        double amountPayable = entity.getData().getAmountPayable();//订单金额>0元，可以支付
        if (amountPayable > 0)
            tvPay.setVisibility(View.VISIBLE);
        else
            tvPay.setVisibility(View.GONE);

        // Confirm-receipt appears only for a shipped order that has not expired.
        if (!hasExpired && "SHIPPED".equals(statue)) {
            tvReceive.setVisibility(View.VISIBLE);
        } else {
            tvReceive.setVisibility(View.GONE);
        }
        // When the order has expired neither branch runs, so tvCancle keeps whatever visibility it
        // had.
        if (!hasExpired && ("PENDING_PAYMENT".equals(statue) || "PENDING_REVIEW".equals(statue))) {
            tvCancle.setVisibility(View.VISIBLE);
        } else if (!hasExpired) {
            tvCancle.setVisibility(View.GONE);
        }

        //是否评论了
        if (reviewed) {
            if ("RECEIVED".equals(statue) || "COMPLETED".equals(statue)) {
                tvChaKan.setVisibility(View.VISIBLE);
            } else {
                tvChaKan.setVisibility(View.GONE);
            }
            tvPingLun.setVisibility(View.GONE);
        } else {
            if ("RECEIVED".equals(statue) || "COMPLETED".equals(statue)) {
                tvPingLun.setVisibility(View.VISIBLE);
            } else {
                tvPingLun.setVisibility(View.GONE);
            }
            tvChaKan.setVisibility(View.GONE);
        }

        // TICKET orders get the card button instead of after-sale; both appear only for RECEIVED
        // or COMPLETED.
        if ("TICKET".equals(type)) {
            if ("RECEIVED".equals(statue) || "COMPLETED".equals(statue)) {
                tvKaQuan.setVisibility(View.VISIBLE);
            } else {
                tvKaQuan.setVisibility(View.GONE);
            }
            tvApplay.setVisibility(View.GONE);
        } else {
            if ("RECEIVED".equals(statue) || "COMPLETED".equals(statue)) {
                tvApplay.setVisibility(View.VISIBLE);
            } else {
                tvApplay.setVisibility(View.GONE);
            }
            tvKaQuan.setVisibility(View.GONE);
        }


        // Sets status text and tips per status; FAILED, CANCELED and DENIED also hide the action
        // row and tips, and an unlisted status leaves these views untouched.
        switch (entity.getData().getStatus()) {
            case "PENDING_PAYMENT":
                tvOrderStatue.setText("等待付款");
                tvMoneyStatue.setText("应付金额");
                tvTips.setText("尊敬的客户，您的订单正在等待支付，请您及时支付订单款项！");
                tvDeadLine.setVisibility(View.VISIBLE);
                break;
            case "PENDING_REVIEW":
                tvOrderStatue.setText("等待审核");
                tvTips.setText("尊敬的用户，您的订单正在等待审核，请耐心等待！");
                tvDeadLine.setVisibility(View.GONE);
                break;
            case "PENDING_SHIPMENT":
                tvOrderStatue.setText("等待发货");
                tvTips.setText("尊敬的用户，您的订单正在等待发货，请耐心等待！");
                tvDeadLine.setVisibility(View.GONE);
                break;
            case "SHIPPED":
                tvOrderStatue.setText("已发货");
                tvTips.setText("尊敬的用户，您的订单已发货，请耐心等待！");
                tvDeadLine.setVisibility(View.GONE);
                break;
            case "RECEIVED":
                tvOrderStatue.setText("已收货");
                llTips.setVisibility(View.GONE);
                break;
            case "COMPLETED":
                tvOrderStatue.setText("已完成");
                tvTips.setText("尊敬的用户，您的订单已完成，祝您购物愉快！");
                tvDeadLine.setVisibility(View.GONE);
                tvSever.setText("收货不便时，选择免费代收服务！");
                break;
            case "FAILED":
                tvOrderStatue.setText("已失败");
                llStatue.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
                break;
            case "CANCELED":
                tvOrderStatue.setText("已取消");
                llStatue.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
                break;
            case "DENIED":
                tvOrderStatue.setText("已拒绝");
                llStatue.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //已经过期

        if (hasExpired) {
            tvOrderStatue.setText("已过期");
            llStatue.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            tvTips.setText("尊敬的用户，您的订单已过期，祝您购物愉快！");
            tvDeadLine.setVisibility(View.GONE);
            // The reward row is shown only when rewardPoint is above zero.
            if (entity.getData().getRewardPoint() > 0) {
                llReward.setVisibility(View.VISIBLE);
            } else {
                llReward.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void orderCancled() {
        // Waits one second on a pool thread before closing; if interrupted, the trace is printed
        // and the screen stays open.
        ThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void orderReceived() {
        // Same one-second delayed close as orderCancled, after receipt is confirmed.
        ThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void toPay(final PayInfoBean infoBean) {

        // A new API handle is created on each call; without WeChat installed only a toast is shown
        // and no request is built.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WECHAT_APP_ID");

        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信！");
            return;
        }
        // The request is built and sent on a pool thread; any exception is logged by its message
        // only.
        ThreadManager.getThreadPollProxy().
                execute(new Runnable() {
                    @Override
                    public void run() {
                        PayInfoBean.DataBean data = infoBean.getData();
                        try {
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = data.getPartnerid();
                            req.prepayId = data.getPrepayid();
                            req.nonceStr = data.getNonceStr();
                            req.timeStamp = data.getTimeStamp();
                            req.packageValue = data.getPackageX();
                            // Signed last because genAppSign reads the fields set just above.
                            req.sign = genAppSign(req);
                            wxApi.sendReq(req);
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void toOrderList() {
        mIntent = new Intent(this, OrderAllActivity.class);
        // The "index" extra is passed as the string "0".
        mIntent.putExtra("index", "0");
        startActivity(mIntent);
    }


    //签名
    private String genAppSign(PayReq req) {
        // Joins appId, partnerId, nonceStr, timeStamp and packageValue in this fixed order with
        // the key, then returns the uppercased MD5 digest; any change to order or names changes
        // the signature.
        StringBuilder sb = new StringBuilder();
        sb.append("appId=").append(req.appId)
                .append("&partnerId=").append(req.partnerId)
                .append("&nonceStr=").append(req.nonceStr)
                .append("&timeStamp=").append(req.timeStamp)
                .append("&packageValue=").append(req.packageValue)
                .append("&key=").append("YOUR_WECHAT_API_KEY");
        return MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
    }

    private void initExpandableListViewData(List<OrderDetailBean.DataBean> datas) {
        // A null or empty list shows the empty placeholder and hides the list.
        if (datas != null && datas.size() > 0) {
            detailAdapter.clearData();
            detailAdapter.setData(datas);
            // Every group is expanded after setData so its items are visible at once.
            for (int i = 0; i < detailAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long id) {
                    // Returning true consumes the group click, so groups cannot be collapsed.
                    return true;
                }
            });
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);

        } else {
            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
        }
    }

}
