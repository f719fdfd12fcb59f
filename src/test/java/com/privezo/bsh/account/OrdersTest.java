/*
 * Tests the order screens against the test server. Orders are placed and moved between states
 * through direct calls. OrderAllActivity is then opened on a tab chosen by the index extra, and
 * the order sns are read from its expandable list adapter once the expected count is there. Other
 * tests do the following: lay out the list to read each order's total row; page past 50 orders;
 * submit and delete reviews through CommentActivity and MyEvaluationActivity; rebind a review row;
 * and check that the loading dialog closes when the server is unreachable.
 */
package com.privezo.bsh.account;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.ui.activity.CommentActivity;
import com.privezo.bsh.ui.activity.MyEvaluationActivity;
import com.privezo.bsh.ui.activity.OrderAllActivity;
import com.privezo.bsh.ui.adapter.MyReviewAdapter;
import com.privezo.bsh.ui.adapter.OrderListAdapter;
import com.privezo.bsh.ui.fragmnet.OrderAllFragment;
import com.privezo.bsh.ui.fragmnet.OrderCommentFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Orders by status, paged; reviewing a bought product; my reviews, deleting one. */
public class OrdersTest extends AppTestBase {

    private static OrderAllActivity orders(String index) {
        // The tab index is passed as a string extra; 0 is the tab listing every order.
        return open(OrderAllActivity.class, new Intent().putExtra("index", index));
    }

    /** The sns the order list of a tab's fragment view holds. */
    private static List<String> sns(View tab) {
        // Reads orders from the adapter's data rather than from laid-out rows, so the count does
        // not depend on layout.
        OrderListAdapter adapter = (OrderListAdapter) ((ExpandableListView) tab.findViewById(R.id.elv_shopping_car))
                .getExpandableListAdapter();
        return adapter.getData().stream().map(OrderBean.DataBean.OrdersBean::getSn).collect(Collectors.toList());
    }

    private static List<String> sns(View tab, int count) {
        // Waits for exactly count orders, then reads them again for the caller.
        waitFor(() -> sns(tab).size() == count);
        return sns(tab);
    }

    private static JsonArray myReviews(String session) throws IOException {
        // Reads the user's reviews straight from the server, to check what a UI action stored.
        return call("index/reqReviewList", "{}", session).getAsJsonArray("data");
    }

    @Test
    public void eachOrderIsFoundUnderItsStatusTab() throws Exception {
        String session = login("13800000021");
        int to = address(session, "张三", true);
        // Four orders meant for four states: 1051 left unpaid, 5021 twice with the second shipped
        // by the server, and 5041 placed with receiver 0, which is expected under the review tab.
        String unpaid = order(session, 1051, 1, to);
        String toShip = order(session, 5021, 1, to);
        String shipped = order(session, 5021, 1, to);
        server.ship(shipped);
        String done = order(session, 5041, 1, 0);

        View all = orders("0").findViewById(R.id.fl_content);
        // The all tab lists the newest order first.
        assertEquals(Arrays.asList(done, shipped, toShip, unpaid), sns(all, 4));
        // byIndex[i-1] is the single order expected on tab i; for example, tab 2 holds toShip.
        String[] byIndex = {unpaid, toShip, shipped};
        for (int i = 1; i <= 3; i++) {
            assertEquals(Collections.singletonList(byIndex[i - 1]), sns(orders("" + i).findViewById(R.id.fl_content), 1));
        }
        // Tab 4 is reached by clicking from tab 3, not through the index extra.
        OrderAllActivity activity = orders("3");
        ((RadioGroup) activity.findViewById(R.id.rg_tabs)).getChildAt(4).performClick();
        assertEquals(Collections.singletonList(done), sns(viewOf(activity, OrderCommentFragment.class), 1));
    }

