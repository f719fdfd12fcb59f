/*
 * Shows the details of one card coupon and lets the user use it. The card id and a status code
 * arrive as Intent extras, the presenter fetches the details, and `updateData` fills the views and
 * caches the card's type. Tapping the use button opens a confirmation dialog. Confirming either
 * sends the use request directly or, for "STORAGE" cards, opens an editable dialog. Events with
 * code 104 arriving over EventBus also send a use request, carrying a price string. The details
 * row opens `CardUseActivity` for the same card.
 */
package com.privezo.bsh.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.coder.zzq.smartshow.dialog.creator.type.impl.DialogCreatorFactory;
import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.aspectj.doubleclick.SingleClick;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.resbean.CardDetailBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.fragmnet.EditAbleDialog;
import com.privezo.bsh.ui.presenter.CardDetailPresenter;
import com.privezo.bsh.ui.view.ICardDetailView;
import com.privezo.bsh.weidgets.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardDetailActivity extends BaseActivity<CardDetailPresenter> implements ICardDetailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_expired)
    ImageView ivExpired;
    @BindView(R.id.iv_ticket_image)
    ImageView ivTicketImage;
    @BindView(R.id.tv_textBefore)
    TextView tvTextBefore;
    @BindView(R.id.tv_textInter)
    TextView tvTextInter;
    @BindView(R.id.tv_textAfter)
    TextView tvTextAfter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_cardNumber)
    TextView tvCardNumber;
    @BindView(R.id.ll_theme)
    LinearLayout llTheme;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_useDate)
    TextView tvUseDate;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.view)
    View view;
    /**
     * Read from the launching Intent and never changed afterwards; every request for this screen
     * uses this id.
     */
    private String cardId;
    private SmartDialog mUseCardDialog;
    /**
     * Status code from the launching Intent; `updateData` treats "1", "2" and "3" differently, and
     * any other value gets the non-"1" layout.
     */
    private String statue;
    private EditAbleDialog dialog;
    /**
     * `cardTypeName` and `cardType` stay null until the first `updateData` call stores them from
     * the response.
     */
    private String cardTypeName;
    private String cardType;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CardDetailPresenter(this, this);
        cardId = intent.getStringExtra("cardId");
        // Both extras are read here, before `initData` uses `cardId` to request the details.
        statue = intent.getStringExtra("statue");
    }

    @Override
    protected void initView() {
        tvTitle.setText("卡券详情");
        // Registering lets `onEventMainThread` receive events; the unregister in `onDestroy` is
        // its matching half.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData() {
        mPresenter.getCardDetail(cardId);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the last price received from a 104 event.
     */
    private String price;

    //加上EventBus的注解
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only code 104 is acted on and other codes are ignored. Its message must be a String, or
        // the cast throws ClassCastException. The price is sent as the second argument, where
        // `toUseCard()` sends an empty string.
        switch (event.getCode()) {
            case 104:
                price = (String) event.getMessage();
                mPresenter.toUseCard(cardId, price);
                break;
        }

    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.ll_details, R.id.tv_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_details:
                // Sends the cached display name under the "cardType" key. `CardUseActivity` passes
                // that value to its adapter, so it is null if this runs before `updateData`.
                mIntent = new Intent(CardDetailActivity.this, CardUseActivity.class);
                mIntent.putExtra("cardId", cardId);
                mIntent.putExtra("cardType", cardTypeName);
                startActivity(mIntent);
                break;
            case R.id.tv_use:
                // The dialog is built on the first tap and then kept with `reuse(true)`, so later
                // taps show the same instance.
                if (mUseCardDialog == null) {
                    mUseCardDialog = SmartDialog.newInstance(DialogCreatorFactory
                            .ensure()
                            .confirmBtn("确定", new DialogBtnClickListener() {
                                @Override
                                public void onBtnClick(Dialog dialog, int index, Object data) {
                                    // The use request, or the storage dialog, starts before this
                                    // confirmation dialog is dismissed.
                                    toUseCard();
                                    dialog.dismiss();
                                }
                            })
                            .cancelBtn("取消", new DialogBtnClickListener() {
                                @Override
                                public void onBtnClick(Dialog dialog, int index, Object data) {
                                    dialog.dismiss();
                                }
                            })
                            .message("确定使用本次卡券？")
                    ).reuse(true);
                }
                mUseCardDialog.show(this);

                break;
        }
    }

    private Intent mIntent;

    private void toUseCard() {
        // Branches on the ticket type cached by `updateData`. "TERM", "VIP" and "TIMES" send the
        // request at once with an empty price. "STORAGE" opens the editable dialog instead, and
        // any other value does nothing.
        switch (cardType) {
            case "TERM":
                mPresenter.toUseCard(cardId, "");
                break;
            case "VIP":
                mPresenter.toUseCard(cardId, "");
                break;
            case "TIMES":
                mPresenter.toUseCard(cardId, "");
                break;
            case "STORAGE":
                showTipDialog();
                break;
        }
    }

    /**
     * Creates the dialog on first use and then toggles it. If it is visible it is dismissed,
     * otherwise it is shown under the tag "card".
     */
    public void showTipDialog() {
        if (dialog == null) {
            dialog = new EditAbleDialog();
        }
        if (dialog.isVisible()) {
            dialog.dismiss();
        } else {
            dialog.show(getFragmentManager(), "card");
        }
    }

    @Override
    public void updateData(CardDetailBean bean) {
        // Statuses "2" and "3" get the expired background and grey text colours and show an
        // overlay icon. "2" uses `icon_expired` and "3" uses `icon_used`. In this branch the
        // ticket image is not loaded.
        if ("2".equals(statue) || "3".equals(statue)) {
            llTheme.setBackground(AppCompatResources.getDrawable(this, R.mipmap.bg_expired));
            if ("2".equals(statue)) {
                ivExpired.setVisibility(View.VISIBLE);
                ivExpired.setImageResource(R.mipmap.icon_expired);
            } else {
                ivExpired.setVisibility(View.VISIBLE);
                ivExpired.setImageResource(R.mipmap.icon_used);
            }

            tvCardName.setTextColor(AppCompatResources.getColorStateList(App.getContext(), R.color.theme_black_new));
            tvDesc.setTextColor(AppCompatResources.getColorStateList(App.getContext(), R.color.theme_black_new));
            tvDate.setTextColor(AppCompatResources.getColorStateList(App.getContext(), R.color.theme_black_new));
            tvTextInter.setTextColor(AppCompatResources.getColorStateList(App.getContext(), R.color.theme_black_new));
            tvTextBefore.setTextColor(AppCompatResources.getColorStateList(App.getContext(), R.color.theme_black_new));
            tvTextAfter.setTextColor(AppCompatResources.getColorStateList(App.getContext(), R.color.theme_black_new));
            tvCardNumber.setTextColor(AppCompatResources.getColorStateList(App.getContext(), R.color.theme_black_new));
            view.setBackground(AppCompatResources.getDrawable(App.getContext(), R.color.theme_black_new));
            tvCardType.setTextColor(AppCompatResources.getColorStateList(App.getContext(), R.color.theme_black_new));
            tvCardType.setBackground(AppCompatResources.getDrawable(App.getContext(), R.drawable.draw_rect_grey_alpha));

        } else {
            // For every other status, the ticket image is loaded through Glide, showing
            // `default_pic` until it arrives.
            GlideApp
                    .with(App.getContext())
                    .load(bean.getData().getData().getTicketImage())
                    .placeholder(R.mipmap.default_pic)
                    .fitCenter()
                    .into(ivTicketImage);
        }
        // Each of these four fields is set only when the response value is non-empty, so an empty
        // value leaves the view's existing text.
        if (!TextUtils.isEmpty(bean.getData().getData().getTicketTitle())) {
            tvCardName.setText(bean.getData().getData().getTicketTitle());
        }

        if (!TextUtils.isEmpty(bean.getData().getData().getStoreName())) {
            tvDesc.setText(bean.getData().getData().getStoreName());
        }
        if (!TextUtils.isEmpty(bean.getData().getData().getTicketTypeName())) {
            tvCardType.setText(bean.getData().getData().getTicketTypeName());
        }
        if (!TextUtils.isEmpty(bean.getData().getData().getCardNo())) {
            tvCardNumber.setText(bean.getData().getData().getCardNo());
        }
        // Cached for the details-row click and for `toUseCard()`.
        cardTypeName = bean.getData().getData().getTicketTypeName();
        cardType = bean.getData().getData().getTicketType();
        // Only status "1" shows the use button and the date line. Every other status hides both
        // and shows the overlay icon.
        if ("1".equals(statue)) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText("当前可用");
            ivExpired.setVisibility(View.GONE);
            tvUse.setVisibility(View.VISIBLE);
        } else {
            tvUse.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            ivExpired.setVisibility(View.VISIBLE);

        }
        // Builds a three-part label: prefix, value, unit. For example, a "VIP" ticket with
        // discount 8 shows "尊享", "8", "折", and a "TIMES" ticket with 3 uses shows "可用", "3", "次".
        // Any other type leaves the three views unchanged.
        switch (bean.getData().getData().getTicketType()) {
            case "TERM":
                tvTextBefore.setText("可用");
                tvTextInter.setText("" + bean.getData().getData().getLeftDays());
                tvTextAfter.setText("天");
                break;
            case "VIP":
                tvTextBefore.setText("尊享");
                tvTextInter.setText("" + bean.getData().getData().getDiscount());
                tvTextAfter.setText("折");
                break;
            case "TIMES":
                tvTextBefore.setText("可用");
                tvTextInter.setText("" + bean.getData().getData().getTimes());
                tvTextAfter.setText("次");
                break;
            case "STORAGE":
                tvTextBefore.setText("可用");
                tvTextInter.setText("" + bean.getData().getData().getLeftMoney());
                tvTextAfter.setText("元");
                break;
        }

        // The store logo is loaded for every status, unlike the ticket image above.
        GlideApp
                .with(App.getContext())
                .load(bean.getData().getData().getStoreLogo())
                .placeholder(R.mipmap.default_pic)
                .fitCenter()
                .into(ivImage);
        // These three fields are set unconditionally, even when the value is empty.
        tvAddress.setText(bean.getData().getData().getStoreAddress());
        tvShopName.setText(bean.getData().getData().getStoreName());
        tvContext.setText(bean.getData().getData().getTicketTitle());
    }
}
