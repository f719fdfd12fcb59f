package com.privezo.bsh.shopping;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.LoginActivity;
import com.privezo.bsh.ui.activity.MakeOrderActivity;
import com.privezo.bsh.ui.activity.PayResultActivity;
import com.privezo.bsh.ui.activity.PaymentActivity;
import com.privezo.bsh.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 and 14: placing an order for money from the cart or one SKU, and paying it. */
public class CheckoutTest extends ShopTestBase {

    private JsonObject order(String sn) throws IOException {
        return api("user/getOrderDetail", "{\"sn\":\"" + sn + "\"}").getAsJsonObject("data");
    }

    /** Places the order shown at the total, answering the sns handed to the payment. */
    @SuppressWarnings("unchecked")
    private static List<String> place(MakeOrderActivity checkout, String total) {
        settle(() -> text(checkout, R.id.tv_total_price).equals(total));
        tap(checkout, R.id.btn_order);
        settle(checkout::isFinishing);
        return (List<String>) started(checkout, PaymentActivity.class).getSerializableExtra("orderArray");
    }

    @Test
    public void theCartsTickedGoodsAreOrderedToTheAddress() throws IOException {
        login();
        addAddress();
        addToCart(1011, 1);
        addToCart(1031, 1);
        addToCart(1051, 1);
        api("index/reqCheckStatue", "{\"ids\":[\"1051\"],\"selected\":false}");
        MakeOrderActivity checkout = open(MakeOrderActivity.class, new Intent());
        // One order per store; freight only where the store's free level is not reached (39.9 < 59, 128 > 99).
        List<String> sns = place(checkout, "￥175.9");
        assertEquals("张三", text(checkout, R.id.tv_name));
        assertEquals("￥8.0元", text(checkout, R.id.tv_emsPrice));
        assertEquals(2, sns.size());
        assertEquals(47.9, order(sns.get(0)).get("amountPayable").getAsDouble(), 0);
        assertEquals(128.0, order(sns.get(1)).get("amountPayable").getAsDouble(), 0);
        // Only the unticked goods stay in the cart.
        assertEquals(1, api("index/getCarCount", "{}").get("data").getAsInt());
    }

    @Test
    public void buyingOneSkuLeavesTheCartAlone() throws IOException {
        login();
        addAddress();
        addToCart(1011, 1);
        MakeOrderActivity checkout = open(MakeOrderActivity.class, new Intent().putExtra("skuId", 1031).putExtra("quantity", 1));
        List<String> sns = place(checkout, "￥128.0");
        assertEquals("坚果礼盒", order(sns.get(0)).getAsJsonArray("orderItems").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, api("index/getCarCount", "{}").get("data").getAsInt());
    }

    @Test
    public void withoutASessionTheLoginScreenOpens() {
        open(MakeOrderActivity.class, new Intent());
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void payingEndsUnpaidAndOnlyASuccessfulWeChatResultShowsTheResult() throws IOException {
        login();
        String sn = api("index/reqCreatOrder", "{\"skuId\":1011,\"quantity\":1,\"receiverId\":" + addAddress() + "}")
                .getAsJsonObject("data").getAsJsonArray("orderSns").get(0).getAsString();
        PaymentActivity payment = open(PaymentActivity.class,
                new Intent().putExtra("orderArray", new ArrayList<>(Collections.singletonList(sn))));
        settle(() -> text(payment, R.id.tv_price).equals("￥47.9"));
        tap(payment, R.id.tv_pay);
        settle(() -> "您还未安装微信！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PENDING_PAYMENT", order(sn).get("status").getAsString());

        // WeChat's result: a cancel shows nothing, a success (simulated here) the result page.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        callback.onResp(resp);
        assertTrue(callback.isFinishing());
        assertNull(shadowOf(payment).getNextStartedActivity());
        resp.errCode = PayResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        PayResultActivity result = open(PayResultActivity.class, started(payment, PayResultActivity.class));
        assertTrue(payment.isFinishing());
        assertEquals("￥47.9元", text(result, R.id.tv_price));
        assertEquals(sn, text(result, R.id.tv_number));
    }
}
