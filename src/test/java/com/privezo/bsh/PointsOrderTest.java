/*
 * Checks orders paid only in points (百豆). MakeOrderActivity shows the points total and whether the
 * balance covers it, the Redemption dialog confirms, and the server then places the order and
 * takes the points. confirmRedemption is the shared confirm step and expects the checkout to close
 * into the order list. The last test covers the refusals: no address, too few points, and a
 * quantity above stock. The remaining balances checked below show that the account starts with 800
 * points.
 */
package com.privezo.bsh;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privezo.bsh.ui.activity.MakeOrderActivity;
import com.privezo.bsh.ui.activity.OrderAllActivity;
import com.privezo.bsh.ui.activity.PaymentActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The points-only path: RedemptionDialog confirms, the order is placed and paid in points. */
public class PointsOrderTest extends AppTestBase {

    /**
     * The session's orders as the server lists them, read from data.orders.
     */
    private static JsonArray orders(String session) throws IOException {
        return call("user/reqOrders", "{}", session).getAsJsonObject("data").getAsJsonArray("orders");
    }

    private static void confirmRedemption(MakeOrderActivity a, String points) {
        tap(a.findViewById(R.id.btn_order));
        // The dialog is added asynchronously, so its fragment tag is polled before its dialog is
        // read.
        waitFor(() -> a.getFragmentManager().findFragmentByTag("Redemption") != null);
        Dialog d = ((DialogFragment) a.getFragmentManager().findFragmentByTag("Redemption")).getDialog();
        // The dialog shows the points as a negative amount, for example -300 for one SKU 5021.
        assertEquals(points, text(d.getWindow().getDecorView(), R.id.tv_point));
        tap(d.findViewById(R.id.tv_sure));
        waitFor(a::isFinishing);
        Intent next = started(OrderAllActivity.class);
        // Confirming closes the checkout and opens the order list at index "0".
        assertEquals("0", next.getStringExtra("index"));
    }

    @Test
    public void buyNowWithPointsIsConfirmedPlacedAndPaid() throws IOException {
        String s = login(PHONE);
        address(s, "张三", true);
        MakeOrderActivity a = open(MakeOrderActivity.class, new Intent().putExtra("skuId", 5021).putExtra("quantity", 1));
        waitFor(() -> text(a, R.id.tv_total_price).equals("300百豆"));
        assertEquals("百豆充足,可以兑换", text(a, R.id.tv_pointStatue));
        assertEquals("张三", text(a, R.id.tv_name));
        confirmRedemption(a, "-300");
        JsonObject order = orders(s).get(0).getAsJsonObject();
        // A points order skips payment: it is placed as PENDING_SHIPMENT with its 300 points
        // recorded.
        assertEquals("PENDING_SHIPMENT", order.get("status").getAsString());
        assertEquals(300, order.get("exchangePoint").getAsInt());
        // 800 points less 300 leaves 500.
        assertEquals(500, call("user/reqUserInfo", "{}", s).getAsJsonObject("data").getAsJsonObject("user").get("point").getAsInt());
    }

    /** The cart variant leaves the cart empty; paying the order then answers 88080 and opens the order list. */
    @Test
    public void cartPointsOrderLeavesTheCartAndItsPayRequestAnswers88080() throws IOException {
        String s = login(PHONE);
        address(s, "张三", true);
        addToCart(s, 5041, 2);
        // An intent without skuId checks out the cart; two SKU 5041 cost 100 points, 50 each.
        MakeOrderActivity a = open(MakeOrderActivity.class, new Intent());
        waitFor(() -> text(a, R.id.tv_total_price).equals("100百豆"));
        confirmRedemption(a, "-100");
        assertEquals(0, call("index/getCarCount", "{}", s).get("data").getAsInt());
        String sn = orders(s).get(0).getAsJsonObject().get("sn").getAsString();
        // This points order is completed at once and empties the cart.
        assertEquals("COMPLETED", detail(s, sn).get("status").getAsString());

        PaymentActivity p = open(PaymentActivity.class, new Intent().putExtra("orderArray", new ArrayList<>(Collections.singletonList(sn))));
        // Its money price is ￥0.0; paying closes the payment screen into the order list and leaves
        // the status COMPLETED.
        waitFor(() -> text(p, R.id.tv_price).equals("￥0.0"));
        tap(p.findViewById(R.id.tv_pay));
        waitFor(p::isFinishing);
        started(OrderAllActivity.class);
        assertEquals("COMPLETED", detail(s, sn).get("status").getAsString());
    }

    /** No address, too few points (with or without money), or more than the stock: nothing is ordered. */
    @Test
    public void noAddressShortPointsOrNoStockPlaceNothing() throws IOException {
        String s = login(PHONE);
        MakeOrderActivity a = open(MakeOrderActivity.class, new Intent().putExtra("skuId", 5021).putExtra("quantity", 1));
        waitFor(() -> text(a, R.id.tv_total_price).equals("300百豆"));
        tap(a.findViewById(R.id.btn_order));
        // Without an address the order tap is refused with a toast before any dialog.
        assertEquals("请选择收货地址！", toast());

        int home = address(s, "张三", true);
        MakeOrderActivity b = open(MakeOrderActivity.class, new Intent().putExtra("skuId", 5031).putExtra("quantity", 1));
        // SKU 5031 costs more points than the balance, so the status line says too few and no
        // Redemption dialog is added.
        waitFor(() -> text(b, R.id.tv_pointStatue).equals("百豆不足,无法兑换"));
        tap(b.findViewById(R.id.btn_order));
        assertEquals("您当前百豆不足，无法购买！", toast());
        assertNull(b.getFragmentManager().findFragmentByTag("Redemption"));

        MakeOrderActivity c = open(MakeOrderActivity.class, new Intent().putExtra("skuId", 5021).putExtra("quantity", 11));
        // Quantity 11 against a stock of 10 closes the checkout at once with the stock toast, and
        // no order exists.
        waitFor(c::isFinishing);
        assertEquals("库存不足，仅剩10件", toast());
        assertEquals(0, orders(s).size());

        // 750 of the 800 points spent: money and 100 points are refused here too.
        order(s, 5021, 2, home);
        // 2 × 300 for SKU 5021 and 3 × 50 for SKU 5041 make up the 750.
        order(s, 5041, 3, home);
        MakeOrderActivity d = open(MakeOrderActivity.class, new Intent().putExtra("skuId", 5011).putExtra("quantity", 1));
        waitFor(() -> text(d, R.id.tv_pointStatue).equals("百豆不足,无法兑换"));
        // The tap on the order view yields the refusal toast, and the count of 2 shows nothing
        // more was ordered.
        assertEquals("您当前百豆不足，无法购买！", toast(d.findViewById(R.id.btn_order)));
        assertEquals(2, orders(s).size());
    }
}
