package com.privezo.bsh.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privezo.bsh.AppTestBase;

import java.io.IOException;

/**
 * Server set-up and view look-ups shared by the account screens' tests.
 */
abstract class AccountTestBase extends AppTestBase {

    /** Places an order of one SKU (receiverId 0: no address) and answers its sn. */
    static String order(String session, int skuId, int quantity, int receiverId) throws IOException {
        JsonObject r = call("index/reqCreatOrder", "{\"skuId\":" + skuId + ",\"quantity\":" + quantity
                + ",\"receiverId\":" + receiverId + "}", session);
        return r.getAsJsonObject("data").getAsJsonArray("orderSns").get(0).getAsString();
    }

    /** Adds an address and answers its receiverId. */
    static int address(String session, String consignee, boolean isDefault) throws IOException {
        JsonObject r = call("user/reqAddressAdd", "{\"consignee\":\"" + consignee + "\",\"phone\":\"13900000000\","
                + "\"areaName\":\"陕西省西安市雁塔区\",\"address\":\"科技路1号\",\"default\":" + isDefault + "}", session);
        return r.getAsJsonObject("data").get("receiverId").getAsInt();
    }

    /** Lays the view out on a phone-sized screen, so that a list makes its rows. */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The row of the list at the position. */
    static View row(RecyclerView list, int position) {
        return laidOut(list).getLayoutManager().findViewByPosition(position);
    }

    /** The order's detail: its id and its items' ids. */
    static JsonObject detail(String session, String sn) throws IOException {
        return call("user/getOrderDetail", "{\"sn\":\"" + sn + "\"}", session).getAsJsonObject("data");
    }

    /** The first text view under the root that shows the text, or null. */
    static View withText(View root, String text) {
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
    static View viewOf(FragmentActivity activity, Class<? extends Fragment> type) {
        waitFor(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
