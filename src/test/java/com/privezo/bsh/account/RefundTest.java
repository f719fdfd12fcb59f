/*
 * Covers an after-sales request from the list through to cancellation. The order, its first item
 * id and a return request are created with server calls. The list activity is built with a
 * controller so that it can be paused and resumed. Its row opens the detail screen, where the
 * return shipping is sent and the request is cancelled. Resuming the list afterwards must show the
 * changed status.
 */
package com.privezo.bsh.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.RefundActivity;
import com.privezo.bsh.ui.activity.RefundDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** After-sales list and detail (send the return shipping, cancel). */
public class RefundTest extends AppTestBase {

    @Test
    public void sendTheReturnShippingThenCancel() throws Exception {
        String session = login("13800000031");
        JsonObject order = detail(session, order(session, 5041, 1, 0));
        // The first order item's id is what the return request's items refer to.
        int item = order.getAsJsonArray("orderItems").get(0).getAsJsonObject().get("id").getAsInt();
        call("user/toReturns", "{\"orderId\":" + order.get("id") + ",\"reason\":\"不新鲜\",\"method\":\"原路退回\","
                + "\"items\":[{\"id\":" + item + ",\"quantity\":1}]}", session);

        // Resumed again before the first answer: the request still shows once.
        ActivityController<RefundActivity> controller = Robolectric.buildActivity(RefundActivity.class).setup();
        // Pausing and resuming right after setup starts a second load while the first is still
        // out; the list must still show one row, not two.
        controller.pause().resume();
        RecyclerView rows = controller.get().findViewById(R.id.recyclerview);
        long answered = System.currentTimeMillis() + 500;
        // A wrong answer would also be non-empty, so there is no count to wait on; the test waits
        // half a second for both loads to land.
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(1, count(rows));
        assertEquals("等待审核", text(row(rows, 0), R.id.tv_statue));
        row(rows, 0).performClick();
        RefundDetailActivity detail = open(RefundDetailActivity.class, started(RefundDetailActivity.class));
        View shipping = detail.findViewById(R.id.ll_logistics);
        // The shipping form shows while the request waits for the returned goods.
        waitFor(() -> shipping.getVisibility() == View.VISIBLE);
        assertEquals("售后原因：不新鲜", text(detail, R.id.tv_reason));

        tap(detail.findViewById(R.id.tv_commit));
        // Submitting without a company and a number is refused with a toast.
        assertEquals("请填写物流公司和单号", toast());
        ((EditText) detail.findViewById(R.id.edt_company)).setText("顺丰");
        ((EditText) detail.findViewById(R.id.edt_number)).setText("SF123");
        detail.findViewById(R.id.tv_commit).performClick();
        // After a successful submit, the form hides and the entered company and number are shown.
        waitFor(() -> shipping.getVisibility() == View.GONE);
        assertEquals("物流信息：顺丰 SF123", text(detail, R.id.tv_logistics));

        detail.findViewById(R.id.tv_cancle).performClick();
        waitFor(() -> "已取消".equals(text(detail, R.id.tv_statue)));
        // After cancelling, the cancel button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancle).getVisibility());
        // Resuming reloads the list, which must show the cancelled status in its single row.
        controller.pause().resume();
        waitFor(() -> count(rows) == 1 && "已取消".equals(text(row(rows, 0), R.id.tv_statue)));
    }
}
