/*
 * Builds a store-specific screen from a carousel, a horizontal category strip and a product list
 * fragment inside a HeaderViewPager, all tied to the store id "5". pullData asks IntegralPresenter
 * for that store's banner and menu, sending the cityId read through SpUtils, and the list fragment
 * receives the same id as an argument. initBanner and initMenu fill views set up in initView, so
 * they depend on initView having run first. Unlike the home screen, the catch-all category entry
 * goes first, and the click handler routes position 0 to the category browser.
 */
package com.privezo.bsh.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.BannerBean;
import com.privezo.bsh.entity.resbean.HomeMenuBean;
import com.privezo.bsh.net.GlideImageLoader;
import com.privezo.bsh.ui.activity.AdvertiseDetailActivity;
import com.privezo.bsh.ui.activity.CategoryActivity;
import com.privezo.bsh.ui.activity.SearchActivity;
import com.privezo.bsh.ui.adapter.IntegralMenuAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.IntegralPresenter;
import com.privezo.bsh.ui.view.IIntegralView;
import com.privezo.bsh.utils.SpUtils;
import com.privezo.bsh.weidgets.adsorptionhelper.HeaderViewPager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralFragment extends BaseFragment<IntegralPresenter> implements IIntegralView {

    private IntegralMenuAdapter integralMenuAdapter;
    private FragmentTransaction transaction;
    private FragmentManager fm;
    private IntegralListFragment integralListFragment;
    private Intent mIntent;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_float)
    LinearLayout llFloat;

    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.rl_category)
    RecyclerView rlCategory;
    /**
     * Horizontal layout manager for the category strip, created in initView.
     */
    private LinearLayoutManager linearLayoutManager;

    public static IntegralFragment newInstance() {
        return new IntegralFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IntegralPresenter(mActivity, this);
    }

    @Override
    protected void pullData() {
        // Store "5" is used for both the banner and the menu request here, and for the list
        // fragment's arguments below. Changing one without the others would mix data from
        // different stores.
        String cityId = (String) SpUtils.getParam(App.getContext(),"cityId","");
        mPresenter.getBanner(5);
        mPresenter.getIndexMenu("5",cityId);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        integralMenuAdapter = new IntegralMenuAdapter(App.getContext());

        //linearLayout
        linearLayoutManager =new LinearLayoutManager(App.getContext());
        // Gives a single horizontally scrolling row instead of the home screen's four-column grid.
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rlCategory.setLayoutManager(linearLayoutManager);
        rlCategory.setAdapter(integralMenuAdapter);

        integralMenuAdapter.setmItemClickListener(new IntegralMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,int count, int catId) {
                // initMenu places the catch-all entry at index 0, so only position 0 opens
                // CategoryActivity; every other position opens search for that category. Both
                // routes keep storeId "5".
                if (position==0){
                    mIntent = new Intent(mActivity, CategoryActivity.class);
                    mIntent.putExtra("storeCatId",catId+"");
                    mIntent.putExtra("storeId","5");
                }else {
                    mIntent = new Intent(mActivity, SearchActivity.class);
                    mIntent.putExtra("storeCatId",catId+"");
                    mIntent.putExtra("storeId","5");
                    mIntent.putExtra("productCatId","");
                }
                startActivity(mIntent);
            }
        });

        fm= getChildFragmentManager();
        // A recreated screen has its list restored already; it is kept rather than added twice.
        integralListFragment = (IntegralListFragment) fm.findFragmentById(R.id.fm_content);
        if (integralListFragment == null) {
            integralListFragment = new IntegralListFragment();
            // The list fragment is handed storeId "5" in its arguments. A restored instance keeps
            // the arguments it was created with, so they are set only for a new one.
            Bundle bundle =new Bundle();
            bundle.putString("storeId","5");
            integralListFragment.setArguments(bundle);
            transaction = fm.beginTransaction();
            transaction.add(R.id.fm_content, integralListFragment);    // 将fragment动态加载到容器中
            transaction.commit();
        }
        scrollableLayout.setCurrentScrollableContainer(integralListFragment);
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
            }
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_integral;
    }

    @Override
    public void initBanner(BannerBean bean) {
        List<String> banners = new ArrayList<>();
        List<String> bannersTitle = new ArrayList<>();
        // Missing data leaves the banner unchanged. Paths and titles are gathered in one pass so
        // their indexes match.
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
        // Slides advance every 3200 ms while auto-play runs.
        banner.setDelayTime(3200);
        banner.setIndicatorGravity(6);
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mActivity, AdvertiseDetailActivity.class);
                // The click position indexes the captured bean's list, which matches the order the
                // images were added in.
                intent.putExtra("url",bean.getData().get(position).getUrl());
                intent.putExtra("title",bean.getData().get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initMenu(HomeMenuBean bean) {
        if (bean!=null&&bean.getData()!=null) {
            // Clearing first lets repeated menu results replace the strip rather than extend it.
            integralMenuAdapter.clearData();
            // A new list is built so the catch-all entry can go in front without changing the
            // response list.
            List<HomeMenuBean.DataBean> menuBeans = new ArrayList<>();
            // The catch-all entry carries order "4" and gets icon_menu_hh set directly. It never
            // passes through the switch, which only iterates the server items.
            HomeMenuBean.DataBean dataBean =new HomeMenuBean.DataBean(0, "全部分类", "4");
            dataBean.setRes(R.mipmap.icon_menu_hh);
            menuBeans.add(dataBean);
            for (HomeMenuBean.DataBean menuBean:bean.getData()){
                // Orders "1", "2", "3" and "5" get icons; a server item with any other order, such
                // as "4", keeps its existing resource. Example: four server items produce a
                // five-item strip with the catch-all entry at index 0.
                switch (menuBean.getOrder()){
                    case "1":
                        menuBean.setRes(R.mipmap.icon_menu_aa);
                        break;
                    case "2":
                        menuBean.setRes(R.mipmap.icon_menu_bb);
                        break;
                    case "3":
                        menuBean.setRes(R.mipmap.icon_menu_cc);
                        break;
                    case "5":
                        menuBean.setRes(R.mipmap.icon_menu_dd);
                        break;
                }
                menuBeans.add(menuBean);
            }
            integralMenuAdapter.addData(menuBeans);
        }

    }
}
