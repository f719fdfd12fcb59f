/*
 * Exercises AddressActivity and AddressEditActivity against the test server. Picking an address
 * from checkout makes it the default and fills the consignee. Deleting reloads the list, the area
 * picker fills the area, and an edit updates the address rather than adding one. The server's list
 * is checked through user/reqAddressList after the UI steps. The last test stops the server midway
 * to check that failing requests still hide the loading dialog, and each test logs in with its own
 * number.
 */
package com.privezo.bsh.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.activity.AddressActivity;
import com.privezo.bsh.ui.activity.AddressEditActivity;
import com.privezo.bsh.ui.activity.MakeOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: list, delete, default → checkout; adding or editing an address. */
public class AddressTest extends AppTestBase {

    /** Keeps the codes of the events posted. */
    public static class Events {
        /**
         * Codes in delivery order, duplicates kept.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            codes.add(event.getCode());
        }
    }

    private static JsonArray addresses(String session) throws IOException {
        // The data array of user/reqAddressList, in the server's order.
        return call("user/reqAddressList", "{}", session).getAsJsonArray("data");
    }

    /**
     * Fills all four fields and sets the area text directly instead of using the picker, so that a
     * save has complete data.
     */
    private static AddressEditActivity filled(AddressEditActivity edit) {
        ((EditText) edit.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000001");
        ((TextView) edit.findViewById(R.id.tv_area)).setText("陕西省西安市雁塔区");
        ((EditText) edit.findViewById(R.id.edt_address)).setText("科技路2号");
        return edit;
    }

    private static void loadingEnds() {
        // Takes the most recently shown dialog as the loading dialog and waits until it is no
        // longer showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void aNewDefaultFeedsCheckoutAndDeleteReloads() throws Exception {
        String session = login("13800000011");
        address(session, "张三", true);
        int other = address(session, "李四", false);
        Intent buy = new Intent().putExtra("skuId", 1051).putExtra("quantity", 1);
        MakeOrderActivity checkout = open(MakeOrderActivity.class, buy);
        TextView consignee = checkout.findViewById(R.id.tv_name);
        // The checkout prefills the default address, 张三.
        waitFor(() -> "张三".equals(consignee.getText().toString()));

        checkout.findViewById(R.id.ll_locate).performClick();
        AddressActivity list = open(AddressActivity.class, started(AddressActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        // Picking the second row from checkout returns 李四 to checkout and also makes it the
        // default on the server, so its box is checked in the list.
        row(rows, 1).performClick();
        waitFor(() -> "李四".equals(consignee.getText().toString()));
        JsonObject second = addresses(session).get(1).getAsJsonObject();
        assertEquals(other, second.get("receiverId").getAsInt());
        assertTrue(second.get("default").getAsBoolean());
        assertTrue(((CheckBox) row(rows, 1).findViewById(R.id.cb_isDefault)).isChecked());

        // Deleting the first row reloads the list, leaving only 李四.
        row(rows, 0).findViewById(R.id.ll_delete).performClick();
        waitFor(() -> count(rows) == 1);
        assertEquals(1, addresses(session).size());
        assertEquals("李四", text(row(rows, 0), R.id.tv_name));
    }

    @Test
    public void addWithTheAreaPickerThenEdit() throws Exception {
        String session = login("13800000012");
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = controller.get();
        list.findViewById(R.id.tv_add).performClick();
        AddressEditActivity add = open(AddressEditActivity.class, started(AddressEditActivity.class));
        // Registered after the edit screen opens, so it records events posted from then on.
        Events events = new Events();
        EventBus.getDefault().register(events);
        ((EditText) add.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900000001");
        ((EditText) add.findViewById(R.id.edt_address)).setText("科技路2号");
        // With the area still empty the save is refused with a toast, and nothing reaches the
        // server.
        tap(add.findViewById(R.id.tv_save));
        assertEquals("请填写完整的收货信息", toast());
        assertEquals(0, addresses(session).size());

        add.findViewById(R.id.tv_area).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Confirming the picker with its preselected values fills 陕西省西安市雁塔区.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("陕西省西安市雁塔区", text(add, R.id.tv_area));
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        waitFor(() -> true);
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        // The save posts event 2102 and stores the address as the default with that area.
        assertTrue(events.codes.contains(2102));
        JsonObject saved = addresses(session).get(0).getAsJsonObject();
        assertEquals("陕西省西安市雁塔区", saved.get("areaName").getAsString());
        assertTrue(saved.get("default").getAsBoolean());

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Pausing and resuming reloads the list, which then holds the new row.
        controller.pause().resume();
        waitFor(() -> count(rows) == 1);
        row(rows, 0).findViewById(R.id.ll_edit).performClick();
        AddressEditActivity edit = open(AddressEditActivity.class, started(AddressEditActivity.class));
        EditText name = edit.findViewById(R.id.edt_name);
        // The edit screen is prefilled from the row; saving a new name updates the one address
        // instead of adding another.
        assertEquals("王五", name.getText().toString());
        name.setText("赵六");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals(1, addresses(session).size());
        assertEquals("赵六", addresses(session).get(0).getAsJsonObject().get("consignee").getAsString());
    }

    /** A request that cannot reach the server hides the loading; an address saved before its default fails still closes. */
    @Test
    public void aFailedRequestHidesTheLoading() throws Exception {
        String session = login("13800000013");
        address(session, "张三", false);
        // The first address as JSON, passed later as the address extra to open an edit of it.
        String saved = addresses(session).get(0).toString();
        AddressActivity list = open(AddressActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 1);

        AddressEditActivity add = filled(open(AddressEditActivity.class, new Intent()));
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        // The server answers the save after the tap, and stops once the app has the answer: setting the default fails.
        synchronized (server) {
            tap(add, R.id.tv_save);
        }
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
        // The loop above runs until the main looper has queued work, the save's answer; stopping
        // the server now makes the default request fail, yet the edit screen still closes.
        server.stop();
        waitFor(add::isFinishing);

        // With the server stopped, a row tap, a save of the stored address and a save of a new one
        // each fail, and each must end with the loading dialog hidden.
        row(rows, 0).performClick();
        loadingEnds();
        tap(open(AddressEditActivity.class, new Intent().putExtra("address", saved)), R.id.tv_save);
        loadingEnds();
        tap(filled(open(AddressEditActivity.class, new Intent())), R.id.tv_save);
        loadingEnds();
    }
}
