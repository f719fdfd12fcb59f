/*
 * A full-width dialog at the bottom of the screen for choosing how many of a goods item to take.
 * The item arrives as a serialized GoodsInfoBean under the argument key "GoodBean" and fills the
 * image, the exchange points, the count and an optional purchase-limit label. Plus and minus keep
 * the count between 1 and the limit when the item is limited. Confirm stores the count on the item
 * and posts it over EventBus with code 4012, close posts code 4011, and both dismiss the dialog.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.resbean.GoodsInfoBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品规格
 */

public class FormatDialog extends DialogFragment {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private GoodsInfoBean.DataBean dataBean;
    private GoodsInfoBean infoBean;
    /**
     * The chosen quantity. It starts at 1, never goes below 1, and never goes above
     * getLimitAmount() when the item is limited.
     */
    private int currentNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be supplied. If they are absent, getArguments() is null and this line
        // throws.
        infoBean = (GoodsInfoBean) getArguments().getSerializable("GoodBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.drawable.draw_black_transparent_half);
        // The default implementation returns no view, so the dialog keeps the layout set in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_format);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity with full width makes the dialog sit as a sheet along the bottom edge.
        wl.gravity = Gravity.BOTTOM;
        wl.width = RelativeLayout.LayoutParams.FILL_PARENT;
        window.setAttributes(wl);
        // Binds the annotated fields to the dialog's views, so they are ready when
        // onActivityCreated fills them.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a bean the views keep their layout defaults and dataBean stays null.
        if (infoBean == null) return;
        dataBean = infoBean.getData();
        GlideApp.with(App.getContext())
                .load(dataBean.getThumbnail())
                .placeholder(R.mipmap.default_pic)
                .fitCenter()
                .into(ivImage);
        // The exchange points are shown with a fixed unit suffix appended.
        tvIntegral.setText(dataBean.getExchangePoint() + "百豆");
        tvNumber.setText("" + currentNumber);
        // The limit label is shown only for limited items. Otherwise it is GONE, so it takes no
        // space.
        if (dataBean.isLimit()) {
            tvLimit.setVisibility(View.VISIBLE);
            tvLimit.setText("限购" + dataBean.getLimitAmount() + "件");
        } else {
            tvLimit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_close, R.id.tv_sure, R.id.iv_add, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                EventBus.getDefault().post(new MessageEvent<String>(4011, "关闭"));
                dismiss();
                break;
            case R.id.tv_sure:
                // Writes the chosen count onto dataBean, which was taken from infoBean.getData()
                // when the dialog was filled, and then posts infoBean.getData().
                dataBean.setCheckNum(currentNumber);
                EventBus.getDefault().post(new MessageEvent<GoodsInfoBean.DataBean>(4012, infoBean.getData()));
                dismiss();
                break;
            case R.id.iv_add:
                if (dataBean.isLimit()) {
                    // With a limit of 3, taps take the count from 1 to 2 to 3. A fourth tap shows
                    // the limit toast and leaves the count at 3.
                    if (currentNumber < dataBean.getLimitAmount()) {
                        currentNumber = currentNumber + 1;
                    } else {
                        ToastUtils.showToast("该商品限购" + dataBean.getLimitAmount() + "件");
                    }
                } else {
                    currentNumber = currentNumber + 1;
                }
                // The label is rewritten on every tap, even when the count did not change.
                tvNumber.setText("" + currentNumber);
                break;
            case R.id.iv_delete:
                // At 1 a tap only shows the toast, so the count cannot reach 0.
                if (currentNumber > 1) {
                    currentNumber = currentNumber - 1;
                } else {
                    ToastUtils.showToast("已经不能再少了");
                }
                tvNumber.setText("" + currentNumber);
                break;
        }
    }
}
