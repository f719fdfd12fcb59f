/*
 * A centred, title-less dialog with one text field and cancel and confirm buttons. It reports the
 * outcome over the default EventBus instead of through a listener. Cancel posts code 103 and
 * confirm posts code 104 with the trimmed field text, and both then close the dialog.
 */
package com.privezo.bsh.ui.fragmnet;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值
 */

public class EditAbleDialog extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment builds the dialog through onCreateDialog before calling onCreateView, so
        // getDialog() is already available here to restyle its window background.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.drawable.draw_black_transparent_half);
        // The default implementation returns no view, so the dialog keeps the content set in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content comes from dialog_edit_able. It must contain edt_money, tv_cancle and
        // tv_sure for the binding below to succeed.
        dialog.setContentView(R.layout.dialog_edit_able);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // The width wraps the content, and the gravity keeps the dialog centred on screen.
        wl.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Binds the annotated fields to the dialog's own views. These are separate from any
        // fragment view.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Subscribers tell cancel from confirm by the event code: 103 here, 104 below.
                EventBus.getDefault().post(new MessageEvent<String>(103, "cancle"));
                dismiss();
                break;
            case R.id.tv_sure:
                // Sends the trimmed entered text, which may be empty. Reading or checking it is
                // left to the subscriber.
                EventBus.getDefault().post(new MessageEvent<String>(104, edtMoney.getText().toString().trim()));
                dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
