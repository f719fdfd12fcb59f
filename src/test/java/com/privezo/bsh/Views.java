package com.privezo.bsh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** Reading and clicking screens in the tests. */
final class Views {

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the view out on a tall page, so every row of a list has its view. */
    static void layOut(View view) {
        view.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Clicks the view, then lets the main looper run: ButterKnife takes no second click before that. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and answers the screen it opened at once. */
    static Intent opens(View view) {
        click(view);
        return app().getNextStartedActivity();
    }

    /** Waits for the next screen opened, e.g. after a server's answer. */
    static Intent started() {
        AppTestBase.waitFor(() -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity();
    }

    /** Clicks the view and waits for a new toast; answers its text. */
    static String toast(View view) {
        int before = ShadowToast.shownToastCount();
        click(view);
        AppTestBase.waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the banner's first page. */
    static Intent clickBanner(View banner) {
        layOut(banner);
        return opens(((ViewPager) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
    }
}
