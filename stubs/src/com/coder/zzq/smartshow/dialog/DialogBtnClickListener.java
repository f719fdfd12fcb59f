/* Stand-in for SmartShow (com.coder.zzq.smartshow), not served by any registry reachable here. */
package com.coder.zzq.smartshow.dialog;

import android.app.Dialog;

/**
 * Called when a dialog button is tapped; the dialog stays open until the listener dismisses it.
 * index is 0 for the cancel button, 1 for the confirm button; data is null.
 */
public interface DialogBtnClickListener {
    void onBtnClick(Dialog dialog, int index, Object data);
}
