/*
 * Asks the user to confirm a points exchange in a full-width dialog at the bottom of the screen.
 * onCreate reads a PerOrderBean from the "orderBean" argument, onCreateDialog builds the window
 * and binds the three views, and onActivityCreated, which runs after both, fills in the cost and
 * the user's points. Confirming posts MessageEvent 2103 on the default EventBus and closes the
 * dialog.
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
import com.privezo.bsh.entity.resbean.PerOrderBean;

import org.greenrobot.eventbus.EventBus;

public class RedemptionDialog extends DialogFragment {

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_userPoint)
    TextView tvUserPoint;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private PerOrderBean orderBean;
    private PerOrderBean.DataBean dataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable returns null when the key is absent, which makes onActivityCreated leave
        // both texts as in the layout.
        orderBean = (PerOrderBean) getArguments().getSerializable("orderBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Relies on onCreateDialog having already run, which DialogFragment ensures before
        // onCreateView when shown as a dialog.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.draw_black_transparent_half);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The title feature has to be removed before content is set, as Android rejects feature
        // requests after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_redemption);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a bean both texts keep their layout values, but the confirm button still works.
        if (orderBean == null)
            return;

        dataBean = orderBean.getData();
        // The cost is cast to int and given a leading minus, so a cost of 50 reads -50.
        tvPoint.setText("-" + (int) dataBean.getExchangePoint());
        tvUserPoint.setText(dataBean.getOwnerPoint());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Posting before dismiss sends the event while the dialog is still open;
                // subscribers react to code 2103.
                EventBus.getDefault().post(new MessageEvent(2103, "确认兑换"));
                dismiss();
                break;
        }
    }
}
