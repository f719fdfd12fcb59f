/*
 * Pays one or more orders with WeChat. initData sends the order sns to the presenter, and
 * updateView shows the amount it returns. A tap on pay sends the joined sns to the presenter for
 * prepay data, and toPay hands that to the WeChat SDK on a pool thread. The result comes back as
 * an EventBus MessageEvent; code 2001 opens PayResultActivity with the stored price. When the
 * presenter calls toOrderList instead, the order list opens on tab 0.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.reqbean.ReqPayBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.OrderMessageBean;
import com.privezo.bsh.entity.resbean.PayInfoBean;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.PaymentPresenter;
import com.privezo.bsh.ui.view.IPaymentView;
import com.privezo.bsh.utils.ThreadManager;
import com.privezo.bsh.utils.ToastUtils;
import com.privezo.bsh.wxapi.MD5;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays the orders of the "orderArray" extra (their sns) with WeChat. Nothing left to pay in money
 * opens the order list; a paid result (2001) opens PayResultActivity.
 */
public class PaymentActivity extends BaseActivity<PaymentPresenter> implements IPaymentView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Order sns from the intent. They are used both for the amount lookup and, comma-joined, for
     * payment.
     */
    private List<String> orderSns;
    /**
     * Starts empty, so a result arriving before updateView would pass an empty price.
     */
    private String price = "";
    private Intent mIntent;

    @Override
    protected int initLayout() {
        return R.layout.activity_payment;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new PaymentPresenter(this, this);
        // The extra must hold a List of String; initData dereferences it without a null check.
        orderSns = (List<String>) intent.getSerializableExtra("orderArray");
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单支付");
        // Registering here is what lets onEventMainThread receive the payment result.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The list is copied into an array for the presenter; an empty list sends an empty array.
        mPresenter.getOrderMessage(orderSns.toArray(new String[0]));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent message) {
        // Only code 2001 is acted on; any other event is ignored and the screen stays open.
        if (message.getCode() == 2001) {
            mIntent = new Intent(this, PayResultActivity.class);
            mIntent.putExtra("price", price);
            // The sns are joined with commas, e.g. ["A1", "B2"] becomes "A1,B2".
            mIntent.putExtra("orderSn", TextUtils.join(",", orderSns));
            mIntent.putExtra("orderType", "订单支付");
            mIntent.putExtra("payType", "微信支付");
            startActivity(mIntent);
            // Finishing this screen after starting the result screen means back does not return to
            // the payment form.
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                ReqPayBean payBean = new ReqPayBean();
                // Sends the same comma-joined sns as the result screen, with the plugin id the
                // presenter forwards.
                payBean.setOrderSns(TextUtils.join(",", orderSns));
                payBean.setPaymentPluginId("weixinPublicPaymentPlugin");
                mPresenter.getPayInfo(payBean);
                break;
        }
    }

    @Override
    public void updateView(OrderMessageBean bean) {
        // The amount becomes text for both the label and the result screen, e.g. 12.5 gives "12.5"
        // and the label shows "￥12.5".
        price = "" + bean.getData().getAmount();
        tvPrice.setText("￥" + price);
    }

    /**
     * Starts WeChat with the prepay data, as OrderDetailActivity does.
     */
    @Override
    public void toPay(PayInfoBean infoBean) {
        // The install check runs on the calling thread, before any work is queued.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信！");
            return;
        }
        // The request is built and sent on a pool thread. Any exception there is only logged, so
        // the user sees no error.
        ThreadManager.getThreadPollProxy().execute(() -> {
            PayInfoBean.DataBean data = infoBean.getData();
            try {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNonceStr();
                req.timeStamp = data.getTimeStamp();
                req.packageValue = data.getPackageX();
                // Signs after all other fields are set, because genAppSign reads them from req.
                req.sign = genAppSign(req);
                wxApi.sendReq(req);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        });
    }

    @Override
    public void toOrderList() {
        // Tab "0" is the all-orders tab of OrderAllActivity.
        mIntent = new Intent(this, OrderAllActivity.class);
        mIntent.putExtra("index", "0");
        startActivity(mIntent);
        finish();
    }

    private String genAppSign(PayReq req) {
        // Fields are joined in a fixed order as name=value pairs with "&", ending with the key
        // constant; changing the order or names changes the digest.
        String text = "appId=" + req.appId + "&partnerId=" + req.partnerId + "&nonceStr=" + req.nonceStr
                + "&timeStamp=" + req.timeStamp + "&packageValue=" + req.packageValue + "&key=" + "YOUR_WECHAT_API_KEY";
        // The digest is upper-cased before it is used as the sign.
        return MD5.getMessageDigest(text.getBytes()).toUpperCase();
    }
}
