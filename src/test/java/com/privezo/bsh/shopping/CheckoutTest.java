/*
 * Checks ordering and paying against the server: session, address and cart are prepared through
 * direct calls (login, address, addToCart, call), the screen is driven, and detail and call then
 * read back what the server stored. place waits for the exact shown total before tapping the order
 * button, so the order is placed only once the screen has loaded its goods. It returns the order
 * numbers handed on to PaymentActivity, which the tests look up one by one.
 */
package com.privezo.bsh.shopping;

import android.content.Intent;

import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.LoginActivity;
import com.privezo.bsh.ui.activity.MakeOrderActivity;
import com.privezo.bsh.ui.activity.PaymentActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Placing an order for money from the cart or one SKU, and paying it. */
public class CheckoutTest extends AppTestBase {

    /** Places the order shown at the total, answering the sns handed to the payment. */
    @SuppressWarnings("unchecked")
    private static List<String> place(MakeOrderActivity checkout, String total) {
        waitFor(() -> text(checkout, R.id.tv_total_price).equals(total));
        tap(checkout, R.id.btn_order);
        // MakeOrderActivity finishes once the order is placed; only then is the PaymentActivity
        // Intent read.
        waitFor(checkout::isFinishing);
        // The cast is unchecked because getSerializableExtra returns a plain Serializable; the
        // list holds one order number per store.
        return (List<String>) started(PaymentActivity.class).getSerializableExtra("orderArray");
    }

    @Test
    public void theCartsTickedGoodsAreOrderedToTheAddress() throws IOException {
        String s = login(PHONE);
        address(s, "张三", true);
        addToCart(s, 1011, 1);
        addToCart(s, 1031, 1);
        addToCart(s, 1051, 1);
        // Unticks 1051, so only 1011 and 1031 are ordered while 1051 stays in the cart.
        call("index/reqCheckStatue", "{\"ids\":[\"1051\"],\"selected\":false}", s);
        MakeOrderActivity checkout = open(MakeOrderActivity.class, new Intent());
        // One order per store; freight only where the store's free level is not reached (39.9 < 59, 128 > 99).
        List<String> sns = place(checkout, "￥175.9");
        assertEquals("张三", text(checkout, R.id.tv_name));
        assertEquals("￥8.0元", text(checkout, R.id.tv_emsPrice));
        // Two stores give two order numbers, in the order whose amounts are checked next.
        assertEquals(2, sns.size());
        assertEquals(47.9, detail(s, sns.get(0)).get("amountPayable").getAsDouble(), 0);
        assertEquals(128.0, detail(s, sns.get(1)).get("amountPayable").getAsDouble(), 0);
        // Only the unticked goods stay in the cart.
        assertEquals(1, call("index/getCarCount", "{}", s).get("data").getAsInt());
    }

    @Test
    public void buyingOneSkuLeavesTheCartAlone() throws IOException {
        String s = login(PHONE);
        address(s, "张三", true);
        addToCart(s, 1011, 1);
        // Buys 1031 directly through the skuId and quantity extras while 1011 sits in the cart.
        MakeOrderActivity checkout = open(MakeOrderActivity.class, new Intent().putExtra("skuId", 1031).putExtra("quantity", 1));
        List<String> sns = place(checkout, "￥128.0");
        assertEquals("坚果礼盒", detail(s, sns.get(0)).getAsJsonArray("orderItems").get(0).getAsJsonObject().get("name").getAsString());
        // Still 1: the cart's own item 1011 was not ordered or removed.
        assertEquals(1, call("index/getCarCount", "{}", s).get("data").getAsInt());
    }

    @Test
    public void withoutASessionTheLoginScreenOpens() {
        // No login call precedes this, so the checkout has no session to use.
        open(MakeOrderActivity.class, new Intent());
        started(LoginActivity.class);
    }

    @Test
    public void payingEndsUnpaidAndOnlyASuccessfulWeChatResultShowsTheResult() throws IOException {
        String s = login(PHONE);
        String sn = order(s, 1011, 1, address(s, "张三", true));
        PaymentActivity payment = open(PaymentActivity.class,
                new Intent().putExtra("orderArray", new ArrayList<>(Collections.singletonList(sn))));
        waitFor(() -> text(payment, R.id.tv_price).equals("￥47.9"));
        tap(payment, R.id.tv_pay);
        // The pay tap ends in this toast rather than a payment, so the order must still be
        // PENDING_PAYMENT.
        waitFor(() -> "您还未安装微信！".equals(toast()));
        assertEquals("PENDING_PAYMENT", detail(s, sn).get("status").getAsString());

        // WeChat's result: a cancel shows nothing, a success the result page, once.
        weChatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled result must start no activity at all.
        assertNull(nextStarted());
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        oneResult(sn, "￥47.9元");
        // The payment screen closes after the successful result.
        assertTrue(payment.isFinishing());
    }
}
