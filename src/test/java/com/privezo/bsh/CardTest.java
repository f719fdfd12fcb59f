/*
 * Drives the card screens against the stub server. Each test logs in, finds a card by title in the
 * server's card list and opens CardDetailActivity with that card's id and a statue extra. It then
 * taps 使用 and the confirm dialog, and, for the stored-value card, fills in the amount dialog, a
 * DialogFragment tagged "card". Helpers run in that order: use opens the confirm dialog, and
 * amountDialog waits for the fragment that confirming adds. Outcomes are checked on the screen and
 * again on the server through direct calls.
 */
package com.privezo.bsh;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privezo.bsh.ui.activity.CardDetailActivity;
import com.privezo.bsh.ui.activity.CardUseActivity;
import com.privezo.bsh.ui.activity.MyCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A card's detail and its use (CardDetailActivity, SmartDialog, EditAbleDialog). */
public class CardTest extends AppTestBase {

    /** Taps 使用 and answers the confirm dialog with the button labelled answer. */
    private static void use(CardDetailActivity a, String answer) {
        tap(a.findViewById(R.id.tv_use));
        // withText finds the button by its label, and performClick returns true only when the view
        // has a click listener, so a label with nothing behind it fails here.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer).performClick());
        // One idle pass lets the work posted by the click run before the caller looks for the next
        // dialog or result.
        waitFor(() -> true);
    }

    /** The amount dialog EditAbleDialog, once shown. */
    private static Dialog amountDialog(CardDetailActivity a) {
        // The fragment is added through a transaction, so it can be missing right after the tap;
        // this waits until it is attached.
        waitFor(() -> a.getFragmentManager().findFragmentByTag("card") != null);
        return ((DialogFragment) a.getFragmentManager().findFragmentByTag("card")).getDialog();
    }

    private static JsonObject card(String session, String title) throws IOException {
        // The card list sits at data.data in the answer; the first card whose ticketTitle matches
        // is used.
        for (JsonElement c : call("user/reqCards", "{}", session).getAsJsonObject("data").getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("ticketTitle").getAsString().equals(title)) return c.getAsJsonObject();
        }
        throw new AssertionError(title);
    }

    private static CardDetailActivity detailOf(JsonObject card, String statue) {
        CardDetailActivity a = open(CardDetailActivity.class, new Intent()
                .putExtra("cardId", card.get("id").getAsString()).putExtra("statue", statue));
        // The name is filled only when the detail answer arrives, so matching it means the screen
        // has loaded.
        waitFor(() -> text(a, R.id.tv_cardName).equals(card.get("ticketTitle").getAsString()));
        return a;
    }

    @Test
    public void storedValueCardIsSpentAndTheUsableCardsReload() throws IOException {
        login(PHONE);
        MyCardActivity cards = open(MyCardActivity.class, new Intent());
        RecyclerView list = cards.findViewById(R.id.recyclerview);
        // This phone holds four usable cards, and row 0 is the stored-value card, opened with
        // statue "1".
        waitFor(() -> count(list) == 4);
        row(list, 0).performClick();
        Intent next = started(CardDetailActivity.class);
        assertEquals("1", next.getStringExtra("statue"));
        CardDetailActivity a = open(CardDetailActivity.class, next);
        waitFor(() -> text(a, R.id.tv_textInter).equals("200.0"));
        assertEquals("鲜果时光储值卡", text(a, R.id.tv_cardName));
        assertEquals("元", text(a, R.id.tv_textAfter));

        use(a, "确定");
        Dialog amount = amountDialog(a);
        ((EditText) amount.findViewById(R.id.edt_money)).setText("200");
        // Spending the whole 200 balance leaves the detail showing 0.0.
        tap(amount.findViewById(R.id.tv_sure));
        waitFor(() -> text(a, R.id.tv_textInter).equals("0.0"));
        assertEquals("卡券试用成功！", toast());
        // The card list screen is still open underneath, and it reloads to three rows once the
        // spent card drops out.
        waitFor(() -> count(list) == 3);

        tap(a.findViewById(R.id.ll_details));
        next = started(CardUseActivity.class);
        assertEquals("储值卡", next.getStringExtra("cardType"));
        CardUseActivity uses = open(CardUseActivity.class, next);
        RecyclerView records = uses.findViewById(R.id.recyclerview);
        // The single record is the spend made above.
        waitFor(() -> count(records) == 1);
    }

    /** A counted card is used on confirm and not on cancel; an amount over the balance or a cancelled amount spends nothing. */
    @Test
    public void cancelOrTooLargeAnAmountUsesNothing() throws IOException {
        String s = login(PHONE);
        // The stored-value card first: every open detail screen takes the amount dialog's answer.
        CardDetailActivity stored = detailOf(card(s, "鲜果时光储值卡"), "1");
        use(stored, "确定");
        Dialog amount = amountDialog(stored);
        ((EditText) amount.findViewById(R.id.edt_money)).setText("500");
        // 500 is more than the 200 balance, so the amount is refused with 余额不足.
        tap(amount.findViewById(R.id.tv_sure));
        waitFor(() -> "余额不足".equals(toast()));
        use(stored, "确定");
        tap(amountDialog(stored).findViewById(R.id.tv_cancle));
        // Neither the refused amount nor the cancelled dialog changed the balance on the server or
        // on screen.
        assertEquals(200.0, card(s, "鲜果时光储值卡").get("leftMoney").getAsDouble(), 0);
        assertEquals("200.0", text(stored, R.id.tv_textInter));

        CardDetailActivity times = detailOf(card(s, "洗车次卡"), "1");
        // A counted card shows its remaining times and does not open the amount dialog.
        assertEquals("5", text(times, R.id.tv_textInter));
        use(times, "取消");
        assertEquals(5, card(s, "洗车次卡").get("times").getAsInt());
        use(times, "确定");
        // Confirming spends one use, 5 to 4, with no amount asked.
        waitFor(() -> text(times, R.id.tv_textInter).equals("4"));
    }

    /** A used-up card shows as used and offers no use. */
    @Test
    public void usedUpCardOffersNoUse() throws IOException {
        String s = login(PHONE);
        // Statue "3" opens the card as used up.
        CardDetailActivity a = detailOf(card(s, "咖啡次卡"), "3");
        assertEquals(View.GONE, a.findViewById(R.id.tv_use).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_expired).getVisibility());
        assertEquals("0", text(a, R.id.tv_textInter));
    }
}
