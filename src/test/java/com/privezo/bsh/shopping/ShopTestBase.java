package com.privezo.bsh.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privezo.bsh.AppTestBase;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the shopping tests: waiting with layout frames, finding list rows by their text, the
 * screen a screen started, and direct calls made with the logged-in session.
 */
abstract class ShopTestBase extends AppTestBase {
    String session;

    /** Like waitFor, but lets the main looper's clock run so that posted layouts happen too. */
    static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, checked to be of the type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    /** The shown row of the list whose view textId reads text, or null. */
    static View row(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the view, then runs the main looper, where ButterKnife takes its clicks back up. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void login() throws IOException {
        session = login("13800000001");
    }

    /** A call with the session, answering its data; a code other than 200 fails. */
    JsonObject api(String path, String body) throws IOException {
        JsonObject answer = call(path, body, session);
        if (answer.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + answer);
        return answer;
    }

    void addToCart(int skuId, int quantity) throws IOException {
        api("index/reqAddCar", "{\"skuId\":" + skuId + ",\"quantity\":" + quantity + ",\"code\":\"\"}");
    }

    /** Adds an address for the user, making it the default. */
    int addAddress() throws IOException {
        return api("user/reqAddressAdd", "{\"consignee\":\"张三\",\"phone\":\"13800000001\",\"areaName\":\"陕西省西安市雁塔区\","
                + "\"address\":\"科技路1号\",\"default\":true}").getAsJsonObject("data").get("receiverId").getAsInt();
    }
}
