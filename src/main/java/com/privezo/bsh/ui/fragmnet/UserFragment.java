/*
 * Drives the profile tab. Taps on its rows open other activities, and the four order rows open
 * OrderAllActivity with a string "index" tab extra. UserPresenter.getUserInfo delivers into
 * updateData. A code of 401 there hides the badges and VIP label and clears the stored user info.
 * Any other code stores the user id and the full response as JSON, then fills in the avatar, name,
 * counts and badges. A logout event on EventBus, code 4211, clears the stored session and user
 * data and resets the labels. The last point value is kept so the points row can pass it on.
 */
package com.privezo.bsh.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.aspectj.doubleclick.SingleClick;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.UserInfo;
import com.privezo.bsh.ui.activity.AddressActivity;
import com.privezo.bsh.ui.activity.CollectionActivity;
import com.privezo.bsh.ui.activity.IntegralActivity;
import com.privezo.bsh.ui.activity.MessageActivity;
import com.privezo.bsh.ui.activity.MyCardActivity;
import com.privezo.bsh.ui.activity.MyEvaluationActivity;
import com.privezo.bsh.ui.activity.OrderAllActivity;
import com.privezo.bsh.ui.activity.RefundActivity;
import com.privezo.bsh.ui.activity.SettingActivity;
import com.privezo.bsh.ui.activity.UserInfoActivity;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.UserPresenter;
import com.privezo.bsh.ui.view.IUserView;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;
import com.privezo.bsh.utils.UserSpUtils;
import com.privezo.bsh.weidgets.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile page. User info is refetched on every resume and show of the tab; a 401 response or a
 * logout event clears the cached user data.
 */
public class UserFragment extends BaseFragment<UserPresenter> implements IUserView {

