/*
 * Builds a home screen from an image carousel, a four-column menu grid and a product list fragment
 * hosted beneath them inside a HeaderViewPager. initView sets up the grid, its click routing and
 * the child list. pullData asks HomePresenter for banner and menu data, passing the cityId stored
 * through SpUtils. The presenter answers through initBanner and initMenu, which fill views created
 * in initView, so those callbacks depend on initView having run first. EventBus events with code
 * 1201 or 1202 trigger a fresh menu request with the current cityId.
 */
package com.privezo.bsh.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.BannerBean;
import com.privezo.bsh.entity.resbean.HomeMenuBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.net.GlideImageLoader;
import com.privezo.bsh.ui.activity.AdvertiseDetailActivity;
import com.privezo.bsh.ui.activity.CategoryActivity;
import com.privezo.bsh.ui.activity.SearchActivity;
import com.privezo.bsh.ui.adapter.HomeMenuAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.HomePresenter;
import com.privezo.bsh.ui.view.IHomeView;
import com.privezo.bsh.utils.SpUtils;
import com.privezo.bsh.weidgets.GrideDecoration;
import com.privezo.bsh.weidgets.adsorptionhelper.HeaderViewPager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {

    private HomeMenuAdapter homeMenuAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Holds the menu list last received. It starts empty and, after initMenu, is the same list
     * handed to the adapter, including the appended catch-all entry.
     */
    private List<HomeMenuBean.DataBean> homeMenuBeans;
    private FragmentTransaction transaction;
    private FragmentManager fm;
    private HomeListFragment homeListFragment;
    private Intent mIntent;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_float)
    LinearLayout llFloat;

    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;

    @BindView(R.id.rl_category)
    RecyclerView rlCategory;

    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter(mActivity, this);
    }

    @Override
    protected void pullData() {
       mPresenter.getBanner();
       // cityId defaults to an empty string when nothing is stored; the cast relies on the value
       // having been stored as a String.
       String cityId = (String) SpUtils.getParam(App.getContext(),"cityId","");
       // The first argument is empty here, whereas the points screen below passes "5" in the same
       // position.
       mPresenter.getIndexMenu("",cityId);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registering here lets onEventMainThread receive MessageEvent posts for as long as this
        // fragment stays registered.
        EventBus.getDefault().register(this);
        homeMenuBeans = new ArrayList<>();
        homeMenuAdapter = new HomeMenuAdapter(App.getContext());
        // Four columns per row, laid out vertically; the product list uses the same decoration
        // settings with two columns.
        gridLayoutManager = new GridLayoutManager(App.getContext(), 4, OrientationHelper.VERTICAL, false);
        GrideDecoration decoration = new GrideDecoration.Builder(App.getContext())
                .setHorizontalSpan(R.dimen.common_vew_column_padding)
                .setVerticalSpan(R.dimen.common_vew_raw_padding)
                .setColorResource(R.color.colorWhite)
                .setShowLastLine(true)
                .build();
        rlCategory.addItemDecoration(decoration);
        rlCategory.setLayoutManager(gridLayoutManager);
        rlCategory.setAdapter(homeMenuAdapter);
        rlCategory.setLayoutManager(gridLayoutManager);
        // homeMenuBeans is still empty here, so the grid starts blank until initMenu supplies
        // data.
        homeMenuAdapter.addData(homeMenuBeans);

        homeMenuAdapter.setmItemClickListener(new HomeMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,int leght,int id) {

                // initMenu appends the catch-all entry last, so the last position opens the
                // category browser and every other position opens search for that menu id.
                // Example: with eight items, position 7 equals 8 minus 1, so CategoryActivity
                // starts.
                if (position==leght-1){
                    mIntent = new Intent(mActivity, CategoryActivity.class);
                    // Ids are sent as strings via id+""; storeId stays empty here, unlike the
                    // points screen, which sends "5".
                    mIntent.putExtra("storeCatId",id+"");
                    mIntent.putExtra("storeId","");
                }else {
                    mIntent = new Intent(mActivity, SearchActivity.class);
                    mIntent.putExtra("storeCatId",id+"");
                    mIntent.putExtra("storeId","");
                    mIntent.putExtra("productCatId","");
                }
                startActivity(mIntent);
            }
        });

        fm= getChildFragmentManager();
        // A recreated screen has its list restored already; it is kept rather than added twice.
        homeListFragment = (HomeListFragment) fm.findFragmentById(R.id.fm_content);
        if (homeListFragment == null) {
            homeListFragment = new HomeListFragment();
            transaction = fm.beginTransaction();
            transaction.add(R.id.fm_content, homeListFragment);    // 将fragment动态加载到容器中
            transaction.commit();
        }
        // HeaderViewPager gets the list fragment as its scrollable container, and that fragment
        // returns its RecyclerView from getScrollableView.
        scrollableLayout.setCurrentScrollableContainer(homeListFragment);
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
            }
        });
    }


    @Override
    public void initBanner(BannerBean bean) {
        List<String> banners = new ArrayList<>();
        List<String> bannersTitle = new ArrayList<>();
        // Missing data leaves the banner untouched. Both lists are filled in the same loop, so
        // image i and title i stay paired.
        if (bean.getData()==null) return;
        for (BannerBean.DataBean dataBean:bean.getData()){
           banners.add(dataBean.getPath());
           bannersTitle.add(dataBean.getTitle());
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(banners);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(bannersTitle);
        banner.isAutoPlay(true);
        // While auto-play runs, slides advance every 3200 ms.
        banner.setDelayTime(3200);
        banner.setIndicatorGravity(6);
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mActivity, AdvertiseDetailActivity.class);
                // position indexes bean.getData() directly, which matches because the images were
                // added in that list's order. The listener captures this bean, so a later
                // initBanner call registers a new listener with the new data.
                intent.putExtra("url",bean.getData().get(position).getUrl());
                intent.putExtra("title",bean.getData().get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initMenu(HomeMenuBean bean) {
        if (bean!=null&&bean.getData()!=null) {
            // Clearing first means a repeat call, for example after a city-change event, replaces
            // the grid instead of adding to it.
            homeMenuAdapter.clearData();
            homeMenuBeans = bean.getData();
            // The catch-all entry is added to the response list itself with order "8". The switch
            // below therefore gives it icon_menu_h, and it ends up last, the position the click
            // handler routes to CategoryActivity.
            bean.getData().add(new HomeMenuBean.DataBean(0, "全部分类", "8"));
            for (HomeMenuBean.DataBean menuBean:bean.getData()){
                // Orders "1" to "8" each map to one icon; any other order leaves the item's
                // resource as it was.
                switch (menuBean.getOrder()){
                    case "1":
                        menuBean.setRes(R.mipmap.icon_menu_a);
                        break;
                    case "2":
                        menuBean.setRes(R.mipmap.icon_menu_b);
                        break;
                    case "3":
                        menuBean.setRes(R.mipmap.icon_menu_c);
                        break;
                    case "4":
                        menuBean.setRes(R.mipmap.icon_menu_d);
                        break;
                    case "5":
                        menuBean.setRes(R.mipmap.icon_menu_e);
                        break;
                    case "6":
                        menuBean.setRes(R.mipmap.icon_menu_f);
                        break;
                    case "7":
                        menuBean.setRes(R.mipmap.icon_menu_g);
                        break;
                    case "8":
                        menuBean.setRes(R.mipmap.icon_menu_h);
                        break;
                }
            }
            homeMenuAdapter.addData(bean.getData());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Codes 1201 and 1202 both re-read cityId and reload the menu; every other code is
        // ignored. ThreadMode.MAIN delivers on the main thread, so the request starts there.
        switch (messageEvent.getCode()) {
            case 1201:
            case 1202:
                String cityId = (String) SpUtils.getParam(App.getContext(),"cityId","");
                mPresenter.getIndexMenu("",cityId);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }
}
