/*
 * Shows a store's products in a two-column grid, grouped into sections that each start with a
 * full-width header. pullData takes the store id from the fragment arguments and the city id from
 * saved preferences and asks the presenter for products, and the presenter answers through
 * updateData. That call builds a new sectioned adapter with one GoodsSection per category; tapping
 * a product opens GoodsActivity with the product's id. The recycler view is also handed to
 * HeaderScrollHelper as the view that scrolls.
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
import com.privezo.bsh.ui.presenter.ShopListPresenter;
import com.privezo.bsh.ui.view.IShopListView;
import com.privezo.bsh.utils.SpUtils;
import com.privezo.bsh.weidgets.GrideDecoration;
import com.privezo.bsh.weidgets.adsorptionhelper.HeaderScrollHelper;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class ShopListFragment extends BaseFragment<ShopListPresenter> implements IShopListView, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private SectionedRecyclerViewAdapter sectionAdapter;
    private GridLayoutManager gridLayoutManager;
    private Intent mIntent;

    private String storeId, cityId;


    @Override
    protected void initPresenter() {
        mPresenter = new ShopListPresenter(mActivity, this);
    }

    @Override
    protected void pullData() {
        // The arguments must carry "storeId"; cityId falls back to an empty string when none has
        // been saved.
        storeId = getArguments().getString("storeId");
        cityId = (String) SpUtils.getParam(App.getContext(), "cityId", "");
        mPresenter.getProducts(storeId, cityId);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_shop_list;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public View getScrollableView() {
        return recyclerview;
    }

    @Override
    public void updateData(ShopItemBean bean) {
        // A new adapter on each call replaces every section instead of adding to the previous
        // ones.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        for (ShopItemBean.DataBean item : bean.getData()) {
            sectionAdapter.addSection(new GoodsSection(item.getName(),
                    item.getProducts(), new GoodsSection.OnItemListener() {
                @Override
                public void onItemClick(View view, int position, int productId, String actualPrice, String pointsPrice, String sales) {
                    // productId is sent as a String, so a product id of 42 arrives as "42".
                    mIntent = new Intent(getHoldingActivity(), GoodsActivity.class);
                    // The third argument is the product id.
                    mIntent.putExtra("productId", productId + "");
                    startActivity(mIntent);
                }
            }));
        }
        gridLayoutManager = new GridLayoutManager(App.getContext(), 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take both spans and products one, so a section of three products fills a
                // header row, a full row of two, then a row with one.
                if (sectionAdapter.getSectionItemViewType(position) != SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        // Sets the horizontal and vertical spacing between cells and draws it in white, including
        // below the last row.
        GrideDecoration itemDecoration = new GrideDecoration.Builder(App.getContext())
                .setHorizontalSpan(R.dimen.common_vew_column_padding_small)
                .setVerticalSpan(R.dimen.common_vew_raw_padding_small)
                .setColorResource(R.color.colorWhite)
                .setShowLastLine(true)
                .build();
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(sectionAdapter);
    }
}
