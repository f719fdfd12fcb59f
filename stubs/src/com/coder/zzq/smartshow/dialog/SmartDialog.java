/* Stand-in for SmartShow (com.coder.zzq.smartshow), not served by any registry reachable here;
   written from the app's calls. */
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.coder.zzq.smartshow.dialog.creator.type.impl.EnsureDialogCreator;

/**
 * Shows the dialog its creator makes; when reused, the dialog made for the first show is shown again.
 */
public class SmartDialog {
    private final EnsureDialogCreator creator;
    private boolean reuse;
    private Dialog dialog;

    private SmartDialog(EnsureDialogCreator creator) {
        this.creator = creator;
    }

    public static SmartDialog newInstance(EnsureDialogCreator creator) {
        return new SmartDialog(creator);
    }

    public SmartDialog reuse(boolean reuse) {
        this.reuse = reuse;
        return this;
    }

    public void show(Activity activity) {
        if (dialog == null || !reuse) {
            dialog = creator.createDialog(activity);
        }
        dialog.show();
    }
}
