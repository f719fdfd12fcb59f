/*
 * Drives MainActivity's two tabs against the stub server: the home tab's menu, banner and product
 * grid, and the points tab (IntegralFragment) opened with record_tab. Rows are read through row,
 * which lays the list out tall enough that every row has a view holder. Taps on menu rows,
 * products and banner pages are checked by the intent they start. Refresh, load more and a city
 * event posted on EventBus check that the lists reload. The last test recreates the activity and
 * counts each tab's child fragments.
 */
package com.privezo.bsh;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.activity.AdvertiseDetailActivity;
import com.privezo.bsh.ui.activity.CategoryActivity;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.ui.activity.SearchActivity;
import com.privezo.bsh.ui.fragmnet.HomeFragment;
import com.privezo.bsh.ui.fragmnet.IntegralFragment;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the points mall (特惠) tab. */
public class HomeTest extends AppTestBase {

    /** Taps the banner's first page; answers the screen it opened. */
    private static Intent clickBanner(View banner, Class<?> type) {
        // The banner is laid out first so its ViewPager has page views. The banner's child 0 is
        // the ViewPager, and the pager's child 0 is the first page.
        tap(((ViewPager) ((ViewGroup) layOut(banner)).getChildAt(0)).getChildAt(0));
        return started(type);
    }

    @Test
    public void homeTabShowsBannerMenuAndPagedProductsAndReloadsTheMenuForACity() {
        // No login is needed; the home tab loads without a session.
        MainActivity activity = open(MainActivity.class, new Intent());
        RecyclerView menu = activity.findViewById(R.id.rl_category);
        RecyclerView products = activity.findViewById(R.id.recyclerview);
        // Eight menu entries and five products, the grid's first page.
        waitFor(() -> count(menu) == 8 && count(products) == 5);
        assertEquals("生鲜水果", text(row(menu, 0), R.id.tv_name));
        assertEquals("全部分类", text(row(menu, 7), R.id.tv_name));
        assertEquals("陕西红富士苹果", text(row(products, 0), R.id.tv_name));
        assertEquals("￥39.9", text(row(products, 0), R.id.tv_price));

        AdvertiseDetailActivity web = open(AdvertiseDetailActivity.class,
                clickBanner(activity.findViewById(R.id.banner), AdvertiseDetailActivity.class));
        assertEquals("新人注册送800百豆", text(web, R.id.tv_title));
        // The banner page loads its web content from the stub server's address.
        assertEquals("http://127.0.0.1:8686/page/1", shadowOf((WebView) web.findViewById(R.id.wb_content)).getLastLoadedUrl());

        tap(row(menu, 0));
        Intent search = started(SearchActivity.class);
        assertEquals("11", search.getStringExtra("storeCatId"));
        // Menu rows on the home tab pass an empty storeId with the category id.
        assertEquals("", search.getStringExtra("storeId"));
        // The last entry, 全部分类, opens CategoryActivity rather than a search.
        tap(row(menu, 7));
        started(CategoryActivity.class);
        tap(row(products, 0));
        assertEquals("101", started(GoodsActivity.class).getStringExtra("productId"));

        // Refresh empties the grid and loads page 1 again; load more asks page 2, which is empty.
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // The grid is emptied at once, before the reload answers.
        assertEquals(0, count(products));
        waitFor(() -> count(products) == 5);
        refresh.autoLoadMore();
        // Load more shows a loading dialog; once it is gone, page 2 has added nothing and the
        // count stays 5.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals(5, count(products));

        // A chosen city reloads the menu in place.
        AtomicInteger changes = new AtomicInteger();
        // Counts onChanged calls on the menu's adapter, so the reload is seen even though the
        // entry count stays 8.
        menu.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });
        // Event 1201 with no payload stands for the chosen city; the test waits for at least two
        // adapter changes, then checks that the menu is refilled with 8 entries.
        EventBus.getDefault().post(new MessageEvent<>(1201, null));
        waitFor(() -> changes.get() >= 2);
        assertEquals(8, count(menu));
    }

    @Test
    public void pointsTabShowsStoreFiveBannerMenuAndSectionsOfTheCity() {
        // The stored cityId picks the city whose sections the points tab loads.
        SpUtils.setParam(AppUtils.getContext(), "cityId", "2799");
        MainActivity activity = open(MainActivity.class, new Intent());
        activity.findViewById(R.id.record_tab).performClick();
        // viewOf runs the looper once so the tab's fragment is attached before its view is read.
        View root = viewOf(activity, IntegralFragment.class);
        RecyclerView menu = root.findViewById(R.id.rl_category);
        RecyclerView products = root.findViewById(R.id.recyclerview);
        // Three sections of one product each; the Beijing-only product is left out.
        waitFor(() -> count(menu) == 5 && count(products) == 6);
        // On this tab, 全部分类 is the first menu entry, not the last.
        assertEquals("全部分类", text(row(menu, 0), R.id.tv_name));
        assertEquals("美食卡券", text(row(menu, 1), R.id.tv_name));
        // The list alternates a section title row and a product row: 3 sections make 6 rows, and
        // the titles sit at 0, 2 and 4.
        assertEquals("美食卡券", text(row(products, 0), R.id.tv_title));
        assertEquals("火锅双人餐券", text(row(products, 1), R.id.tv_name));
        // The money and points prices are joined in one field.
        assertEquals("￥49.0 +100百豆", text(row(products, 1), R.id.tv_price));
        assertEquals("百豆好物", text(row(products, 4), R.id.tv_title));
        assertEquals("300百豆", text(row(products, 5), R.id.tv_price));

        assertEquals("百豆兑好礼", clickBanner(root.findViewById(R.id.banner), AdvertiseDetailActivity.class).getStringExtra("title"));
        tap(row(menu, 0));
        // 全部分类 here passes storeId "5" to CategoryActivity.
        assertEquals("5", started(CategoryActivity.class).getStringExtra("storeId"));
        tap(row(menu, 1));
        assertEquals("51", started(SearchActivity.class).getStringExtra("storeCatId"));
        tap(row(products, 1));
        assertEquals("501", started(GoodsActivity.class).getStringExtra("productId"));
    }

    /** A recreated screen, as after a rotation, keeps one product list in each tab. */
    @Test
    public void recreatedTabsKeepOneProductListEach() {
        // No intent is given, so the activity is built with the default one.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the points tab first makes both tab fragments exist before the recreate.
        controller.get().findViewById(R.id.record_tab).performClick();
        waitFor(() -> viewOf(controller.get(), IntegralFragment.class) != null);
        // recreate destroys the activity and builds it again from its saved state, restoring the
        // fragments.
        controller.recreate();
        int tabs = 0;
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof HomeFragment || tab instanceof IntegralFragment)) continue;
            // Each tab holds exactly one child fragment, its product list.
            assertEquals(1, tab.getChildFragmentManager().getFragments().size());
            tabs++;
        }
        // Both tabs must be found after the recreate.
        assertEquals(2, tabs);
    }
}
