/*
 * Shows the user's collected goods as a vertical list that loads page by page through
 * CollectGoodsPresenter, which hands each page back through updateData. pullData requests the
 * current page. Pull-to-refresh resets the page to 1 and empties the adapter before requesting.
 * Load-more first advances the page and then requests it. Each result is appended to the adapter,
 * and tapping an item opens GoodsActivity for that product.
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
import com.privezo.bsh.entity.resbean.CollectGoodsBean;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.adapter.CollectGoodsAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.CollectGoodsPresenter;
import com.privezo.bsh.ui.view.ICollectGoodsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 收藏的商品
 */
public class CollectGoodsFragment extends BaseFragment<CollectGoodsPresenter> implements ICollectGoodsView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CollectGoodsAdapter adapter;
    private LinearLayoutManager manager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private static String PAGE_SIZE = "50";
    /**
     * The 1-based page last requested. pullData, onLoadMore and onRefresh all read or change it,
     * so its value decides which page the next request asks for.
     */
    private int pageNumber = 1;
    private Intent mIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new CollectGoodsPresenter(mActivity, this);
    }

    @Override
    protected void pullData() {
        mPresenter.getCollectGoods(pageNumber);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new CollectGoodsAdapter(App.getContext());
        manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setmItemClickListener(new CollectGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String productId, String storeId) {
                // The product id is stored as a String extra under "productId". Concatenating with
                // "" turns a null id into the text "null".
                mIntent = new Intent(mActivity, GoodsActivity.class);
                mIntent.putExtra("productId",""+productId);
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
        return R.layout.fragment_collect_goods;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request. After page 1 has loaded, one load-more asks for page 2.
        pageNumber = pageNumber + 1;
        mPresenter.getCollectGoods(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // The list is emptied before page 1 is fetched, so the fresh page replaces the old rows
        // instead of being appended after them.
        adapter.clearData();
        mPresenter.getCollectGoods(pageNumber);
    }

    @Override
    public void updateData(CollectGoodsBean collectGoodsBean) {
        // Both finish calls are made because this one callback answers both refresh and load-more
        // and cannot tell which gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Appends rather than replaces, so rows from every loaded page build up until the next
        // refresh clears them.
        adapter.addData(collectGoodsBean.getData());
    }
}
