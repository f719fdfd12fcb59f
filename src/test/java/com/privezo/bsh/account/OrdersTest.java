package com.privezo.bsh.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.ui.activity.CommentActivity;
import com.privezo.bsh.ui.activity.MyEvaluationActivity;
import com.privezo.bsh.ui.activity.OrderAllActivity;
import com.privezo.bsh.ui.adapter.OrderListAdapter;
import com.privezo.bsh.ui.fragmnet.OrderAllFragment;
import com.privezo.bsh.ui.fragmnet.OrderCommentFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21 (orders by status, paged), 23 (review a bought product) and 24 (my reviews, delete one). */
public class OrdersTest extends AccountTestBase {

    private static OrderAllActivity orders(String index) {
        return Robolectric.buildActivity(OrderAllActivity.class, new Intent().putExtra("index", index)).setup().get();
    }

    /** The sns the order list of a tab's fragment view holds. */
    private static List<String> sns(View tab) {
        OrderListAdapter adapter = (OrderListAdapter) ((ExpandableListView) tab.findViewById(R.id.elv_shopping_car))
                .getExpandableListAdapter();
        return adapter.getData().stream().map(OrderBean.DataBean.OrdersBean::getSn).collect(Collectors.toList());
    }

    private static List<String> sns(View tab, int count) {
        waitFor(() -> sns(tab).size() == count);
        return sns(tab);
    }

    private static JsonArray myReviews(String session) throws IOException {
        return call("index/reqReviewList", "{}", session).getAsJsonArray("data");
    }

    @Test
    public void eachOrderIsFoundUnderItsStatusTab() throws Exception {
        String session = login("13800000021");
        int to = address(session, "张三", true);
        String unpaid = order(session, 1051, 1, to);
        String toShip = order(session, 5021, 1, to);
        String shipped = order(session, 5021, 1, to);
        server.ship(shipped);
        String done = order(session, 5041, 1, 0);

        View all = orders("0").findViewById(R.id.fl_content);
        assertEquals(Arrays.asList(done, shipped, toShip, unpaid), sns(all, 4));
        String[] byIndex = {unpaid, toShip, shipped};
        for (int i = 1; i <= 3; i++) {
            assertEquals(Collections.singletonList(byIndex[i - 1]), sns(orders("" + i).findViewById(R.id.fl_content), 1));
        }
        OrderAllActivity activity = orders("3");
        ((RadioGroup) activity.findViewById(R.id.rg_tabs)).getChildAt(4).performClick();
        assertEquals(Collections.singletonList(done), sns(viewOf(activity, OrderCommentFragment.class), 1));
    }

    @Test
    public void loadMoreAddsTheNextPage() throws Exception {
        String session = login("13800000022");
        int to = address(session, "张三", true);
        for (int i = 0; i < 51; i++) order(session, 1051, 1, to);
        View all = viewOf(orders("0"), OrderAllFragment.class);
        sns(all, 50);
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertEquals(51, sns(all, 51).stream().distinct().count());
    }

    @Test
    public void reviewABoughtProductThenDeleteItFromMyReviews() throws Exception {
        String session = login("13800000023");
        String sn = order(session, 5041, 1, 0);
        OrderAllActivity activity = orders("0");
        View all = viewOf(activity, OrderAllFragment.class);
        sns(all, 1);
        ExpandableListView list = laidOut((ExpandableListView) all.findViewById(R.id.elv_shopping_car));
        list.getChildAt(1).findViewById(R.id.tv_evaluate).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("鲜榨果汁", next.getStringExtra("name"));

        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        comment.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((EditText) comment.findViewById(R.id.edt_content)).setText("很新鲜");
        comment.findViewById(R.id.tv_commit).performClick();
        waitFor(comment::isFinishing);
        assertEquals("很新鲜", myReviews(session).get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(detail(session, sn).get("isReviewed").getAsBoolean());

        CommentActivity again = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        ((EditText) again.findViewById(R.id.edt_content)).setText("再评一次");
        again.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        JsonObject other = detail(session, order(session, 5041, 1, 0));
        call("user/toEvaluation", "{\"orderId\":" + other.get("id") + ",\"content\":\"还行\"}", session);
        MyEvaluationActivity mine = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        RecyclerView reviews = mine.findViewById(R.id.recyclerview);
        waitFor(() -> reviews.getAdapter().getItemCount() == 2);
        row(reviews, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> "评价删除成功".equals(ShadowToast.getTextOfLatestToast()) && reviews.getAdapter().getItemCount() == 1);
        assertEquals("很新鲜", ((TextView) row(reviews, 0).findViewById(R.id.tv_context)).getText().toString());
        assertEquals(1, myReviews(session).size());
    }
}
