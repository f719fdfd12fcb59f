package com.privezo.bsh.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.ui.activity.MakeOrderActivity;
import com.privezo.bsh.ui.activity.ShoppingCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 12: the cart tab, its badge, ticks, quantities, totals, edit mode and checkout. */
public class CartTest extends ShopTestBase {
    private static final String APPLES = "陕西红富士苹果 5斤装", NUTS = "坚果礼盒 30袋";

    private MainActivity main;
    private ExpandableListView list;

    /** Opens the app on the cart tab and waits for the row. */
    private void openCart(String row) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.contact_tab);
        list = main.findViewById(R.id.elv_cart);
        settle(() -> row(list, R.id.tv_name, row) != null);
    }

    private View in(String row, int id) {
        return row(list, R.id.tv_name, row).findViewById(id);
    }

    private void settleBadge(int count) {
        settle(() -> (int) ReflectionHelpers.getField(main.findViewById(R.id.contact_tab), "badgeNumber") == count);
    }

    private void settleTotal(String total) {
        settle(() -> text(main, R.id.tv_total_price).equals("合计：" + total));
    }

    @Test
    public void tickingAndQuantitiesChangeTheTotalAndTheTabBadge() throws IOException {
        login();
        addToCart(1011, 2);
        addToCart(1031, 1);
        openCart(APPLES);
        settleBadge(3);
        settleTotal("￥207.8");
        assertTrue(((CheckBox) main.findViewById(R.id.cb_all)).isChecked());
        tap(in(NUTS, R.id.cb_goods));
        settleTotal("￥79.8");
        assertFalse(((CheckBox) main.findViewById(R.id.cb_all)).isChecked());
        tap(in(APPLES, R.id.tv_add));
        settleTotal("￥119.7");
        assertEquals("3", ((TextView) in(APPLES, R.id.tv_num)).getText().toString());
        settleBadge(4);
        tap(row(list, R.id.tv_store_name, "百森生活馆").findViewById(R.id.cb_store));
        settleTotal("￥247.7");
    }

    /** The cart of the product page's cart icon, on its own screen. */
    @Test
    public void moreThanTheStockIsRefusedAndTheQuantityKept() throws IOException {
        login();
        addToCart(1012, 20);
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        list = cart.findViewById(R.id.elv_cart);
        settle(() -> row(list, R.id.tv_name, "陕西红富士苹果 10斤装") != null);
        tap(in("陕西红富士苹果 10斤装", R.id.tv_add));
        settle(() -> "库存不足，仅剩20件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, api("index/getCarCount", "{}").get("data").getAsInt());
    }

    @Test
    public void editModeDeletesTheTickedGoodsAndCheckoutTakesTheCart() throws IOException {
        login();
        addToCart(1011, 1);
        addToCart(1031, 1);
        api("index/reqCheckStatue", "{\"ids\":[\"1031\"],\"selected\":false}");
        openCart(NUTS);
        tap(main, R.id.tv_manage);
        assertEquals("完成", text(main, R.id.tv_manage));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_order).getVisibility());
        tap(main, R.id.btn_delete);
        settle(() -> row(list, R.id.tv_name, APPLES) == null && row(list, R.id.tv_name, NUTS) != null);
        settleBadge(1);
        tap(main, R.id.tv_manage);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_order).getVisibility());
        tap(main, R.id.cb_all);
        settleTotal("￥128.0");
        tap(main, R.id.btn_order);
        Intent order = started(main, MakeOrderActivity.class);
        assertNull(order.getExtras());
    }
}
