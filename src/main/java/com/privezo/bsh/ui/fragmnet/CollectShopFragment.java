/*
 * Shows the user's collected shops as a vertical list that loads page by page through
 * CollectShopPresenter, which hands each page back through updateData. The paging works the same
 * way as for collected goods: pullData requests the current page, refresh resets to page 1 and
 * clears the adapter, and load-more advances the page first. Tapping a shop opens ShopActivity
 * with its store id.
 */
package com.privezo.bsh.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.CollectShopBean;
import com.privezo.bsh.ui.activity.ShopActivity;
import com.privezo.bsh.ui.adapter.CollectShopAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.CollectShopPresenter;
import com.privezo.bsh.ui.view.ICollectShopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 收藏的店铺
 */
public class CollectShopFragment extends BaseFragment<CollectShopPresenter> implements ICollectShopView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CollectShopAdapter adapter;
    private LinearLayoutManager manager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private static String PAGE_SIZE = "50";
    /**
     * The 1-based page last requested. It is shared by pullData, onLoadMore and onRefresh.
     */
    private int pageNumber = 1;
    private Intent mIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new CollectShopPresenter(mActivity, this);
    }

    @Override
    protected void pullData() {
        mPresenter.getCollectShops(pageNumber);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new CollectShopAdapter(App.getContext());
        manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setmItemClickListener(new CollectShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String storeId) {
                mIntent = new Intent(mActivity, ShopActivity.class);
                // The store id is passed as-is under "storeId". ShopActivity reads which store to
                // show from this extra.
                mIntent.putExtra("storeId",storeId);
                startActivity(mIntent);
            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected int initLayout() {
        // Uses the same layout as the collected-goods list, so that layout must contain both the
        // recyclerview and refreshLayout ids bound above.
        return R.layout.fragment_collect_goods;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request. After page 1 has loaded, one load-more requests page 2.
        pageNumber = pageNumber + 1;
        mPresenter.getCollectShops(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Clears the adapter so page 1 replaces the existing rows rather than being appended after
        // them.
        adapter.clear();
        mPresenter.getCollectShops(pageNumber);
    }

    @Override
    public void updateData(CollectShopBean collectShopBean) {
        // Stops both indicators, because this single callback answers both refresh and load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Appends the page's shops to the rows already in the adapter.
        adapter.addData(collectShopBean.getData());
    }
}
