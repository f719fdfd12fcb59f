/*
 * Checks the collection screen and the message screen. Collected products are seeded with server
 * calls. Each tab's list is then awaited to its expected size, and its rows are clicked to check
 * the extras of the activity that starts. Messages come from orders placed through the server and
 * are counted through the adapter's items, because that adapter's row count does not reflect them.
 */
package com.privezo.bsh.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.CollectionActivity;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.activity.MessageActivity;
import com.privezo.bsh.ui.activity.ShopActivity;
import com.privezo.bsh.ui.adapter.AdvisoryAdapter;
import com.privezo.bsh.ui.fragmnet.CollectGoodsFragment;
import com.privezo.bsh.ui.fragmnet.CollectShopFragment;
import com.privezo.bsh.ui.fragmnet.LogisticsFragment;
import com.privezo.bsh.ui.fragmnet.MessageFragment;
import com.privezo.bsh.ui.fragmnet.SystemFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Collected products and shops, and messages with the system and logistics tabs. */
public class CollectMessageTest extends AppTestBase {

    private static RecyclerView list(View tab, int count) {
        // Finds the tab's list and waits until it holds exactly count rows before returning it.
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        waitFor(() -> count(list) == count);
        return list;
    }

    @Test
    public void collectedProductsAndTheirShopsOpenTheirPages() throws Exception {
        String session = login("13800000051");
        // Collects products 101 and 103; in the list, row 1 is expected to be product 101.
        call("index/toCollectGoods", "{\"productId\":101}", session);
        call("index/toCollectGoods", "{\"productId\":103}", session);
        CollectionActivity activity = open(CollectionActivity.class, new Intent());

        RecyclerView goods = list(viewOf(activity, CollectGoodsFragment.class), 2);
        assertEquals("坚果礼盒", text(row(goods, 0), R.id.tv_name));
        row(goods, 1).performClick();
        // started returns the intent the click launched; productId travels as a string extra.
        assertEquals("101", started(GoodsActivity.class).getStringExtra("productId"));

        ((RadioGroup) activity.findViewById(R.id.rg_tabs)).getChildAt(1).performClick();
        RecyclerView shops = list(viewOf(activity, CollectShopFragment.class), 2);
        assertEquals("百森生活馆", text(row(shops, 0), R.id.tv_name));
        row(shops, 0).performClick();
        // The first shop row is expected to open store 1, passed as the string extra storeId.
        assertEquals("1", started(ShopActivity.class).getStringExtra("storeId"));
    }

    /**
     * Whether the adapter holds count messages. Its row count is not used: MessageFragment leaves AdvisoryAdapter
     * in its capped type, whose cap is 0.
     */
    private static boolean holds(AdvisoryAdapter adapter, int count) {
        try {
            // Index count-1 exists only when the adapter holds at least count items. An
            // out-of-range index is read as not yet loaded, and the test keeps waiting instead of
            // failing.
            return adapter.getCurrentItem(count - 1) != null;
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    @Test
    public void messagesArePagedAndTheOtherTabsOpen() throws Exception {
        String session = login("13800000052");
        int to = address(session, "张三", true);
        // Nine orders, each expected to add a message. The first page should hold at least 10
        // messages and a second load should bring the total to 12.
        for (int i = 0; i < 9; i++) order(session, 1051, 1, to);
        MessageActivity activity = open(MessageActivity.class, new Intent());
        RecyclerView messages = viewOf(activity, MessageFragment.class).findViewById(R.id.recyclerview);
        AdvisoryAdapter adapter = (AdvisoryAdapter) messages.getAdapter();
        waitFor(() -> holds(adapter, 10));
        // Item 0 is expected to be one of the order messages.
        assertTrue(adapter.getCurrentItem(0).getContent().contains("已提交"));
        ((SmartRefreshLayout) viewOf(activity, MessageFragment.class).findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> holds(adapter, 12));
        // holds only tests for at least count items, so ruling out a 13th pins the total at
        // exactly 12.
        assertFalse(holds(adapter, 13));
        // The last item is a fixed text that does not come from the orders.
        assertEquals("百豆可在特惠频道兑换卡券与好物。", adapter.getCurrentItem(11).getContent());

        RadioGroup tabs = activity.findViewById(R.id.rg_tabs);
        tabs.getChildAt(1).performClick();
        // isShown is true only when the view and its ancestors are visible, so this confirms the
        // tab switch took effect.
        assertTrue(viewOf(activity, SystemFragment.class).isShown());
        tabs.getChildAt(2).performClick();
        assertTrue(viewOf(activity, LogisticsFragment.class).isShown());
    }
}
