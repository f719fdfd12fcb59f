/*
 * Drives the card screens against a test server. Each test seeds or changes a user's cards through
 * direct server calls made with that user's session, then opens the activities and reads their
 * lists only after the expected count has loaded, since loading is asynchronous. The first test
 * uses one count card five times and checks the usable, used and expired tabs; the second fills a
 * stored-value card's use history past one page. The third binds one view holder twice to check
 * that a card's empty fields clear.
 */
package com.privezo.bsh.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.CardBean;
import com.privezo.bsh.ui.activity.CardDetailActivity;
import com.privezo.bsh.ui.activity.CardUseActivity;
import com.privezo.bsh.ui.activity.MyCardActivity;
import com.privezo.bsh.ui.adapter.CardListAdapter;
import com.privezo.bsh.ui.adapter.InvalidCardAdapter;
import com.privezo.bsh.ui.fragmnet.EffectiveCardFragment;
import com.privezo.bsh.ui.fragmnet.InvalidCardFragment;
import com.privezo.bsh.ui.fragmnet.UsedCardFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** My cards by status, paged, and a card's use records, paged. */
public class CardsTest extends AppTestBase {

    /** The card titles a tab shows, once it shows count of them. */
    private static List<String> titles(View tab, int count) {
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // Blocks until the list holds exactly count rows, so it does not read a partial or earlier
        // load.
        waitFor(() -> count(list) == count);
        List<String> titles = new ArrayList<>();
        // Reads each title through the adapter's getCurrentItem rather than from laid-out child
        // views.
        for (int i = 0; i < count; i++) titles.add(((CardListAdapter) list.getAdapter()).getCurrentItem(i).getTicketTitle());
        return titles;
    }

    /** The id of the user's usable card whose field has the value. */
    private static String usableCard(String session, String field, String value) throws IOException {
        // Lists the cards with status 1 for the session's user and returns the id of the first
        // card whose field equals value.
        for (JsonElement c : call("user/reqCards", "{\"status\":\"1\"}", session).getAsJsonObject("data").getAsJsonArray("data")) {
            if (value.equals(c.getAsJsonObject().get(field).getAsString())) return c.getAsJsonObject().get("id").getAsString();
        }
        // Throws rather than returning null when no card matches, so a missing seed fails here
        // with the value in the message.
        throw new AssertionError("no card " + value);
    }

    @Test
    public void cardsByStatusAndAUsedUpCardMoves() throws Exception {
        String session = login("13800000041");
        String washes = usableCard(session, "ticketTitle", "洗车次卡");
        // Five toUseCard calls on the count card, after which the test expects it under the second
        // tab and no longer among the usable titles.
        for (int i = 0; i < 5; i++) call("user/toUseCard", "{\"id\":" + washes + "}", session);

        MyCardActivity cards = open(MyCardActivity.class, new Intent());
        View usable = viewOf(cards, EffectiveCardFragment.class);
        // The expected usable tab, in the order the adapter holds the cards.
        List<String> first = Arrays.asList("鲜果时光储值卡", "生活馆会员卡", "健身月卡");
        assertEquals(first, titles(usable, 3));
        SmartRefreshLayout more = usable.findViewById(R.id.refreshLayout);
        more.autoLoadMore();
        // autoLoadMore returns a boolean, so waitFor retries it until another load-more can start,
        // which means the first one has finished.
        waitFor(more::autoLoadMore);
        // After loading more, the list still holds the same three cards, so the extra page adds
        // nothing.
        assertEquals(first, titles(usable, 3));
        RadioGroup tabs = cards.findViewById(R.id.rg_tabs);
        // Clicking tab index 1 switches the shown fragment, and viewOf then finds the used-card
        // fragment's view.
        tabs.getChildAt(1).performClick();
        assertEquals(Arrays.asList("洗车次卡", "咖啡次卡"), titles(viewOf(cards, UsedCardFragment.class), 2));
        tabs.getChildAt(2).performClick();
        assertEquals(Collections.singletonList("秋季尝鲜卡"), titles(viewOf(cards, InvalidCardFragment.class), 1));
    }

    @Test
    public void useRecordsOfACardArePaged() throws Exception {
        String session = login("13800000042");
        String stored = usableCard(session, "ticketType", "STORAGE");
        for (int i = 0; i < 51; i++) call("user/toUseCard", "{\"id\":" + stored + ",\"amount\":\"1\"}", session);

        CardDetailActivity detail = open(CardDetailActivity.class, new Intent().putExtra("cardId", stored).putExtra("statue", "1"));
        waitFor(() -> "储值卡".equals(text(detail, R.id.tv_cardType)));
        detail.findViewById(R.id.ll_details).performClick();
        CardUseActivity uses = open(CardUseActivity.class, started(CardUseActivity.class));
        RecyclerView list = uses.findViewById(R.id.recyclerview);
        waitFor(() -> count(list) == 50);
        ((SmartRefreshLayout) uses.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> count(list) == 51);
    }

    /** A row bound again to an expired card with no title, store, type or number shows none of the last card's. */
    @Test
    public void aReboundRowShowsOnlyItsOwnCard() {
        InvalidCardAdapter adapter = new InvalidCardAdapter(RuntimeEnvironment.getApplication());
        // Parses two cards through CardBean as the app would. The first card has every field; the
        // second has only ticketType, so its title, store, type name and number are all absent.
        adapter.addData(new Gson().fromJson("{\"data\":{\"data\":[{\"ticketTitle\":\"秋季尝鲜卡\",\"storeName\":\"鲜果时光\","
                + "\"ticketTypeName\":\"期限卡\",\"cardNo\":\"6001\",\"ticketType\":\"TERM\"},{\"ticketType\":\"TERM\"}]}}",
                CardBean.class).getData().getData());
        // One holder is bound to both positions, the way RecyclerView reuses a row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // Binding position 1 onto the holder that showed position 0 must overwrite each text view,
        // not keep the old text.
        adapter.onBindViewHolder(row, 1);
        for (int id : new int[]{R.id.tv_cardName, R.id.tv_desc, R.id.tv_cardType, R.id.tv_cardNumber}) {
            assertEquals("", text(row.itemView, id));
        }
    }
}
