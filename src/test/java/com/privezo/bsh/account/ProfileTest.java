/*
 * Exercises the profile tab of MainActivity and the screens it opens. Each test logs in, opens
 * MainActivity, switches to the profile tab and waits for the user's name. It then clicks through
 * to settings, profile info or points, opening each activity from the intent the click recorded.
 * Dialogs are found through Robolectric's ShadowDialog, which is reset between dialogs so that the
 * latest one is the one just shown. Downloads are counted through ShadowDownloadManager.
 */
package com.privezo.bsh.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.privezo.bsh.AppTestBase;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.IntegralActivity;
import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.ui.activity.SettingActivity;
import com.privezo.bsh.ui.activity.UserInfoActivity;
import com.privezo.bsh.ui.fragmnet.UserFragment;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (update, log out), profile info and my points. */
public class ProfileTest extends AppTestBase {

    /** The 我的 tab of a fresh MainActivity, once the user's name is shown. */
    private View profile(MainActivity main, String name) {
        main.findViewById(R.id.settings_tab).performClick();
        View user = viewOf(main, UserFragment.class);
        // The name arrives from the server, so its appearance shows that the profile has loaded.
        waitFor(() -> name.equals(text(user, R.id.tv_name)));
        return user;
    }

    private static Dialog shownDialog() {
        // Requires a dialog that is both created and showing, so a dismissed earlier dialog is not
        // returned; callers reset ShadowDialog before the next one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsUpdateDialogDownloadsOrClosesAndLogOutClearsTheProfile() throws Exception {
        login("13800000001");
        MainActivity main = open(MainActivity.class, new Intent());
        View user = profile(main, "用户0001");
        user.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = open(SettingActivity.class, started(SettingActivity.class));
        // The shadow records every request enqueued with the download service.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE));

        settings.findViewById(R.id.tv_update).performClick();
        Dialog update = shownDialog();
        // A normal update dialog shows the cancel button, and cancelling enqueues no download.
        assertEquals(View.VISIBLE, update.findViewById(R.id.btn_cancle).getVisibility());
        update.findViewById(R.id.btn_cancle).performClick();
        waitFor(() -> !update.isShowing());
        assertEquals(0, downloads.getRequestCount());

        // Reset so that shownDialog cannot return the dialog that was just closed.
        ShadowDialog.reset();
        settings.findViewById(R.id.tv_update).performClick();
        Dialog again = shownDialog();
        again.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> !again.isShowing());
        assertEquals(1, downloads.getRequestCount());
        // The id of the enqueued download is read back from preferences under the key plato and
        // must point at an apk request.
        long id = (Long) SpUtils.getParam(AppUtils.getContext(), "plato", 0L);
        assertTrue(shadowOf(downloads.getRequest(id)).getUri().toString().endsWith(".apk"));

        // A forced update has no cancel button and stays through the back key.
        ShadowDialog.reset();
        // Calling showUpdate with "true" directly produces the forced variant.
        settings.showUpdate("true");
        Dialog forced = shownDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.btn_cancle).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());

        settings.findViewById(R.id.tv_logout).performClick();
        // Logging out finishes settings, resets the name on the still-live profile tab and clears
        // the session.
        assertTrue(settings.isFinishing());
        assertEquals("------", text(user, R.id.tv_name));
        // The default x makes a missing key fail this check; only a stored empty string passes.
        assertEquals("", SpUtils.getParam(AppUtils.getContext(), "session", "x"));
    }

    @Test
    public void profileInfoPictureDialogAndBirthday() throws Exception {
        login("13800000004");
        MainActivity main = open(MainActivity.class, new Intent());
        profile(main, "用户0004").findViewById(R.id.rl_info).performClick();
        UserInfoActivity info = open(UserInfoActivity.class, started(UserInfoActivity.class));

        // Paired arrays: clicking choices[i] in the picture dialog should start an intent with
        // actions[i], and cancel should start nothing.
        String[] actions = {Intent.ACTION_PICK, MediaStore.ACTION_IMAGE_CAPTURE, null};
        int[] choices = {R.id.tv_photo, R.id.tv_camera, R.id.tv_cancle};
        Intent camera = null;
        for (int i = 0; i < choices.length; i++) {
            info.findViewById(R.id.rl_headPic).performClick();
            Dialog pic = shownDialog();
            pic.findViewById(choices[i]).performClick();
            waitFor(() -> !pic.isShowing());
            Intent started = nextStarted();
            if (actions[i] == null) assertNull(started);
            else assertEquals(actions[i], started.getAction());
            // The camera intent is kept so that a result can be delivered to it.
            if (i == 1) camera = started;
            ShadowDialog.reset();
        }
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Delivers a bitmap in the data extra as the camera result; the same bitmap object must
        // end up in the head image view.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.civ_headPic)).getDrawable()).getBitmap());

        info.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) shownDialog();
        // DatePicker months are 0-based, so month 4 is May and the label reads 1990-5-6.
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990-5-6".equals(text(info, R.id.tv_birthday)));
    }

    @Test
    public void myPointsShowTheBalance() throws Exception {
        login("13800000005");
        MainActivity main = open(MainActivity.class, new Intent());
        profile(main, "用户0005").findViewById(R.id.ll_point).performClick();
        // This user's points balance is expected to read 800.
        assertEquals("800", text(open(IntegralActivity.class, started(IntegralActivity.class)), R.id.tv_point));
    }
}
