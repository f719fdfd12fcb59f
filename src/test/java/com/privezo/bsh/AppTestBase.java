package com.privezo.bsh;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stub shop server on the port of the app's base_url, in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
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

    /** Runs the paused main looper until the condition holds; answers come from the io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** One POST straight to the server, for setting up state the test does not exercise. */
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
            return new Gson().fromJson(in, JsonObject.class);
        }
    }
}
