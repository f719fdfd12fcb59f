/*
 * Places orders through the test server and opens OrderDetailActivity for them. Each test checks
 * which actions the order's status shows and what each action does to the order on the server.
 * detailOf is the shared entry: it opens the detail by order number and waits until the status
 * text matches, so later checks see loaded data. The payment paths end in a simulated WeChat
 * response, and server.ship moves an order on as the merchant would.
 */
package com.privezo.bsh;

import android.content.Intent;
import android.view.View;

import com.privezo.bsh.ui.activity.AftersaleActivity;
import com.privezo.bsh.ui.activity.CommentActivity;
import com.privezo.bsh.ui.activity.MyEvaluationActivity;
import com.privezo.bsh.ui.activity.OrderDetailActivity;
import com.privezo.bsh.ui.activity.PaymentActivity;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An order's detail (OrderDetailActivity) and what it lets the user do. */
public class OrderDetailTest extends AppTestBase {

    private static OrderDetailActivity detailOf(String sn, String status) {
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent().putExtra("orderId", sn));
        // The detail loads asynchronously, so the status text is polled until it equals the
        // expected one.
        waitFor(() -> text(a, R.id.tv_orderStatue).equals(status));
        assertTrue(a.findViewById(R.id.tv_orderStatue).isShown());
        return a;
    }

    /**
     * Returns the raw visibility constant, so callers compare it with View.VISIBLE or View.GONE.
     */
    private static int shown(OrderDetailActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void unpaidOrderIsShownAndCanceled() throws IOException {
        String s = login(PHONE);
        String sn = order(s, 1011, 2, address(s, "张三", true));
        OrderDetailActivity a = detailOf(sn, "等待付款");
        assertEquals("编号：" + sn, text(a, R.id.tv_orderNumber));
        assertEquals("张三", text(a, R.id.tv_name));
        // Two of SKU 1011 total ￥79.8; an unpaid order shows the pay view and hides the receive
        // view.
        assertEquals("￥79.8", text(a, R.id.tv_price));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_pay));
        assertEquals(View.GONE, shown(a, R.id.tv_receive));
        tap(a.findViewById(R.id.tv_cancle));
        // Canceling closes the detail; the server then holds CANCELED, and a fresh detail shows
        // 已取消.
        waitFor(a::isFinishing);
        assertEquals("订单已取消！", toast());
        assertEquals("CANCELED", detail(s, sn).get("status").getAsString());
        detailOf(sn, "已取消");
    }

    /** Paying from the detail through PaymentActivity ends unpaid without WeChat; its success shows one result. */
    @Test
    public void payingThroughPaymentActivityShowsOneResult() throws IOException {
        String s = login(PHONE);
        String sn = order(s, 1011, 1, address(s, "张三", true));
        OrderDetailActivity a = detailOf(sn, "等待付款");
        tap(a.findViewById(R.id.tv_pay));
        Intent next = started(PaymentActivity.class);
        // The pay view passes the order number as a one-element list under orderArray.
        assertEquals(Collections.singletonList(sn), next.getSerializableExtra("orderArray"));
        PaymentActivity p = open(PaymentActivity.class, next);
        waitFor(() -> text(p, R.id.tv_price).equals("￥47.9"));
        tap(p.findViewById(R.id.tv_pay));
        // Without WeChat installed the payment stops at a toast, and the order stays
        // PENDING_PAYMENT.
        waitFor(() -> "您还未安装微信！".equals(toast()));
        assertEquals("PENDING_PAYMENT", detail(s, sn).get("status").getAsString());
        // A successful WeChat answer then gives exactly one result for the order, and the detail
        // screen has been closed as well.
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        oneResult(sn, "￥47.9元");
        assertTrue(a.isFinishing());
    }

    /** Once a payment was asked, the detail pays at once; its success shows one result. */
    @Test
    public void payingAgainFromTheDetailShowsOneResult() throws IOException {
        String s = login(PHONE);
        String sn = order(s, 1011, 1, address(s, "张三", true));
        // Asking the server for pay info first changes the detail's pay tap: it goes straight to
        // WeChat and starts no PaymentActivity.
        call("index/reqPayInfo", "{\"orderSns\":\"" + sn + "\"}", s);
        OrderDetailActivity a = detailOf(sn, "等待付款");
        tap(a.findViewById(R.id.tv_pay));
        waitFor(() -> "您还未安装微信！".equals(toast()));
        assertNull(nextStarted());
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        oneResult(sn, "￥47.9元");
    }

    /** A shipped order (the merchant's ship) offers receipt, which completes it; it can no longer be canceled. */
    @Test
    public void shippedOrderIsReceived() throws IOException {
        String s = login(PHONE);
        String sn = order(s, 5021, 1, address(s, "张三", true));
        // SKU 5021 starts at 等待发货 with no payment; the merchant's ship turns it into 已发货.
        detailOf(sn, "等待发货");
        server.ship(sn);
        OrderDetailActivity a = detailOf(sn, "已发货");
        assertEquals(View.GONE, shown(a, R.id.tv_cancle));
        assertEquals(View.GONE, shown(a, R.id.tv_pay));
        // A shipped order hides cancel and pay and shows its reward of 300百豆.
        assertEquals("300百豆", text(a, R.id.tv_rewardPoint));
        tap(a.findViewById(R.id.tv_receive));
        waitFor(a::isFinishing);
        // Receipt closes the detail and completes the order on the server.
        assertEquals("COMPLETED", detail(s, sn).get("status").getAsString());
        detailOf(sn, "已完成");
    }

    /** A completed order offers after-sale and a review; once reviewed, it shows the reviews instead. */
    @Test
    public void completedOrderOpensAftersaleAndReview() throws IOException {
        String s = login(PHONE);
        String sn = order(s, 5041, 1, address(s, "张三", true));
        OrderDetailActivity a = detailOf(sn, "已完成");
        // The after-sale and review screens receive the order's numeric id, not its number sn.
        String id = detail(s, sn).get("id").getAsString();
        String item = detail(s, sn).getAsJsonArray("orderItems").get(0).getAsJsonObject().get("id").getAsString();
        // A completed order hides tv_kaQuan and the address row ll_locate.
        assertEquals(View.GONE, shown(a, R.id.tv_kaQuan));
        assertEquals(View.GONE, shown(a, R.id.ll_locate));
        tap(a.findViewById(R.id.tv_applay));
        Intent next = started(AftersaleActivity.class);
        assertEquals(id, next.getStringExtra("orderId"));
        tap(a.findViewById(R.id.tv_pingLun));
        next = started(CommentActivity.class);
        assertEquals(id, next.getStringExtra("orderId"));
        // The review screen also gets the first item's id and the product name.
        assertEquals(item, next.getStringExtra("orderItemId"));
        assertEquals("鲜榨果汁", next.getStringExtra("name"));

        // Posting a review straight to the server makes a reopened detail offer 查看 in place of 评论.
        call("user/toEvaluation", "{\"orderId\":" + id + ",\"orderItemId\":" + item + ",\"content\":\"好喝\"}", s);
        OrderDetailActivity b = detailOf(sn, "已完成");
        waitFor(() -> shown(b, R.id.tv_chaKan) == View.VISIBLE);
        assertEquals(View.GONE, shown(b, R.id.tv_pingLun));
        tap(b.findViewById(R.id.tv_chaKan));
        next = started(MyEvaluationActivity.class);
        // Viewing the reviews passes product id 504 to MyEvaluationActivity.
        assertEquals("504", next.getStringExtra("productId"));
    }
}
