/*
 * Shows a centered update prompt without a title bar and reports the user's choice through
 * EventBus instead of acting on it. onCreateDialog builds the Dialog, sets its layout and binds
 * the views to it. onCreateView then reads the "isForce" argument, and onResume uses it to choose
 * between forced and optional mode. Callers must set an arguments Bundle before showing the
 * dialog, because getArguments() is dereferenced without a check.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class UpdateDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private Dialog dialog;
    private String isForce;
    /**
     * Only the exact string "true" selects forced mode; null, "false" or "TRUE" all give the
     * optional mode, and equals on the constant stays correct when isForce is null.
     */
    private static final String FORCE_UPDATE = "true";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is non-null here because DialogFragment runs onCreateDialog before
        // onCreateView.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.draw_black_transparent_half);
        // onResume reads this value, and it runs after onCreateView, so the mode is known by the
        // time the buttons are configured.
        isForce = getArguments().getString("isForce");
        // The visible content comes from setContentView in onCreateDialog, not from a view
        // returned here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Views are looked up in the dialog's content because the layout was set on the Dialog,
        // not on a fragment view; this also wires both buttons to onViewClicked.
        ButterKnife.bind(this, dialog);
        return dialog;
    }
    /*当isForce为true时，强制更新，cancle按钮隐藏，并且点击外部和返回键无效
    当isForce为false时，为一般更新，点击外部取消*/
    @Override
    public void onResume() {
        super.onResume();
        if (FORCE_UPDATE.equals(isForce)) {
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            btnCancle.setVisibility(View.GONE);
        } else {
            dialog.setCanceledOnTouchOutside(true);
            btnCancle.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_cancle, R.id.btn_ok})
    public void onViewClicked(View view) {
        // The dialog is not dismissed here; subscribers tell the choices apart by code, 1 for
        // cancel and 2 for confirm, and decide what happens next.
        switch (view.getId()) {
            case R.id.btn_cancle:{
                EventBus.getDefault().post(new MessageEvent<String>(1, "cancle"));
                break;
            }
            case R.id.btn_ok:{
                EventBus.getDefault().post(new MessageEvent<String>(2, "sure"));
                break;
            }
        }
    }

    /**
     * Left empty; button clicks reach onViewClicked through the ButterKnife bindings, not through
     * this listener.
     */
    @Override
    public void onClick(View view) {

    }
}
