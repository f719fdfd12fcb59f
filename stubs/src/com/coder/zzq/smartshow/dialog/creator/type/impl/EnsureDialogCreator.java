/* Stand-in for SmartShow (com.coder.zzq.smartshow), not served by any registry reachable here;
   written from the app's calls. */
package com.coder.zzq.smartshow.dialog.creator.type.impl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;

/**
 * Makes a dialog showing a message above a cancel button (left) and a confirm button (right).
 */
public class EnsureDialogCreator {
    private CharSequence message;
    private CharSequence confirmText;
    private CharSequence cancelText;
    private DialogBtnClickListener confirmListener;
    private DialogBtnClickListener cancelListener;

    public EnsureDialogCreator message(CharSequence message) {
        this.message = message;
        return this;
    }

    public EnsureDialogCreator confirmBtn(CharSequence text, DialogBtnClickListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    public EnsureDialogCreator cancelBtn(CharSequence text, DialogBtnClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    public Dialog createDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(pad * 17);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextSize(16);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(activity);
        root.addView(buttons);
        addButton(buttons, dialog, cancelText, cancelListener, 0, Color.GRAY, pad);
        addButton(buttons, dialog, confirmText, confirmListener, 1, 0xFFFF6600, pad);
        dialog.setContentView(root);
        return dialog;
    }

    private void addButton(LinearLayout buttons, Dialog dialog, CharSequence label,
                           DialogBtnClickListener listener, int index, int color, int pad) {
        TextView button = new TextView(dialog.getContext());
        button.setText(label);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(v -> listener.onBtnClick(dialog, index, null));
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
