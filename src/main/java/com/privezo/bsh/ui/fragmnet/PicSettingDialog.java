/*
 * Shows a dialog anchored to the bottom of the screen, spanning its full width, with photo, camera
 * and cancel options. Each tap posts a MessageEvent on the default EventBus, with code 101, 102 or
 * 103 and a matching tag, and leaves the response to subscribers; none of the taps closes the
 * dialog here. The window is built in onCreateDialog and the fields are bound against the dialog
 * itself.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PicSettingDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;

    @Override
    public void onClick(View view) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is non-null here when the fragment is shown as a dialog, because
        // DialogFragment calls onCreateDialog before onCreateView.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.draw_black_transparent_half);
        // The inherited Fragment implementation returns null, so the content set in onCreateDialog
        // stays the dialog's view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Android requires window features to be requested before content is added, so this must
        // precede setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_picsetting);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width turns the default centered window into a
        // full-width sheet at the bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Binding against the dialog works because its content view holds the three option views.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_photo, R.id.tv_camera, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // Subscribers tell the choices apart by code: 101 photo, 102 camera, 103 cancel.
        switch (view.getId()) {
            case R.id.tv_photo:
                EventBus.getDefault().post(new MessageEvent(101, "photo"));
                break;
            case R.id.tv_camera:
                EventBus.getDefault().post(new MessageEvent(102, "camera"));
                break;
            case R.id.tv_cancle:
                EventBus.getDefault().post(new MessageEvent(103, "cancle"));
                break;
        }
    }
}
