/*
 * Drives the SMS login through the real screens against the test server. A guest tap that needs a
 * session starts LoginActivity. The code sent for the number is read back from the server and
 * typed in. A correct code stores the session and lets the tap that was interrupted finish.
 * loginScreen and enterCode only fill fields, and the checks run when the send and login views are
 * tapped. The guest test also backs out of the login screen and checks that the shop tabs still
 * work without a session.
 */
package com.privezo.bsh;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.privezo.bsh.ui.activity.AddressActivity;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.activity.LoginActivity;
import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.ui.fragmnet.IntegralFragment;
import com.privezo.bsh.ui.fragmnet.UserFragment;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A request answered 401 opens the login screen; the SMS code logs the user in. */
public class LoginTest extends AppTestBase {

    /**
     * Opens the login screen with the given intent and types the number; the send-code view still
     * has to be tapped to ask for a code.
     */
    private static LoginActivity loginScreen(Intent intent, String phone) {
        LoginActivity login = open(LoginActivity.class, intent);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        return login;
    }

    private static void enterCode(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.edt_authCode)).setText(code);
    }

    @Test
    public void guestIsSentToLoginAndLogsInWithTheSmsCode() throws IOException {
        GoodsActivity goods = GoodsTest.open("101");
        tap(goods.findViewById(R.id.ll_collect));
        // Favouriting as a guest must start the login screen, which is then opened with the intent
        // that started it.
        Intent intent = started(LoginActivity.class);

        // The number is asked for and logged in with its surrounding spaces trimmed.
        LoginActivity login = loginScreen(intent, "13800001111 ");
        assertEquals("验证码发送成功！", toast(login.findViewById(R.id.tv_authCode)));
        String code = server.lastCode("13800001111");
        // Adds one modulo 10000 and pads to four digits, so the typed code always differs from the
        // sent one: a sent 9999 becomes 0000.
        enterCode(login, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertEquals("验证码错误", toast(login.findViewById(R.id.tv_login)));
        assertFalse(login.isFinishing());
        // A wrong code must leave no session stored.
        assertEquals("", SpUtils.getParam(AppUtils.getContext(), "session", ""));

        enterCode(login, code);
        tap(login.findViewById(R.id.tv_login));
        // With the right code the login screen closes by itself, and the favourite tap that needed
        // the login then completes on the goods screen.
        waitFor(login::isFinishing);
        assertEquals("收藏成功", toast(goods.findViewById(R.id.ll_collect)));
        String session = (String) SpUtils.getParam(AppUtils.getContext(), "session", "");
        // The favourites listed for the new session hold goods 101, so the favourite was saved
        // under the logged-in user.
        assertEquals(101, call("user/getCollectGoods", "{}", session).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** Backs out of the login screen that opened; the system brings MainActivity back with the intent it started. */
    private static void backOutOfLogin(ActivityController<MainActivity> main) {
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        login.onBackPressed();
        assertTrue(login.isFinishing());
        Intent back = started(MainActivity.class);
        // These two flags bring the running MainActivity forward instead of creating another;
        // newIntent hands it that intent, after which it shows 商城.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        main.newIntent(back);
        assertEquals("商城", text(main.get(), R.id.tv_title));
    }

    /** A guest who leaves the login screen lands on 商城, from 我的 or from a screen above it, and browses freely. */
    @Test
    public void guestLeavingTheLoginScreenBrowsesTheShopTabs() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.settings_tab);
        backOutOfLogin(main);
        // Pausing and resuming makes the activity reload while still a guest; loading the 特惠 list
        // must then start no screen.
        main.pause().resume();
        tap(main.get(), R.id.record_tab);
        View integral = viewOf(main.get(), IntegralFragment.class);
        waitFor(() -> count(integral.findViewById(R.id.recyclerview)) > 0);
        assertNull(nextStarted());

        tap(main.get(), R.id.settings_tab);
        // The 我的 tab opens login again; that intent is taken so the next started() sees the
        // address screen.
        started(LoginActivity.class);
        tap(viewOf(main.get(), UserFragment.class).findViewById(R.id.ll_location));
        open(AddressActivity.class, started(AddressActivity.class));
        backOutOfLogin(main);
        // After one more waitFor pass nothing else has been started, so leaving login from above
        // 我的 opens no further login.
        waitFor(() -> true);
        assertNull(nextStarted());
    }

    @Test
    public void emptyNumberOrShortCodeIsRefusedBeforeAsking() {
        // A number of only a space counts as empty, because the number is trimmed.
        LoginActivity login = loginScreen(new Intent(), " ");
        assertEquals("手机号码不能为空", toast(login.findViewById(R.id.tv_authCode)));
        login = loginScreen(new Intent(), "13800002222");
        // A two-digit code is refused before any login request, and the screen stays open.
        enterCode(login, "12");
        assertEquals("请输入正确的验证码", toast(login.findViewById(R.id.tv_login)));
        assertFalse(login.isFinishing());
    }
}
