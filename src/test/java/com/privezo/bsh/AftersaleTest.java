/*
 * Drives AftersaleActivity against the app's server through the AppTestBase helpers. Each test
 * logs in, creates an order, opens the screen, fills and submits the form. It then reads the
 * stored request back through user/getRefundList. The session field set by completedOrderOfThree
 * must be in place before lastRequest or any direct call. Tests cover the default repair type,
 * on-screen validation for returns and exchanges, and the server's limit on quantities already
 * under request.
 */
package com.privezo.bsh;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privezo.bsh.ui.activity.AftersaleActivity;
import com.privezo.bsh.ui.activity.RefundDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Applying for repair, exchange or return of a completed order (AftersaleActivity). */
public class AftersaleTest extends AppTestBase {
    private String session;

    /** Opens the screen for a completed order of three; answers it once the item row is shown. */
    private AftersaleActivity applyFor(int orderId) {
        // The order id goes in as a String extra; waiting for the item row's checkbox lets the
        // screen build its row before a test touches it.
        AftersaleActivity a = open(AftersaleActivity.class, new Intent().putExtra("orderId", "" + orderId));
        waitFor(() -> a.findViewById(R.id.ll_context).findViewById(R.id.cb_isSelect) != null);
        return a;
    }

    private int completedOrderOfThree() throws IOException {
        session = login(PHONE);
        // Logs in, keeping the session for later server calls, places an order with a new address
        // and returns the id from its detail.
        return detail(session, order(session, 5041, 3, address(session, "张三", true))).get("id").getAsInt();
    }

    private static void fill(AftersaleActivity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private JsonObject lastRequest() throws IOException {
        // Reads the list's first entry; the exchange test expects it to be the newest request.
        return call("user/getRefundList", "{}", session).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static int quantity(JsonObject request) {
        return request.getAsJsonArray("aftersalesItems").get(0).getAsJsonObject().get("quantity").getAsInt();
    }

    @Test
    public void repairIsAppliedForTheCountChosen() throws IOException {
        AftersaleActivity a = applyFor(completedOrderOfThree());
        View row = a.findViewById(R.id.ll_context);
        assertEquals("鲜榨果汁", text(row, R.id.tv_name));
        row.findViewById(R.id.cb_isSelect).performClick();
        // One tap on add raises the count from its start of 1 to 2.
        row.findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(row, R.id.tv_buy_number));
        fill(a, R.id.edt_reason, "杯子漏水");
        fill(a, R.id.edt_userName, "张三");
        fill(a, R.id.edt_address, "科技路1号");
        fill(a, R.id.edt_phone, "13900000000");
        tap(a.findViewById(R.id.tv_area));
        // Confirming the area dialog untouched accepts its preset region, asserted just below.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick());
        assertEquals("陕西省,西安市,雁塔区", text(a, R.id.tv_area));
        tap(a.findViewById(R.id.tv_submit));
        waitFor(a::isFinishing);
        JsonObject r = lastRequest();
        // No type tab was tapped, so repair is the screen's default type.
        assertEquals("AFTERSALES_REPAIR", r.get("type").getAsString());
        assertEquals("陕西省,西安市,雁塔区", r.get("areaName").getAsString());
        assertEquals(2, quantity(r));
    }

    /** A return asks no contact, but a reason and a chosen item: each missing one is refused on the spot. */
    @Test
    public void returnRefusesMissingReasonOrItem() throws IOException {
        AftersaleActivity a = applyFor(completedOrderOfThree());
        tap(a.findViewById(R.id.tv_return));
        assertEquals(View.GONE, a.findViewById(R.id.ll_contact).getVisibility());
        // With nothing filled in, the reason is checked before the item.
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("请填写原因！", toast());
        fill(a, R.id.edt_reason, "不想要了");
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("请选择售后商品", toast());
        // Neither refusal reached the server: the list is still empty.
        assertEquals(0, call("user/getRefundList", "{}", session).getAsJsonArray("data").size());

        a.findViewById(R.id.ll_context).findViewById(R.id.cb_isSelect).performClick();
        tap(a.findViewById(R.id.tv_submit));
        waitFor(a::isFinishing);
        JsonObject r = lastRequest();
        assertEquals("AFTERSALES_RETURNS", r.get("type").getAsString());
        assertEquals("ORIGINAL", r.get("method").getAsString());
        assertEquals(1, quantity(r));
    }

    /** Earlier requests are listed; an exchange of more than is left is refused by the server, a wrong phone at once. */
    @Test
    public void exchangeIsLimitedByEarlierRequests() throws IOException {
        int order = completedOrderOfThree();
        AftersaleActivity first = applyFor(order);
        // The item id comes from user/toApply so a repair of 2 of the 3 can be filed directly,
        // leaving 1 open for the exchange below.
        int item = call("user/toApply", "{\"orderId\":" + order + "}", session).getAsJsonObject("data").getAsJsonObject("order")
                .getAsJsonArray("orderItems").get(0).getAsJsonObject().get("id").getAsInt();
        call("user/toRepair", "{\"orderId\":" + order + ",\"reason\":\"坏了\",\"consignee\":\"张三\",\"areaName\":\"陕西省,西安市,雁塔区\","
                + "\"address\":\"科技路1号\",\"phone\":\"13900000000\",\"items\":[{\"id\":" + item + ",\"quantity\":2}]}", session);
        first.finish();

        AftersaleActivity a = applyFor(order);
        View earlier = a.findViewById(R.id.ll_context_returned);
        assertEquals("维修", text(earlier, R.id.tv_type));
        assertEquals("等待审核", text(earlier, R.id.tv_statue));
        // The listed request's operate button opens its detail screen with the request id.
        tap(earlier.findViewById(R.id.tv_operate));
        Intent next = started(RefundDetailActivity.class);
        assertEquals(lastRequest().get("id").getAsString(), next.getStringExtra("id"));

        tap(a.findViewById(R.id.tv_exchange));
        View row = a.findViewById(R.id.ll_context);
        row.findViewById(R.id.cb_isSelect).performClick();
        row.findViewById(R.id.iv_add).performClick();
        fill(a, R.id.edt_reason, "换个颜色");
        fill(a, R.id.edt_userName, "张三");
        // The area is set as text here, skipping the dialog.
        fill(a, R.id.tv_area, "陕西省,西安市,雁塔区");
        fill(a, R.id.edt_address, "科技路1号");
        // Ten digits instead of eleven: refused on screen before any request.
        fill(a, R.id.edt_phone, "1390000000");
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("请填写正确联系方式！", toast());
        fill(a, R.id.edt_phone, "13900000000");
        tap(a.findViewById(R.id.tv_submit));
        // Two more against one left: the server refuses and the screen stays open.
        waitFor(() -> "售后数量超出可申请数量".equals(toast()));
        assertFalse(a.isFinishing());

        // Back at 1 the exchange fits and goes through.
        row.findViewById(R.id.iv_subtract).performClick();
        tap(a.findViewById(R.id.tv_submit));
        waitFor(a::isFinishing);
        JsonObject r = lastRequest();
        assertEquals("AFTERSALES_REPLACEMENT", r.get("type").getAsString());
        assertEquals(1, quantity(r));
    }
}
