/*
 * Drives the app's catalogue screens under Robolectric with the helpers of AppTestBase. Each test
 * opens an activity, waits for the server's answer to fill a list, taps a row or view, and checks
 * the Intent that tap started. It then opens the next activity from that same Intent, so extras
 * reach it as the app sent them and the steps must run in this order. The counts, names and ids
 * asserted come from the data the server answers with.
 */
package com.privezo.bsh.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.AdvertiseDetailActivity;
import com.privezo.bsh.ui.activity.CategoryActivity;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.ui.activity.SearchActivity;
import com.privezo.bsh.ui.activity.ShopActivity;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching, browsing categories, a shop's page, and a banner's web page. */
public class CatalogTest extends AppTestBase {

    @Test
    public void searchByKeywordPagesAndOpensAProduct() {
        // Stores the city id before MainActivity opens, so the header search's first load is for
        // that city; the three-product count below rests on it.
        SpUtils.setParam(AppUtils.getContext(), "cityId", "2799");
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.iv_search).performClick();
        // The search screen is opened from the Intent the icon's tap started, so whatever
        // MainActivity put on it reaches SearchActivity.
        SearchActivity search = open(SearchActivity.class, started(SearchActivity.class));
        RecyclerView list = search.findViewById(R.id.recyclerview);
        // The header search looks in the points mall, store 5, at what the city has: three products.
        waitFor(() -> count(list) == 3);
        ((EditText) search.findViewById(R.id.edt_search)).setText(" 券 ");
        // The keyword has spaces around it; the two results expected next need the search to find
        // matches despite them.
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> count(list) == 2 && row(list, R.id.tv_name, "观影兑换券") != null);
        // The next page is empty: nothing is shown twice.
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The latest dialog is taken right after the load-more starts, so it is that page's
        // loading; waiting until it hides means the page's answer was handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // Checked only after the loading hid, because waiting for a count of 2 would pass at once,
        // before the second page arrived.
        assertEquals(2, count(list));
        row(list, R.id.tv_name, "观影兑换券").performClick();
        // The tapped row's product id travels as a String extra named productId.
        assertEquals("503", started(GoodsActivity.class).getStringExtra("productId"));
    }

    @Test
    public void theLastMenuItemBrowsesCategoriesAndSearchesOne() {
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView menu = main.findViewById(R.id.rl_category);
        // The menu fills from the server; row gives null until a row shows that name, so the row
        // is waited for before the tap.
        waitFor(() -> row(menu, R.id.tv_name, "全部分类") != null);
        row(menu, R.id.tv_name, "全部分类").performClick();
        CategoryActivity categories = open(CategoryActivity.class, started(CategoryActivity.class));
        ListView list = categories.findViewById(R.id.lv_category);
        // Waits for the adapter and six laid-out rows, since getChildAt below needs the row views
        // to exist.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 6);
        // Taps the second category, position 1; the search it starts carries that category's id as
        // the String "2".
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = started(SearchActivity.class);
        assertEquals("2", intent.getStringExtra("productCatId"));
        SearchActivity search = open(SearchActivity.class, intent);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        waitFor(() -> count(found) == 1);
        assertEquals("坚果礼盒", text(found.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aShopPageListsItsProductsAndOpensTheTappedOne() {
        // The product page opens straight from a productId extra; the shop name shows only once
        // the product's details have loaded.
        GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("productId", "103"));
        waitFor(() -> text(goods, R.id.tv_shopName).equals("百森生活馆"));
        goods.findViewById(R.id.ll_shop).performClick();
        ShopActivity shop = open(ShopActivity.class, started(ShopActivity.class));
        RecyclerView list = shop.findViewById(R.id.recyclerview);
        // Three sections, each a title and one product.
        waitFor(() -> count(list) == 6 && row(list, R.id.tv_name, "五常大米") != null);
        row(list, R.id.tv_name, "五常大米").performClick();
        Intent intent = started(GoodsActivity.class);
        // The id 104 differs from the 103 the test began on, so the Intent is for the tapped row,
        // not the current product.
        assertEquals("104", intent.getStringExtra("productId"));
        GoodsActivity tapped = open(GoodsActivity.class, intent);
        // A second GoodsActivity loads its own product from that Intent, showing the id reached
        // it.
        waitFor(() -> text(tapped, R.id.tv_name).equals("五常大米"));
    }

    @Test
    public void aHomeBannerOpensItsWebPage() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The banner's first child is taken as its ViewPager; it has pages only after the banner
        // data arrives.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        AdvertiseDetailActivity page = open(AdvertiseDetailActivity.class, started(AdvertiseDetailActivity.class));
        assertEquals("新人注册送800百豆", text(page, R.id.tv_title));
        // shadowOf reads the last URL handed to the WebView, which must be the banner's page on
        // the local server.
        assertEquals("http://127.0.0.1:8686/page/1", shadowOf((WebView) page.findViewById(R.id.wb_content)).getLastLoadedUrl());
    }
}
