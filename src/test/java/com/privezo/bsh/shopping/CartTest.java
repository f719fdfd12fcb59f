/*
 * Tests the cart in MainActivity's cart tab and in ShoppingCarActivity. Cart contents are seeded
 * with server calls for the PHONE user, and the UI is then driven by tapping rows found by their
 * name text. Totals, the tab badge and the server's cart count are waited for, because each tap
 * goes through the server. The main and list fields hold the activity and the cart list the
 * helpers read; openCart or the test itself sets them before any helper is used.
 */
package com.privezo.bsh.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.ui.activity.MakeOrderActivity;
import com.privezo.bsh.ui.activity.ShoppingCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart tab, its badge, ticks, quantities, totals, edit mode and checkout. */
public class CartTest extends AppTestBase {
    /**
     * Row names of products 1011 and 1031 as the cart shows them.
     */
    private static final String APPLES = "陕西红富士苹果 5斤装", NUTS = "坚果礼盒 30袋";

    private MainActivity main;
    private ExpandableListView list;

    /** Opens the app on the cart tab and waits for the row. */
    private void openCart(String row) {
        main = open(MainActivity.class, new Intent());
        tap(main, R.id.contact_tab);
        list = main.findViewById(R.id.elv_cart);
        // row returns the row whose tv_name has this text, or null until the cart has loaded.
        waitFor(() -> row(list, R.id.tv_name, row) != null);
    }

    private View in(String row, int id) {
        // Fails with a null pointer if the named row is not shown.
        return row(list, R.id.tv_name, row).findViewById(id);
    }

    private void waitForBadge(int count) {
        // The badge count is read from the tab view's private badgeNumber field by reflection.
        waitFor(() -> (int) ReflectionHelpers.getField(main.findViewById(R.id.contact_tab), "badgeNumber") == count);
    }

    private void waitForTotal(String total) {
        waitFor(() -> text(main, R.id.tv_total_price).equals("合计：" + total));
    }

    @Test
    public void tickingAndQuantitiesChangeTheTotalAndTheTabBadge() throws IOException {
        String s = login(PHONE);
        // Two apples at ￥39.9 and one box of nuts at ￥128.0, all ticked: 79.8 + 128.0 = ￥207.8,
        // and the badge counts 3 pieces.
        addToCart(s, 1011, 2);
        addToCart(s, 1031, 1);
        openCart(APPLES);
        waitForBadge(3);
        waitForTotal("￥207.8");
        assertTrue(((CheckBox) main.findViewById(R.id.cb_all)).isChecked());
        // Unticking the nuts leaves only the apples, ￥79.8, and clears the select-all box.
        tap(in(NUTS, R.id.cb_goods));
        waitForTotal("￥79.8");
        assertFalse(((CheckBox) main.findViewById(R.id.cb_all)).isChecked());
        // A third apple gives 3 × 39.9 = ￥119.7, and the badge becomes 4.
        tap(in(APPLES, R.id.tv_add));
        waitForTotal("￥119.7");
        assertEquals("3", text(row(list, R.id.tv_name, APPLES), R.id.tv_num));
        waitForBadge(4);
        // Ticking the store box ticks its goods again: 119.7 + 128.0 = ￥247.7.
        tap(row(list, R.id.tv_store_name, "百森生活馆").findViewById(R.id.cb_store));
        waitForTotal("￥247.7");
    }

    /** The cart of the product page's cart icon, on its own screen. */
    @Test
    public void moreThanTheStockIsRefusedAndTheQuantityKept() throws IOException {
        String s = login(PHONE);
        // Twenty units of 1012, the same number the stock toast reports as left.
        addToCart(s, 1012, 20);
        ShoppingCarActivity cart = open(ShoppingCarActivity.class, new Intent());
        list = cart.findViewById(R.id.elv_cart);
        waitFor(() -> row(list, R.id.tv_name, "陕西红富士苹果 10斤装") != null);
        tap(in("陕西红富士苹果 10斤装", R.id.tv_add));
        waitFor(() -> "库存不足，仅剩20件".equals(toast()));
        // The server's cart count stays at 20 after the refused add.
        assertEquals(20, call("index/getCarCount", "{}", s).get("data").getAsInt());
    }

    @Test
    public void editModeDeletesTheTickedGoodsAndCheckoutTakesTheCart() throws IOException {
        String s = login(PHONE);
        addToCart(s, 1011, 1);
        addToCart(s, 1031, 1);
        // Unticks 1031 on the server, so only the apples are ticked when edit mode starts.
        call("index/reqCheckStatue", "{\"ids\":[\"1031\"],\"selected\":false}", s);
        openCart(NUTS);
        tap(main, R.id.tv_manage);
        assertEquals("完成", text(main, R.id.tv_manage));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_order).getVisibility());
        tap(main, R.id.btn_delete);
        // Delete removes the ticked apples and keeps the unticked nuts.
        waitFor(() -> row(list, R.id.tv_name, APPLES) == null && row(list, R.id.tv_name, NUTS) != null);
        waitForBadge(1);
        tap(main, R.id.tv_manage);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_order).getVisibility());
        tap(main, R.id.cb_all);
        // With everything ticked again, only the nuts remain, at ￥128.0.
        waitForTotal("￥128.0");
        tap(main, R.id.btn_order);
        Intent order = started(MakeOrderActivity.class);
        // From the cart, the order screen is started with no extras at all.
        assertNull(order.getExtras());
    }

    /** Back on the cart tab after ordering from it, the cart and its badge are the server's. */
    @Test
    public void afterOrderingTheCartTabShowsWhatTheServerHolds() throws IOException {
        String s = login(PHONE);
        address(s, "张三", true);
        addToCart(s, 1011, 1);
        // A controller lets the main activity be paused while checkout runs and resumed
        // afterwards.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        tap(main, R.id.contact_tab);
        list = main.findViewById(R.id.elv_cart);
        waitFor(() -> row(list, R.id.tv_name, APPLES) != null);
        waitForBadge(1);
        tap(main, R.id.btn_order);
        c.pause();
        MakeOrderActivity checkout = open(MakeOrderActivity.class, started(MakeOrderActivity.class));
        // The checkout total for a single apple.
        waitFor(() -> text(checkout, R.id.tv_total_price).equals("￥47.9"));
        tap(checkout, R.id.btn_order);
        waitFor(checkout::isFinishing);
        // Resuming must reload the cart from the server: the row is gone, the empty view shows and
        // the badge field reads -1.
        c.resume();
        waitFor(() -> row(list, R.id.tv_name, APPLES) == null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_empty).getVisibility());
        waitForBadge(-1);
    }
}
