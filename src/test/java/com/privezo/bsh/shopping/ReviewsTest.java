/*
 * Checks a product's reviews and questions: tests post data to the server through call, open the
 * product page, follow its links and count rows as pages load. pages needs a first page of exactly
 * ten rows and a load-more bringing the rest, so each paging test posts enough for two pages. One
 * test binds AdvisoryAdapter directly to check that a reused row is cleared, and another stops the
 * server to check that failed loads hide the loading dialog.
 */
package com.privezo.bsh.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.ui.activity.AdvisoryActivity;
import com.privezo.bsh.ui.activity.AskActivity;
import com.privezo.bsh.ui.activity.EvaluationActivity;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.adapter.AdvisoryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A product's reviews and questions, page by page, and asking a question. */
public class ReviewsTest extends AppTestBase {

    private GoodsActivity product(String id, String name) {
        GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("productId", id));
        // Waits for the product's name, so the page has loaded before its links are tapped.
        waitFor(() -> text(goods, R.id.tv_name).equals(name));
        return goods;
    }

    /** Shows the first page, then the load-more brings the rest. */
    private static void pages(RecyclerView list, SmartRefreshLayout refresh, int total) {
        // Ten is the first page; a total of ten or fewer would never reach the load-more.
        waitFor(() -> count(list) == 10);
        refresh.autoLoadMore();
        waitFor(() -> count(list) == total);
    }

    @Test
    public void reviewsComePageByPage() throws IOException {
        String s = login(PHONE);
        // Eleven points-only orders of the juice, each done at once and reviewed.
        for (int i = 1; i <= 11; i++) {
            // order returns the order number; detail gives the order's JSON, from which the
            // numeric id that toEvaluation needs is read.
            int id = detail(s, order(s, 5041, 1, 0)).get("id").getAsInt();
            call("user/toEvaluation", "{\"orderId\":" + id + ",\"content\":\"好喝" + i + "\"}", s);
        }
        GoodsActivity goods = product("504", "鲜榨果汁");
        tap(goods, R.id.tv_moreEval);
        EvaluationActivity reviews = open(EvaluationActivity.class, started(EvaluationActivity.class));
        // Eleven reviews: ten on the first page, one on the second.
        pages(reviews.findViewById(R.id.recyclerview), reviews.findViewById(R.id.refreshLayout), 11);
    }

    @Test
    public void questionsComePageByPage() throws IOException {
        String s = login(PHONE);
        // Eleven questions on product 101, each with its own number in the text.
        for (int i = 1; i <= 11; i++) call("index/reqCimmitAsk", "{\"productId\":\"101\",\"content\":\"问题" + i + "\"}", s);
        GoodsActivity goods = product("101", "陕西红富士苹果");
        tap(goods, R.id.tv_moreAdv);
        AdvisoryActivity questions = open(AdvisoryActivity.class, started(AdvisoryActivity.class));
        // The seed's question makes twelve.
        pages(questions.findViewById(R.id.recyclerview), questions.findViewById(R.id.refreshLayout), 12);
    }

    /** Every reply shows, one or several, on the product page and in 更多咨询. */
    @Test
    public void answeredQuestionsShowAllTheirReplies() {
        // Each case holds the product id, the name to wait for and the exact reply text: every
        // reply is followed by a newline, a space and 【追评】, so one reply gives "周末节假日通用\n 【追评】"
        // and two give both in turn.
        String[][] cases = {{"501", "火锅双人餐券", "周末节假日通用\n 【追评】"},
                {"101", "陕西红富士苹果", "可以配送\n 【追评】一般当天送达\n 【追评】"}};
        for (String[] c : cases) {
            GoodsActivity goods = product(c[0], c[1]);
            RecyclerView onPage = goods.findViewById(R.id.rl_adv);
            waitFor(() -> count(onPage) == 1);
            assertEquals(c[2], text(row(onPage, 0), R.id.tv_answer));
            tap(goods, R.id.tv_moreAdv);
            AdvisoryActivity questions = open(AdvisoryActivity.class, started(AdvisoryActivity.class));
            RecyclerView all = questions.findViewById(R.id.recyclerview);
            waitFor(() -> count(all) == 1);
            // The same text is expected on the product page and in the full list.
            assertEquals(c[2], text(row(all, 0), R.id.tv_answer));
        }
    }

    @Test
    public void anEmptyQuestionIsRefusedAndAnAskedOneIsKept() throws IOException {
        String s = login(PHONE);
        GoodsActivity goods = product("101", "陕西红富士苹果");
        tap(goods, R.id.tv_ask);
        AskActivity ask = open(AskActivity.class, started(AskActivity.class));
        assertEquals("陕西红富士苹果", text(ask, R.id.tv_name));
        ((EditText) ask.findViewById(R.id.edt_content)).setText("   ");
        // Spaces alone count as empty: the commit is refused with a toast and the screen stays
        // open.
        tap(ask, R.id.tv_commit);
        assertEquals("请输入咨询内容", toast());
        assertFalse(ask.isFinishing());
        ((EditText) ask.findViewById(R.id.edt_content)).setText("能放多久？");
        tap(ask, R.id.tv_commit);
        waitFor(ask::isFinishing);
        // Reads 101's questions from the server; the one just asked must come first.
        JsonArray asked = call("index/reqAdvList", "{\"productId\":\"101\"}", s).getAsJsonArray("data");
        assertEquals("能放多久？", asked.get(0).getAsJsonObject().get("content").getAsString());
        // showedToast looks at every toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    /** A row bound again to a question with no reply shows none, not the last question's. */
    @Test
    public void aReboundRowShowsOnlyItsOwnReply() {
        AdvisoryAdapter adapter = new AdvisoryAdapter(RuntimeEnvironment.getApplication());
        // The first question has one reply and the second none, so binding both in turn to one row
        // tests reuse.
        adapter.addData(new Gson().fromJson("{\"data\":[{\"content\":\"送货吗？\",\"reply\":[\"可以配送\"]},"
                + "{\"content\":\"能放多久？\"}]}", AdvisoryBean.class).getData());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // The same holder is bound again to the second item, as a RecyclerView does when it
        // recycles a row.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.tv_answer));
    }

    /** Reviews and questions that cannot reach the server hide the loading. */
    @Test
    public void aFailedRequestHidesTheLoading() {
        // With the server stopped, every request of both screens fails.
        server.stop();
        open(EvaluationActivity.class, new Intent().putExtra("productId", "101"));
        // The latest dialog right after open is that screen's loading.
        Dialog reviews = ShadowDialog.getLatestDialog();
        waitFor(() -> !reviews.isShowing());
        open(AdvisoryActivity.class, new Intent().putExtra("productId", "101"));
        Dialog questions = ShadowDialog.getLatestDialog();
        waitFor(() -> !questions.isShowing());
    }
}
