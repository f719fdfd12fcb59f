package com.privezo.bsh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up calls and view look-ups shared by the order, profile, after-sale and card tests.
 */
abstract class OrderTestBase extends AppTestBase {
    static final String PHONE = "13800001234";

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(ctx(), type)).setup().get();
    }

    /** Adds a default address; answers its id. */
    static int address(String session) throws IOException {
        return call("user/reqAddressAdd", "{\"consignee\":\"张三\",\"phone\":\"13900000000\",\"areaName\":\"陕西省,西安市,雁塔区\","
                + "\"address\":\"科技路1号\",\"default\":true}", session).getAsJsonObject("data").get("receiverId").getAsInt();
    }

    /** Orders quantity of one SKU to the address; answers the order's sn. */
    static String order(String session, int skuId, int quantity, int receiverId) throws IOException {
        return call("index/reqCreatOrder", "{\"skuId\":" + skuId + ",\"quantity\":" + quantity + ",\"receiverId\":" + receiverId + "}",
                session).getAsJsonObject("data").getAsJsonArray("orderSns").get(0).getAsString();
    }

    static JsonObject detail(String session, String sn) throws IOException {
        return call("user/getOrderDetail", "{\"sn\":\"" + sn + "\"}", session).getAsJsonObject("data");
    }

    static JsonArray orders(String session) throws IOException {
        return call("user/reqOrders", "{}", session).getAsJsonObject("data").getAsJsonArray("orders");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** A tap as a person makes it: ButterKnife's listeners take one tap per frame, so the main looper runs around it. */
    static void tap(View v) {
        waitFor(() -> true);
        v.performClick();
        waitFor(() -> true);
    }

    /** Clicks the first view under root showing the text. */
    static boolean clickText(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), label)) return true;
            }
        }
        return false;
    }
}
