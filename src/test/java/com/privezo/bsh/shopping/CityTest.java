/*
 * Checks the city list: a city picked from MainActivity's header is stored under the cityId
 * preference and shown in the header, a letter of the index scrolls the list to its group, and the
 * index and groups are sorted. Each test waits for the server-filled list or index before reading
 * it.
 */
package com.privezo.bsh.shopping;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.CityListActivity;
import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Choosing the city from the header. */
public class CityTest extends AppTestBase {

    @Test
    public void aChosenCityIsStoredAndShownInTheHeader() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.tv_city).performClick();
        CityListActivity cities = open(CityListActivity.class, started(CityListActivity.class));
        RecyclerView list = cities.findViewById(R.id.recyclerview);
        waitFor(() -> row(list, R.id.tv_name, "北京市") != null);
        // The click is sent to the row's name view itself rather than to the row.
        row(list, R.id.tv_name, "北京市").findViewById(R.id.tv_name).performClick();
        assertTrue(cities.isFinishing());
        // The chosen city is stored as id 52; the empty default makes a missing value fail the
        // check.
        assertEquals("52", SpUtils.getParam(AppUtils.getContext(), "cityId", ""));
        // MainActivity's header shows the chosen name without being reopened.
        assertEquals("北京市", text(main, R.id.tv_city));
    }

    /** Small enough a screen that the list scrolls, so the first shown row is where a letter leads. */
    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void aLetterLeadsToTheFirstCityOfItsGroup() {
        CityListActivity cities = open(CityListActivity.class, new Intent());
        RecyclerView list = cities.findViewById(R.id.recyclerview);
        LinearLayout letters = cities.findViewById(R.id.ll_letters);
        // The index's first entry is not a letter (see the last test), so more than one child
        // means letters are present.
        waitFor(() -> letters.getChildCount() > 1);
        View b = null;
        for (int i = 0; i < letters.getChildCount(); i++) {
            if ("B".equals(((TextView) letters.getChildAt(i)).getText().toString())) b = letters.getChildAt(i);
        }
        // Fails here if the index has no B entry, before the click.
        assertNotNull(b);
        b.performClick();
        // A condition that holds at once still goes through waitFor, giving queued work such as
        // the scroll its turn before the position is read.
        waitFor(() -> true);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // The top visible row's letter must be B, so the row leading the B group is at the top.
        TextView shown = list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tv_letter);
        assertEquals("B", shown.getText().toString());
    }

    /** The letter index and the groups under it run A to Z, whatever order the server sends. */
    @Test
    public void lettersAndTheirGroupsRunAlphabetically() {
        CityListActivity cities = open(CityListActivity.class, new Intent());
        LinearLayout letters = cities.findViewById(R.id.ll_letters);
        waitFor(() -> letters.getChildCount() > 1);
        StringBuilder index = new StringBuilder();
        for (int i = 0; i < letters.getChildCount(); i++) index.append(((TextView) letters.getChildAt(i)).getText()).append(' ');
        // The 定位 entry comes first, then only letters that have cities, in order.
        assertEquals("定位 B C S X ", index.toString());
        RecyclerView list = cities.findViewById(R.id.recyclerview);
        StringBuilder names = new StringBuilder();
        // Row 0 is skipped; the six names fall two under B, one under C, one under S and two under
        // X.
        for (int i = 1; i <= 6; i++) names.append(text(row(list, i), R.id.tv_name)).append(' ');
        assertEquals("宝鸡市 北京市 成都市 上海市 西安市 咸阳市 ", names.toString());
    }
}
