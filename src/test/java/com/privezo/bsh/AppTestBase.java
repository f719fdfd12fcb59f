package com.privezo.bsh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privezo.bsh.ui.activity.PayResultActivity;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;
import com.privezo.bsh.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stub shop server on the port of the app's base_url, in this JVM; helpers for
 * setting up the server's state and for reading and tapping screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800001234";
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(8686);
        // ButterKnife lets one tap through per frame with a static flag; a test that ended on a tap left it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // EventBus's default instance outlives each test's application: drop it, with the screens it holds.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the paused main looper, its clock too (posted layouts), until the condition holds; answers come from the io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the phone in with the code the server sent, and stores the session as the login screen does. */
    protected String login(String phone) throws IOException {
        call("user/reqAuthCode", "{\"telephone\":\"" + phone + "\"}", null);
        JsonObject info = call("user/reqLogin",
                "{\"username\":\"" + phone + "\",\"smsCode\":\"" + server.lastCode(phone) + "\"}", null);
        String session = info.get("data").getAsString();
        SpUtils.setParam(AppUtils.getContext(), "session", session);
        return session;
    }

    /** One POST straight to the server, for setting up state the test does not exercise; a code other than 200 fails. */
    protected static JsonObject call(String path, String body, String session) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8686/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (session != null) c.setRequestProperty("session", session);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = new Gson().fromJson(in, JsonObject.class);
            if (answer.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + answer);
            return answer;
        }
    }

    /** Adds an address and answers its receiverId. */
    protected static int address(String session, String consignee, boolean isDefault) throws IOException {
        return call("user/reqAddressAdd", "{\"consignee\":\"" + consignee + "\",\"phone\":\"13900000000\",\"areaName\":"
                + "\"陕西省西安市雁塔区\",\"address\":\"科技路1号\",\"default\":" + isDefault + "}", session)
                .getAsJsonObject("data").get("receiverId").getAsInt();
    }

    /** Orders quantity of one SKU to the address (receiverId 0: none); answers the order's sn. */
    protected static String order(String session, int skuId, int quantity, int receiverId) throws IOException {
        return call("index/reqCreatOrder", "{\"skuId\":" + skuId + ",\"quantity\":" + quantity + ",\"receiverId\":" + receiverId + "}",
                session).getAsJsonObject("data").getAsJsonArray("orderSns").get(0).getAsString();
    }

    /** The order's detail: its id, status and items. */
    protected static JsonObject detail(String session, String sn) throws IOException {
        return call("user/getOrderDetail", "{\"sn\":\"" + sn + "\"}", session).getAsJsonObject("data");
    }

    protected static void addToCart(String session, int skuId, int quantity) throws IOException {
        call("index/reqAddCar", "{\"skuId\":" + skuId + ",\"quantity\":" + quantity + ",\"code\":\"\"}", session);
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** A tap as a person makes it: ButterKnife's listeners take one tap per frame, so the main looper runs around it. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and waits for a new toast; answers its text. */
    protected static String toast(View view) {
        int before = ShadowToast.shownToastCount();
        tap(view);
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return toast();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The next screen opened, or null. */
    protected static Intent nextStarted() {
        return app().getNextStartedActivity();
    }

    /** Waits for the next screen opened, e.g. after a server's answer, and checks it is of the type. */
    protected static Intent started(Class<?> type) {
        waitFor(() -> app().peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * WeChat's answer to a payment, as WeChat sends it: the SDK's own sender makes the callback intent
     * (checksum, token, the PayResp), and the screen it starts is opened with it.
     */
    protected static WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        WXPayEntryActivity callback = open(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
        assertTrue(callback.isFinishing());
        return callback;
    }

    /** Exactly one result screen opened, for the order at the price. */
    protected static void oneResult(String sn, String price) {
        PayResultActivity result = open(PayResultActivity.class, started(PayResultActivity.class));
        assertEquals(price, text(result, R.id.tv_price));
        assertEquals(sn, text(result, R.id.tv_number));
        assertNull(nextStarted());
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the view out on a tall page, so every row of a list has its view. */
    protected static <V extends View> V layOut(V view) {
        view.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        view.layout(0, 0, 480, 4000);
        return view;
    }

    protected static View row(RecyclerView list, int position) {
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown row of the list whose view textId reads text, or null. */
    protected static View row(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The first text view under the root that shows the text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the activity's fragment of the given type. */
    protected static View viewOf(FragmentActivity activity, Class<? extends Fragment> type) {
        waitFor(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
