/*
 * Checks the product page GoodsActivity against the stub server. open waits until the product's
 * name has loaded. spec taps the format row and waits for the spec dialog, a DialogFragment tagged
 * "format". In that dialog, the add and delete buttons change the quantity and the confirm button
 * puts it in the cart. Each test logs in with a different phone number. Results are read from the
 * page (cart badge, price fields, toasts), from the MakeOrderActivity intent that buy now starts,
 * and from the server through direct calls.
 */
package com.privezo.bsh;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.activity.MakeOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The product page, its spec dialog, cart, buy now and collect. */
public class GoodsTest extends AppTestBase {

    /**
     * Overloads the base open with a product id. An empty tv_name means the product's answer has
     * not arrived yet.
     */
    static GoodsActivity open(String productId) {
        GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("productId", productId));
        waitFor(() -> text(goods, R.id.tv_name).length() > 0);
        return goods;
    }

    /** Opens the spec dialog; answers its window. */
    static Dialog spec(GoodsActivity goods) {
        tap(goods.findViewById(R.id.ll_format));
        waitFor(() -> goods.getFragmentManager().findFragmentByTag("format") != null);
        return ((DialogFragment) goods.getFragmentManager().findFragmentByTag("format")).getDialog();
    }

    @Test
    public void productPageShowsInfoAndBuysThroughTheSpecDialog() throws IOException {
        String session = login("13800000001");
        GoodsActivity goods = open("101");
        RecyclerView reviews = goods.findViewById(R.id.rl_eval), questions = goods.findViewById(R.id.rl_adv);
        // Product 101 has two reviews and one question.
        waitFor(() -> count(reviews) == 2 && count(questions) == 1);
        assertEquals("陕西红富士苹果", text(goods, R.id.tv_name));
        assertEquals("￥39.9", text(goods, R.id.tv_price));
        // This product is priced in money only, so the points field is hidden; the badge is hidden
        // while the cart is empty.
        assertEquals(View.GONE, goods.findViewById(R.id.tv_baiDou).getVisibility());
        assertEquals("赠送百豆:10", text(goods, R.id.tv_integral));
        assertEquals("鲜果时光", text(goods, R.id.tv_shopName));
        assertEquals("08:00-22:00", text(goods, R.id.tv_time));
        assertEquals(View.GONE, goods.findViewById(R.id.tv_limit).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.tv_carNum).getVisibility());

        Dialog spec = spec(goods);
        // The quantity starts at 1, so one add makes it 2.
        tap(spec.findViewById(R.id.iv_add));
        assertEquals("2", text(spec, R.id.tv_number));
        tap(spec.findViewById(R.id.tv_sure));
        waitFor(() -> "2".equals(text(goods, R.id.tv_carNum)));
        // Add to cart from the page raises the badge from 2 to 3, one item.
        tap(goods.findViewById(R.id.tv_addCar));
        waitFor(() -> "3".equals(text(goods, R.id.tv_carNum)));
        // The server's count agrees with the badge.
        assertEquals(3, call("index/getCarCount", "{}", session).get("data").getAsInt());

        // Buy now takes the SKU and quantity chosen in the dialog.
        tap(goods.findViewById(R.id.tv_pay));
        Intent order = started(MakeOrderActivity.class);
        // Buy now passes the SKU and the quantity 2 chosen in the dialog, not the cart total.
        assertEquals(1011, order.getIntExtra("skuId", 0));
        assertEquals(2, order.getIntExtra("quantity", 0));

        assertEquals("收藏成功", toast(goods.findViewById(R.id.ll_collect)));
        assertEquals(101, call("user/getCollectGoods", "{}", session).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** A product page opened over another: only the page whose dialog chose takes the choice. */
    @Test
    public void specChoiceGoesOnlyToThePageThatShowedTheDialog() throws IOException {
        String session = login("13800000006");
        GoodsActivity apples = open("101");
        GoodsActivity kiwis = open("102");
        // The dialog is opened from the second page, which is the one on top.
        Dialog spec = spec(kiwis);
        tap(spec.findViewById(R.id.iv_add));
        tap(spec.findViewById(R.id.tv_sure));
        waitFor(() -> "2".equals(text(kiwis, R.id.tv_carNum)));
        // The first page was not given the choice, so it still buys its default SKU 1011 at
        // quantity 1.
        tap(apples.findViewById(R.id.tv_pay));
        Intent order = started(MakeOrderActivity.class);
        assertEquals(1011, order.getIntExtra("skuId", 0));
        assertEquals(1, order.getIntExtra("quantity", 0));
        // Only the two items confirmed on the second page reached the cart.
        assertEquals(2, call("index/getCarCount", "{}", session).get("data").getAsInt());
    }

    /** Switched to another product (598), the page shows that product's rows and buys that product. */
    @Test
    public void switchedProductShowsItsOwnRowsAndIsTheOneBought() throws IOException {
        login("13800000007");
        GoodsActivity goods = open("101");
        Dialog spec = spec(goods);
        tap(spec.findViewById(R.id.iv_add));
        tap(spec.findViewById(R.id.tv_sure));
        waitFor(() -> "2".equals(text(goods, R.id.tv_carNum)));
        // Posting event 598 with product id "104" switches the open page to that product.
        EventBus.getDefault().post(new MessageEvent<>(598, "104"));
        waitFor(() -> "五常大米".equals(text(goods, R.id.tv_name)));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.tv_limit).getVisibility());
        assertEquals("限购2次", text(goods, R.id.tv_limit));
        tap(goods.findViewById(R.id.tv_pay));
        Intent order = started(MakeOrderActivity.class);
        // After the switch, buy now takes product 104's SKU 1041 at quantity 1, not the 2 chosen
        // for the earlier product.
        assertEquals(1041, order.getIntExtra("skuId", 0));
        assertEquals(1, order.getIntExtra("quantity", 0));
    }

    @Test
    public void pageShowsPriceKindsAndCapsTheCartBadge() throws IOException {
        // Puts 100 of SKU 1051 in the cart before any page opens.
        addToCart(login("13800000005"), 1051, 100);
        GoodsActivity both = open("501");
        // A count over 99 shows as 99+.
        waitFor(() -> "99+".equals(text(both, R.id.tv_carNum)));
        assertEquals("￥49.0", text(both, R.id.tv_price));
        // Product 501 is priced in money plus points, so both fields show.
        assertEquals(" +100百豆", text(both, R.id.tv_baiDou));
        GoodsActivity points = open("502");
        // Product 502 is priced in points only, so the money price is hidden.
        assertEquals(View.GONE, points.findViewById(R.id.tv_price).getVisibility());
        assertEquals("300百豆", text(points, R.id.tv_baiDou));
    }

    @Test
    public void failedCollectTakesTheLoadingDown() throws IOException {
        login("13800000008");
        GoodsActivity goods = open("101");
        // With the server stopped, the collect request fails.
        server.stop();
        tap(goods.findViewById(R.id.ll_collect));
        // The latest dialog right after the tap is the loading dialog that the collect request
        // shows.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void limitedProductStopsAtItsLimitInTheDialogAndTheCart() throws IOException {
        login("13800000002");
        GoodsActivity goods = open("104");
        assertEquals("限购2次", text(goods, R.id.tv_limit));
        Dialog spec = spec(goods);
        assertEquals("限购2件", text(spec, R.id.tv_limit));
        // At quantity 1, delete is refused with a toast.
        assertEquals("已经不能再少了", toast(spec.findViewById(R.id.iv_delete)));
        tap(spec.findViewById(R.id.iv_add));
        // At the limit of 2, add is refused and the quantity stays 2.
        assertEquals("该商品限购2件", toast(spec.findViewById(R.id.iv_add)));
        assertEquals("2", text(spec, R.id.tv_number));
        tap(spec.findViewById(R.id.tv_sure));
        waitFor(() -> "2".equals(text(goods, R.id.tv_carNum)));
        // The server counts what is in the cart already.
        assertEquals("该商品限购2件", toast(goods.findViewById(R.id.tv_addCar)));
        // The refused add leaves the badge at 2.
        assertEquals("2", text(goods, R.id.tv_carNum));
    }

    @Test
    public void soldOutProductCannotBeBoughtNow() throws IOException {
        String other = login("13800000003");
        // Another user orders 30 of SKU 1021, which leaves product 102 with no stock.
        order(other, 1021, 30, address(other, "王五", false));
        login("13800000004");
        GoodsActivity goods = open("102");
        assertEquals("库存不足，仅剩0件", toast(goods.findViewById(R.id.tv_pay)));
        // The stock check stops buy now before any order screen opens.
        assertNull(nextStarted());
    }
}
