/*
 * Hosts the app's four main tabs. The RadioGroup listener maps each button to a fragment index,
 * retitles the bar and shows or hides the location, search and manage widgets, while
 * setIndexSelected hides the fragment at mIndex and shows the chosen one. At start the screen asks
 * GDLocationUtil for the position, stores it through SpUtils, and sends it to IndexModule to check
 * the city, falling back to setDefaultCity on any failure. EventBus codes keep the cart badge and
 * the city label current, and the manage label's two texts are mirrored as events 3001 and 3002.
 * Back must be pressed twice within three seconds to leave.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.CarCountBean;
import com.privezo.bsh.entity.resbean.CityBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BaseFragmentActivity;
import com.privezo.bsh.ui.fragmnet.CartFragment;
import com.privezo.bsh.ui.fragmnet.HomeFragment;
import com.privezo.bsh.ui.fragmnet.IntegralFragment;
import com.privezo.bsh.ui.fragmnet.UserFragment;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.GDLocationUtil;
import com.privezo.bsh.utils.SpUtils;
import com.privezo.bsh.utils.ToastUtils;
import com.privezo.bsh.weidgets.BadgeRadioButton.BadgeRadioButton;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tabs_rg)
    RadioGroup tabsRg;
    @BindView(R.id.today_tab)
    BadgeRadioButton todayTab;
    @BindView(R.id.record_tab)
    BadgeRadioButton recordTab;
    @BindView(R.id.contact_tab)
    BadgeRadioButton contactTab;
    @BindView(R.id.settings_tab)
    BadgeRadioButton settingsTab;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manage)
    TextView tvManage;

    private HomeFragment homeFragment;
    private IntegralFragment integralFragment;
    private CartFragment cartFragment;
    private UserFragment userFragment;
    /**
     * Tab fragments in button order: 0 商城, 1 特惠, 2 购物车, 3 我的; mIndex indexes this array and starts
     * at 0.
     */
    private Fragment[] mFragments;
    private int mIndex;
    /**
     * Time of the last back press that showed the exit hint; it is 0 until the first press, so
     * that press always shows the hint.
     */
    private long lastClickBackTime = 0L;
    private Intent mIntent;
    private IndexModule indexModule;


    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    /**
     * The intent's contents are not read. When another tab is showing, checking the first one runs
     * the tab listener, which switches the fragment and the toolbar.
     */
    protected void handleIntent(Intent intent) {
        // Brought back by a guest leaving the login screen: the 商城 tab, where nothing asks for a session.
        todayTab.setChecked(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With CLEAR_TOP and SINGLE_TOP from the login screen, an existing instance receives the
        // intent here instead of a new instance being created.
        handleIntent(intent);
    }

    @Override
    protected void initView() {
        // Registration pairs with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        homeFragment = HomeFragment.newInstance();
        integralFragment = IntegralFragment.newInstance();
        cartFragment = CartFragment.newInstance();
        userFragment = UserFragment.newInstance();
        mFragments = new Fragment[]{homeFragment, integralFragment, cartFragment, userFragment};
        // A recreated screen has its tabs restored already; those are kept rather than added twice.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            for (int i = 0; i < mFragments.length; i++) {
                // Matching is by class, so each restored fragment takes the slot of the fresh
                // instance of the same type; a restored CartFragment, for example, replaces slot
                // 2.
                if (mFragments[i].getClass() == restored.getClass()) {
                    mFragments[i] = restored;
                }
            }
        }
        // Starts the location-then-city-check chain; its outcome later fills tvCity and the stored
        // city keys.
        strtLocation();
        // These three lines match the 商城 case of the listener below, because the starting tab is
        // shown without going through that listener.
        llLocation.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        tvManage.setVisibility(View.GONE);
        tabsRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.today_tab:
                    setIndexSelected(0);
                    llLocation.setVisibility(View.GONE);
                    ivSearch.setVisibility(View.VISIBLE);
                    tvManage.setVisibility(View.GONE);
                    tvTitle.setText("商城");
                    break;
                case R.id.record_tab:
                    setIndexSelected(1);
                    llLocation.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.VISIBLE);
                    tvManage.setVisibility(View.GONE);
                    tvTitle.setText("特惠");
                    break;
                case R.id.contact_tab:
                    setIndexSelected(2);
                    llLocation.setVisibility(View.GONE);
                    ivSearch.setVisibility(View.GONE);
                    tvManage.setVisibility(View.VISIBLE);
                    tvTitle.setText("购物车");
                    tvManage.setText("编辑");
                    // Entering the cart resets the label to 编辑 and posts 3002, the same event the
                    // label posts when it is turned back to 编辑, so receivers stay in step with the
                    // label.
                    EventBus.getDefault().post(new MessageEvent<>(3002, null));
                    break;
                case R.id.settings_tab:
                    setIndexSelected(3);
                    llLocation.setVisibility(View.GONE);
                    ivSearch.setVisibility(View.GONE);
                    tvManage.setVisibility(View.GONE);
                    tvTitle.setText("我的");
                    break;

            }

        });
        tvTitle.setText("商城");
        // Home must be added here, unless it was restored, because mIndex already starts at 0. As
        // a result, the setIndexSelected(0) call below returns without doing anything.
        if (!mFragments[0].isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, mFragments[0])
                    .commit();
        }
        setIndexSelected(0);
        indexModule = new IndexModule(this);
        getCarCount();
    }

    /**
     * Hides the current fragment and shows the chosen one in a single transaction. For example,
     * going from mIndex 0 to index 2 hides home, adds the cart on its first visit, commits and
     * sets mIndex to 2. Selecting the current index does nothing.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments[mIndex]);
        // Fragments are added only on their first visit and are hidden and shown afterwards, so
        // each keeps its state across tab switches.
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.fl_content, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mIndex = index;
    }

    private void strtLocation() {
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {

            @Override
            public void result(AMapLocation mapLocation) {
                //获取经度
                String longitude = mapLocation.getLongitude() + "";
                //获取纬度
                String latitude = mapLocation.getLatitude() + "";
                // Concatenating a double with "" always yields text, so both values are stored.
                // The check string joins them as "latitude,longitude": for example, 34.5 and 108.5
                // give "34.5,108.5".
                if (!TextUtils.isEmpty(latitude)) {
                    SpUtils.setParam(AppUtils.getContext(), "latitude", latitude);
                }
                if (!TextUtils.isEmpty(longitude)) {
                    SpUtils.setParam(AppUtils.getContext(), "longitude", longitude);
                }
                toVerifyCity(latitude + "," + longitude);
            }

            @Override
            public void error() {
                //定位错误
                setDefaultCity();
                // A failed fix still posts 1202, as every city-check outcome below does, after the
                // default city is in place.
                EventBus.getDefault().post(new MessageEvent<>(1202, "定位出错"));
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        int code = messageEvent.getCode();
        switch (code) {
            // 1101 refetches the cart count for the badge. 1201 reloads the label from the stored
            // "city" key, which setDefaultCity and toVerifyCity write.
            case 1101:
                getCarCount();
                break;
            case 1201:
                String city = (String) SpUtils.getParam(AppUtils.getContext(), "city", "");
                tvCity.setText(city);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps unregister from running on an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        GDLocationUtil.destroy();
    }

    @OnClick({R.id.ll_location, R.id.iv_search, R.id.tv_manage, R.id.tv_city, R.id.img_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The icon and the city label open the same city list. ll_location is bound here but
            // falls through to default and does nothing.
            case R.id.img_location:
                mIntent = new Intent(this, CityListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.iv_search:
                mIntent = new Intent(this, SearchActivity.class);
                mIntent.putExtra("storeCatId", "");
                mIntent.putExtra("storeId", "5");
                mIntent.putExtra("productCatId", "");
                startActivity(mIntent);
                break;
            case R.id.tv_city:
                mIntent = new Intent(this, CityListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_manage:
                // When the label reads 编辑, it becomes 完成 and 3001 is posted; otherwise it goes
                // back to 编辑 and 3002 is posted.
                if ("编辑".endsWith(tvManage.getText().toString())) {
                    tvManage.setText("完成");
                    EventBus.getDefault().post(new MessageEvent<>(3001, null));
                } else {
                    tvManage.setText("编辑");
                    EventBus.getDefault().post(new MessageEvent<>(3002, null));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 验证是否在服务范围
     *
     * @param location 位置
     */
    private void toVerifyCity(String location) {
        // An error toasts, posts 1202 and applies the default city. A 200 reply with data stores
        // that city, while a 200 reply without data toasts and applies the default. Any other code
        // applies the default silently.
        indexModule.reqVerifyCity(location, new DisposableObserver<CityBean>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("当前城市未开通！");
                EventBus.getDefault().post(new MessageEvent<>(1202, "城市信息拉取出错"));
                setDefaultCity();
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(CityBean resultBase) {
                Logger.json(new Gson().toJson(resultBase));
                // A null body returns before 1202 is posted. Every other reply, including one that
                // falls back to the default city, posts 1202 with the success text.
                if (resultBase == null) {
                    return;
                }
                if (200 == resultBase.getCode()) {
                    if (resultBase.getData() != null) {
                        // The verified city is stored both as the selected city and as the located
                        // city, under the same keys that setDefaultCity writes.
                        SpUtils.setParam(AppUtils.getContext(), "cityId", resultBase.getData().getId() + "");
                        SpUtils.setParam(AppUtils.getContext(), "city", resultBase.getData().getName() + "");
                        SpUtils.setParam(AppUtils.getContext(), "locationCityId", resultBase.getData().getId() + "");
                        SpUtils.setParam(AppUtils.getContext(), "locationCity", resultBase.getData().getName() + "");
                        tvCity.setText(resultBase.getData().getName());
                    } else {
                        ToastUtils.showToast("当前城市未开通！");
                        setDefaultCity();
                    }
                } else {
                    setDefaultCity();
                }
                EventBus.getDefault().post(new MessageEvent<>(1202, "城市信息拉取成功"));
            }
        });
    }

    /**
     * Writes the same four keys as a verified city, so readers of "city" and "cityId" find values
     * whatever the check's outcome; the label changes along with them.
     */
    private void setDefaultCity() {
        tvCity.setText("西安市");
        SpUtils.setParam(AppUtils.getContext(), "cityId", "2799");
        SpUtils.setParam(AppUtils.getContext(), "city", "西安市");
        SpUtils.setParam(AppUtils.getContext(), "locationCityId", "2799");
        SpUtils.setParam(AppUtils.getContext(), "locationCity", "西安市");
    }

    /**
     * 获取购物车数量
     */
    private void getCarCount() {
        indexModule.getCarCount(new DisposableObserver<CarCountBean>() {
            @Override
            public void onError(Throwable e) {
                Logger.d(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(CarCountBean resultBase) {
                Logger.json(new Gson().toJson(resultBase));
                if (resultBase == null) {
                    return;
                }
                if (200 == resultBase.getCode()) {
                    int count = resultBase.getData();
                    // A count of zero is sent to the badge as -1, and any other count as it is.
                    // Errors are only logged and leave the badge as it was.
                    if (count == 0) {
                        contactTab.setBadgeNumber(-1);
                    } else {
                        contactTab.setBadgeNumber(count);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the first press comes at t=10000 ms, it stores that time and toasts. A second press
        // at 12500 ms is 2500 ms later, under 3000, so it exits. A second press at 13500 ms only
        // toasts again and restarts the window.
        if (System.currentTimeMillis() - lastClickBackTime < 3000) {
            super.onBackPressed();
        } else {
            lastClickBackTime = System.currentTimeMillis();
            ToastUtils.showToast("再次点击退出程序");
        }
    }

}
