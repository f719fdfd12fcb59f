/*
 * Builds server state through API calls, with orders at each stage and a return request, then
 * opens MainActivity's 我的 tab. It checks the user, counts and badges the tab shows and the screen
 * each entry opens. It also checks how the tab reacts to a lost session or a logout event. userTab
 * is the shared entry and waits for the points text before any check.
 */
package com.privezo.bsh;

import android.content.Intent;
import android.view.View;

import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.activity.AddressActivity;
import com.privezo.bsh.ui.activity.CollectionActivity;
import com.privezo.bsh.ui.activity.IntegralActivity;
import com.privezo.bsh.ui.activity.LoginActivity;
import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.ui.activity.MessageActivity;
import com.privezo.bsh.ui.activity.MyCardActivity;
import com.privezo.bsh.ui.activity.MyEvaluationActivity;
import com.privezo.bsh.ui.activity.OrderAllActivity;
import com.privezo.bsh.ui.activity.RefundActivity;
import com.privezo.bsh.ui.activity.SettingActivity;
import com.privezo.bsh.ui.activity.UserInfoActivity;
import com.privezo.bsh.ui.fragmnet.UserFragment;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 我的 tab (UserFragment). */
public class UserTabTest extends AppTestBase {

    /** Opens the 我的 tab and answers the fragment's view once the user is shown. */
    private static View userTab(MainActivity a) {
        tap(a.findViewById(R.id.settings_tab));
        View v = viewOf(a, UserFragment.class);
        // The points text is filled only once the user has loaded, so a non-empty value marks the
        // data as shown.
        waitFor(() -> !text(v, R.id.tv_integral).isEmpty());
        return v;
    }

    @Test
    public void profileTabShowsTheUserCountsAndBadgesAndOpensEveryAccountScreen() throws IOException {
        String s = login(PHONE);
        int to = address(s, "张三", true);
        // Two unpaid money orders, one pending-shipment and one shipped points order, and one
        // completed order with a return give the badge counts 2, 1, 1 and 1 checked below.
        order(s, 1011, 1, to);
        order(s, 1031, 1, to);
        order(s, 5021, 1, to);
        server.ship(order(s, 5021, 1, to));
        // The completed order's id feeds the return calls; toApply answers the order with its
        // items, whose first id is returned.
        int done = detail(s, order(s, 5041, 1, to)).get("id").getAsInt();
        int item = call("user/toApply", "{\"orderId\":" + done + "}", s).getAsJsonObject("data").getAsJsonObject("order")
                .getAsJsonArray("orderItems").get(0).getAsJsonObject().get("id").getAsInt();
        call("user/toReturns", "{\"orderId\":" + done + ",\"reason\":\"不想要了\",\"method\":\"ORIGINAL\",\"items\":[{\"id\":" + item
                + ",\"quantity\":1}]}", s);

        View v = userTab(open(MainActivity.class, new Intent()));
        // 150 points is 800 less 2 × 300 for SKU 5021 and 50 for SKU 5041.
        assertEquals("150", text(v, R.id.tv_integral));
        assertEquals("用户1234", text(v, R.id.tv_name));
        assertEquals("普通会员", text(v, R.id.tv_vip));
        assertEquals("4", text(v, R.id.tv_cards));
        assertEquals("2", text(v, R.id.tv_corner_one));
        assertEquals("1", text(v, R.id.tv_corner_two));
        assertEquals("1", text(v, R.id.tv_corner_three));
        assertEquals("1", text(v, R.id.tv_corner_four));

        while (nextStarted() != null) ;
        // The started intents are drained first so that each started() in the loop sees only the
        // screen its tap opened; each row is view id, expected activity and expected index extra,
        // with the order entries passing 0 to 3 and the rest none.
        Object[][] entries = {{R.id.rl_info, UserInfoActivity.class, null}, {R.id.ll_myCard, MyCardActivity.class, null},
                {R.id.ll_point, IntegralActivity.class, null}, {R.id.ll_orders, OrderAllActivity.class, "0"},
                {R.id.ll_noPay, OrderAllActivity.class, "1"}, {R.id.ll_noShip, OrderAllActivity.class, "2"},
                {R.id.ll_noSend, OrderAllActivity.class, "3"}, {R.id.ll_serving, RefundActivity.class, null},
                {R.id.ll_myReview, MyEvaluationActivity.class, null}, {R.id.ll_location, AddressActivity.class, null},
                {R.id.ll_message, MessageActivity.class, null}, {R.id.ll_collect, CollectionActivity.class, null},
                {R.id.ll_setting, SettingActivity.class, null}};
        for (Object[] e : entries) {
            tap(v.findViewById((Integer) e[0]));
            assertEquals(e[2], started((Class<?>) e[1]).getStringExtra("index"));
        }
        tap(v.findViewById(R.id.ll_point));
        // The points entry also hands over the current balance as a string.
        assertEquals("150", started(IntegralActivity.class).getStringExtra("point"));
    }

    /** A lost session (401) clears the cached user and hides the badges; logging out (4211) blanks the user. */
    @Test
    public void lostSessionOrLogoutClearsTheUser() throws IOException {
        String s = login(PHONE);
        order(s, 1011, 1, address(s, "张三", true));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View v = userTab(c.get());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_corner_one).getVisibility());
        // Before the session is lost, the cached user info in shared preferences holds the user's
        // name.
        assertTrue(((String) SpUtils.getParam(AppUtils.getContext(), "userInfo", "")).contains("用户1234"));

        // The server does not know this session, so the next request fails; pending starts are
        // drained so that the login start can be checked afterwards.
        SpUtils.setParam(AppUtils.getContext(), "session", "expired");
        while (nextStarted() != null) ;
        // Resuming reloads the tab with the expired session.
        c.pause().resume();
        waitFor(() -> v.findViewById(R.id.tv_corner_one).getVisibility() == View.GONE);
        assertEquals(View.GONE, v.findViewById(R.id.tv_vip).getVisibility());
        // The failed request clears the cached user and opens login.
        assertEquals("", SpUtils.getParam(AppUtils.getContext(), "userInfo", ""));
        started(LoginActivity.class);

        // Event code 4211 blanks the name and the points to ------ and clears the stored session;
        // the checks read these right after the post.
        EventBus.getDefault().post(new MessageEvent<>(4211, ""));
        assertEquals("------", text(v, R.id.tv_name));
        assertEquals("------", text(v, R.id.tv_integral));
        assertEquals("", SpUtils.getParam(AppUtils.getContext(), "session", ""));
    }
}