    /** A row's 合计 is its whole order's, in money and points: one item twice, two items, points only. */
    @Test
    public void eachRowTotalsItsWholeOrder() throws Exception {
        String session = login("13800000024");
        int to = address(session, "张三", true);
        // Three orders: 1011 twice, a cart checkout of 1011 and 1021 once each, and 5041 twice
        // paid in points. Each order's row should read two items.
        order(session, 1011, 2, to);
        addToCart(session, 1011, 1);
        addToCart(session, 1021, 1);
        call("index/reqCreatOrder", "{\"receiverId\":" + to + "}", session);
        order(session, 5041, 2, 0);
        View all = viewOf(orders("0"), OrderAllFragment.class);
        // Waits for all three orders before layout, so their rows exist as children.
        sns(all, 3);
        // An ExpandableListView creates child views only during layout, so getChildAt would find
        // nothing without it.
        ExpandableListView list = layOut((ExpandableListView) all.findViewById(R.id.elv_shopping_car));
        List<String> totals = new ArrayList<>();
        // Store, item and footer views are mixed among the children. Only views with a visible
        // tv_total are collected, and exactly one total is expected per order whatever its item
        // count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View total = list.getChildAt(i).findViewById(R.id.tv_total);
            if (total != null && total.getVisibility() == View.VISIBLE) totals.add(text(list.getChildAt(i), R.id.tv_total));
        }
        // Newest first. 1011 at ￥39.9 bought twice gives ￥79.8, and 1011 plus 1021 gives ￥69.8.
        assertEquals(Arrays.asList("共计2件商品  合计：100百豆", "共计2件商品  合计：￥69.8", "共计2件商品  合计：￥79.8"), totals);
    }

    @Test
    public void loadMoreAddsTheNextPage() throws Exception {
        String session = login("13800000022");
        int to = address(session, "张三", true);
        // 51 orders, one more than a first page of 50.
        for (int i = 0; i < 51; i++) order(session, 1051, 1, to);
        View all = viewOf(orders("0"), OrderAllFragment.class);
        sns(all, 50);
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Counting distinct sns catches a second page that repeats orders from the first.
        assertEquals(51, sns(all, 51).stream().distinct().count());
    }

    @Test
    public void reviewABoughtProductThenDeleteItFromMyReviews() throws Exception {
        String session = login("13800000023");
        String sn = order(session, 5041, 1, 0);
        View all = viewOf(orders("0"), OrderAllFragment.class);
        sns(all, 1);
        ExpandableListView list = layOut((ExpandableListView) all.findViewById(R.id.elv_shopping_car));
        // Child 1 is expected to be the order's item row, which carries tv_evaluate.
        list.getChildAt(1).findViewById(R.id.tv_evaluate).performClick();
        // The click starts CommentActivity with the product name as the name extra.
        Intent next = started(CommentActivity.class);
        assertEquals("鲜榨果汁", next.getStringExtra("name"));

        CommentActivity comment = open(CommentActivity.class, next);
        tap(comment.findViewById(R.id.tv_commit));
        // Submitting with empty content is answered with a toast.
        assertEquals("请填写评价内容", toast());
        ((EditText) comment.findViewById(R.id.edt_content)).setText("很新鲜");
        comment.findViewById(R.id.tv_commit).performClick();
        // The screen finishing marks the review as accepted; the server then lists it first and
        // reports the order as reviewed.
        waitFor(comment::isFinishing);
        assertEquals("很新鲜", myReviews(session).get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(detail(session, sn).get("isReviewed").getAsBoolean());

        // Reopening with the same intent targets the same order again; the server refuses, and the
        // screen stays open.
        CommentActivity again = open(CommentActivity.class, next);
        ((EditText) again.findViewById(R.id.edt_content)).setText("再评一次");
        again.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "该订单已评价".equals(toast()));
        assertFalse(again.isFinishing());

        JsonObject other = detail(session, order(session, 5041, 1, 0));
        // A second review is added directly through the server, so My Reviews shows two rows.
        call("user/toEvaluation", "{\"orderId\":" + other.get("id") + ",\"content\":\"还行\"}", session);
        MyEvaluationActivity mine = open(MyEvaluationActivity.class, new Intent());
        RecyclerView reviews = mine.findViewById(R.id.recyclerview);
        waitFor(() -> count(reviews) == 2);
        // Deletes row 0. The remaining row reads 很新鲜, so row 0 was the newer review, 还行.
        row(reviews, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> "评价删除成功".equals(toast()) && count(reviews) == 1);
        assertEquals("很新鲜", text(row(reviews, 0), R.id.tv_context));
        // The server also holds only one review afterwards.
        assertEquals(1, myReviews(session).size());

        // Another's review: the server refuses, and the row stays.
        MyEvaluationActivity product = open(MyEvaluationActivity.class, new Intent().putExtra("productId", "101"));
        RecyclerView theirs = product.findViewById(R.id.recyclerview);
        // With a productId extra, the screen lists that product's reviews, two of them here.
        waitFor(() -> count(theirs) == 2);
        row(theirs, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> "评价不存在".equals(toast()));
        assertEquals(2, count(theirs));
    }

    /** A row bound again to a review with no name or text shows none of the last one's. */
    @Test
    public void aReboundRowShowsOnlyItsOwnReview() {
        MyReviewAdapter adapter = new MyReviewAdapter(RuntimeEnvironment.getApplication());
        // The first review is filled; the second is an empty object, so its username and content
        // are both absent.
        adapter.addData(new Gson().fromJson("{\"data\":[{\"username\":\"陈**\",\"content\":\"很脆\"},{}]}", ReviewListBean.class).getData());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Joining both texts checks that both are empty in one assertion.
        assertEquals("", text(row.itemView, R.id.tv_name) + text(row.itemView, R.id.tv_context));
    }

    @Test
    public void aDeleteThatCannotReachTheServerHidesTheLoading() throws Exception {
        String session = login("13800000025");
        JsonObject done = detail(session, order(session, 5041, 1, 0));
        call("user/toEvaluation", "{\"orderId\":" + done.get("id") + ",\"content\":\"很新鲜\"}", session);
        RecyclerView reviews = open(MyEvaluationActivity.class, new Intent()).findViewById(R.id.recyclerview);
        waitFor(() -> count(reviews) == 1);
        // The server is stopped after the list has loaded, so only the delete request fails.
        server.stop();
        row(reviews, 0).findViewById(R.id.iv_delete).performClick();
        // Taken right after the click, the latest dialog is the loading dialog the delete shows.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }
}
