/*
 * Shows a store's points-mall products as a two-column grid, with one titled section per entry in
 * the server response. initPresenter reads the store id from the fragment arguments and the city
 * id from shared preferences. pullData passes both to the presenter, and the results come back
 * through updateData. updateData rebuilds the adapter and layout manager from scratch each time.
 * Tapping a product opens the goods screen with that product's id.
 */
package com.privezo.bsh.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.ShopItemBean;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.adapter.GoodsSection;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.IntegralListPresenter;
import com.privezo.bsh.ui.view.IIntegralListView;
import com.privezo.bsh.utils.SpUtils;
import com.privezo.bsh.weidgets.adsorptionhelper.HeaderScrollHelper;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * 积分商城商品列表的fragment
 */
public class IntegralListFragment extends BaseFragment<IntegralListPresenter> implements IIntegralListView, HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private GridLayoutManager gridLayoutManager;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private Intent mIntent;

    private String storeId;
    private String cityId;

    /**
     * 配置Presenter
     */
    @Override
    protected void initPresenter() {
        mPresenter = new IntegralListPresenter(mActivity, this);
        // The fragment must be created with an arguments bundle, because getArguments() is read
        // without a null check.
        storeId = getArguments().getString("storeId");
        // The city id is read only once, at setup, so later pulls keep using this value even if
        // the saved city changes.
        cityId = (String) SpUtils.getParam(App.getContext(), "cityId", "");
    }

    /**
     * 布局layout
     *
     * @return
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_integral_list;
    }

    /**
     * UI初始化配置
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * 从服务器拉取数据
     */
    @Override
    protected void pullData() {
        mPresenter.getProducts(storeId, cityId);
    }

    @Override
    public View getScrollableView() {
        return recyclerview;
    }

    /**
     * 根据服务器数据更新UI
     *
     * @param bean
     */
    @Override
    public void updateData(ShopItemBean bean) {
        // A response without a data list returns early, which leaves the grid that is already
        // shown unchanged.
        if (bean.getData() == null) {
            return;
        }

        // A new adapter is built on every update, so each response replaces the whole grid rather
        // than adding to it.
        sectionAdapter = new SectionedRecyclerViewAdapter();

        for (ShopItemBean.DataBean storesBean : bean.getData()) {
            // Each section takes its title from the entry's name and its rows from the entry's
            // products.
            sectionAdapter.addSection(new GoodsSection(storesBean.getName(), storesBean.getProducts(), new GoodsSection.OnItemListener() {
                @Override
                public void onItemClick(View v, int position, int productId, String actualPrice, String pointsPrice, String sales) {
                    mIntent = new Intent(getHoldingActivity(), GoodsActivity.class);
                    // Only the product id is forwarded to the goods screen, and it is sent as a
                    // string.
                    mIntent.putExtra("productId", productId + "");
                    startActivity(mIntent);
                }
            }));
        }

        // The grid has two spans per row, so ordinary cells sit two to a row.
        gridLayoutManager = new GridLayoutManager(App.getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take both spans, so every section title gets its own full-width row, and
                // all other view types take one span. For example, a section with three products
                // lays out as a header row, then a row of two cells, then a row of one.
                switch (sectionAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return 2;
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER:
                        return 1;
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_ITEM_LOADED:
                        return 1;
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_LOADING:
                        return 1;
                    default:
                        return 1;
                }
            }
        });

        // The span lookup above reads sectionAdapter, so both must be attached only after the
        // adapter has been assigned.
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(sectionAdapter);
    }
}