    @BindView(R.id.civ_headPic)
    CircleImageView civHeadPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_cards)
    TextView tvCards;
    @BindView(R.id.ll_myCard)
    LinearLayout llMyCard;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_serving)
    LinearLayout llServing;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_noPay)
    LinearLayout llNoPay;
    @BindView(R.id.ll_noShip)
    LinearLayout llNoShip;
    @BindView(R.id.ll_noSend)
    LinearLayout llNoSend;
    @BindView(R.id.ll_myReview)
    LinearLayout llMyReview;
    @BindView(R.id.tv_corner_one)
    TextView tvCornerOne;
    @BindView(R.id.tv_corner_two)
    TextView tvCornerTwo;
    @BindView(R.id.tv_corner_three)
    TextView tvCornerThree;
    @BindView(R.id.tv_corner_four)
    TextView tvCornerFour;

    /**
     * Reused across clicks; each branch that uses it assigns a fresh Intent before starting it.
     */
    private Intent mIntent;
    /**
     * Both hold the last values from a non-401 updateData; point stays null until the first
     * successful load, so the points row does nothing before then.
     */
    private Double tickes;
    private Double point;


    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its IUserView, so its results come back through
        // updateData.
        mPresenter=new UserPresenter(mActivity,this);
    }

    @Override
    protected void pullData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registering here is what lets onEventMainThread receive the logout event; without it the
        // tab would keep showing the old user after logout.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_user;
    }

    @OnClick({R.id.ll_collect, R.id.ll_location, R.id.ll_message, R.id.ll_myCard, R.id.ll_myReview,
            R.id.ll_noPay, R.id.ll_noSend, R.id.ll_noShip, R.id.ll_orders, R.id.ll_point, R.id
            .ll_serving, R.id.ll_setting })
    @SingleClick
    public void onViewClicked(View view) {
        // Each of the twelve ids listed in @OnClick has its own case, so the default branch is not
        // reached by these bindings.
        switch (view.getId()) {
            case R.id.ll_collect:
                startActivity(new Intent(mActivity, CollectionActivity.class));
                break;
            case R.id.ll_location:
                startActivity(new Intent(mActivity, AddressActivity.class));
                break;
            case R.id.ll_message:
                startActivity(new Intent(mActivity, MessageActivity.class));
                break;
            case R.id.ll_myCard:
                startActivity(new Intent(mActivity, MyCardActivity.class));
                break;
            case R.id.ll_myReview:
                startActivity(new Intent(mActivity, MyEvaluationActivity.class));
                break;
            // The order rows map to tab indexes as strings: ll_orders "0", ll_noPay "1", ll_noShip
            // "2", ll_noSend "3".
            case R.id.ll_noPay: {
                mIntent = new Intent(mActivity, OrderAllActivity.class);
                mIntent.putExtra("index", "1");
                startActivity(mIntent);
                break;
            }
            case R.id.ll_noSend: {
                mIntent = new Intent(mActivity, OrderAllActivity.class);
                mIntent.putExtra("index", "3");
                startActivity(mIntent);
                break;
            }
            case R.id.ll_noShip: {
                mIntent = new Intent(mActivity, OrderAllActivity.class);
                mIntent.putExtra("index", "2");
                startActivity(mIntent);
                break;
            }
            case R.id.ll_orders: {
                mIntent = new Intent(mActivity, OrderAllActivity.class);
                mIntent.putExtra("index", "0");
                startActivity(mIntent);
                break;
            }
            case R.id.ll_point:
                if (point!=null){
                    mIntent=new Intent(mActivity,IntegralActivity.class);
                    // intValue truncates, so a point of 120.7 is passed as "120".
                    mIntent.putExtra("point",""+point.intValue());
                    startActivity(mIntent);

                }

                break;
            case R.id.ll_serving:
                mIntent = new Intent(mActivity, RefundActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_setting:
                mIntent = new Intent(mActivity, SettingActivity.class);
                startActivity(mIntent);
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume while this tab is shown means that returning from another
        // screen reloads the name, counts and badges; a hidden tab asks for nothing.
        if (!isHidden()) {
            // Checking isHidden keeps a hidden tab from loading while the activity resumes.
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not trigger onResume, so this covers the case of switching
        // back to an already resumed tab.
        if (!hidden) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void updateData(UserInfo info) {
        // 401: not logged in
        if (info.getCode()==401){
            // Only the stored info, the badges and the VIP label are cleared; name, avatar, counts
            // and the point field keep their previous values.
            UserSpUtils.clearUserInfo(App.getContext());
            tvCornerOne.setVisibility(View.GONE);
            tvCornerTwo.setVisibility(View.GONE);
            tvCornerThree.setVisibility(View.GONE);
            tvCornerFour.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
        }else {
            // Every code other than 401 lands here, and this branch expects data and user to be
            // non-null.
            SpUtils.setParam(AppUtils.getContext(), "userId", info.getData().getUser().getId());
            UserSpUtils.saveUserInfo(AppUtils.getContext(), new Gson().toJson(info));
            GlideApp.with(App.getContext()).
                    load(info.getData().getUser().getHeadImgUrl())
                    .placeholder(R.mipmap.default_pic)
                    .fitCenter()
                    .into(civHeadPic);
            tvName.setText(info.getData().getUser().getNickname());
            tickes=info.getData().getTicketCount();
            point=info.getData().getUser().getPoint();
            // Counts are Doubles shown as truncated integers, so a ticket count of 3.0 displays
            // "3".
            tvCards.setText(""+tickes.intValue());
            tvIntegral.setText(""+point.intValue());
            if (!TextUtils.isEmpty(info.getData().getUser().getMemberRankName())){
                tvVip.setText(info.getData().getUser().getMemberRankName());
                tvVip.setVisibility(View.VISIBLE);
            }else {
                tvVip.setVisibility(View.GONE);
            }
            if (info!=null&&info.getData()!=null){
                Double pendingPayment= info.getData().getPendingPaymentOrderCount();
                Double pendingShipment= info.getData().getPendingShipmentOrderCount();
                Double shipped= info.getData().getShippedOrderCount();
                Double aftersale= info.getData().getAftersaleCount();
                // Each badge appears only for a positive count: pendingPayment 2.0 shows "2" on
                // corner one, while 0.0 hides it; corners two to four follow pending shipment,
                // shipped and aftersale in the same way.
                if (pendingPayment>0){
                    tvCornerOne.setVisibility(View.VISIBLE);
                    tvCornerOne.setText(""+pendingPayment.intValue());
                }else {
                    tvCornerOne.setVisibility(View.GONE);
                }
                if (pendingShipment>0){
                    tvCornerTwo.setVisibility(View.VISIBLE);
                    tvCornerTwo.setText(""+pendingShipment.intValue());
                }else {
                    tvCornerTwo.setVisibility(View.GONE);
                }
                if (shipped>0){
                    tvCornerThree.setVisibility(View.VISIBLE);
                    tvCornerThree.setText(""+shipped.intValue());
                }else {
                    tvCornerThree.setVisibility(View.GONE);
                }
                if (aftersale>0){
                    tvCornerFour.setVisibility(View.VISIBLE);
                    tvCornerFour.setText(""+aftersale.intValue());
                }else {
                    tvCornerFour.setVisibility(View.GONE);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // 4211: logout event
        if (event.getCode() == 4211) {
            // Clears the stored user info, session and userId, so a later getUserInfo runs without
            // the old login.
            UserSpUtils.clearUserInfo(App.getContext());
            SpUtils.setParam(App.getContext(),"session","");
            SpUtils.setParam(App.getContext(),"userId","");
            tvCornerOne.setVisibility(View.GONE);
            tvCornerTwo.setVisibility(View.GONE);
            tvCornerThree.setVisibility(View.GONE);
            tvCornerFour.setVisibility(View.GONE);
            // The avatar is reloaded with default_pic as its placeholder; tickes and point are not
            // cleared, so the points row can still open with the last value.
            GlideApp.with(App.getContext())
                    .load("")
                    .placeholder(R.mipmap.default_pic)
                    .fitCenter()
                    .into(civHeadPic);
            // Dashes stand in for name and counts until a later getUserInfo fills them again.
            tvName.setText("------");
            tvCards.setText("------");
            tvIntegral.setText("------");
            tvVip.setVisibility(View.GONE);

        }
    }

    /**
     * ButterKnife binds rl_info to this no-argument overload, not to the View-taking one above. A
     * tap opens the profile info screen.
     */
    @OnClick(R.id.rl_info)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, UserInfoActivity.class));
    }

}
