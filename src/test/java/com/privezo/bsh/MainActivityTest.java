/*
 * Checks MainActivity's tab bar: each tab sets the shared header title and shows or hides the
 * city, search and manage views, and the back key exits only on its second press.
 */
package com.privezo.bsh;

import android.view.View;
import android.widget.TextView;

import com.privezo.bsh.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsChangeTheHeaderAndBackTwiceExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_title);
        View city = activity.findViewById(R.id.ll_location), search = activity.findViewById(R.id.iv_search),
                manage = activity.findViewById(R.id.tv_manage);
        // The shop tab is selected at start, with the city view gone and search shown.
        assertEquals("商城", title.getText().toString());
        assertEquals(View.GONE, city.getVisibility());
        assertEquals(View.VISIBLE, search.getVisibility());
        activity.findViewById(R.id.record_tab).performClick();
        assertEquals("特惠", title.getText().toString());
        assertEquals(View.VISIBLE, city.getVisibility());
        activity.findViewById(R.id.settings_tab).performClick();
        // Unlike the other tabs, the 我的 header is read only after a waitFor pass.
        waitFor(() -> true);
        assertEquals("我的", title.getText().toString());
        assertEquals(View.GONE, search.getVisibility());
        activity.findViewById(R.id.contact_tab).performClick();
        assertEquals("购物车", title.getText().toString());
        // The cart tab shows the manage view, labelled 编辑.
        assertEquals(View.VISIBLE, manage.getVisibility());
        assertEquals("编辑", ((TextView) manage).getText().toString());
        activity.onBackPressed();
        // The first back press keeps the activity open; only the second finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
