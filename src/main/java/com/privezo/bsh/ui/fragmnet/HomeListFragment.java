/*
 * Shows a two-column, paged product grid with pull-to-refresh and load-more, fetched through
 * HomeListPresenter. pageNumber tracks the last page requested. pullData asks for that page,
 * onLoadMore advances it, and onRefresh resets it and empties the adapter. Each response arrives
 * in updateProducts, which stops both loading indicators and appends the items. getScrollableView
 * hands the RecyclerView to the parent HeaderViewPager.
 */
package com.privezo.bsh.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.GoodsBean;
import com.privezo.bsh.ui.activity.GoodsActivity;
import com.privezo.bsh.ui.adapter.HomeListAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.HomeListPresenter;
import com.privezo.bsh.ui.view.IHomeListView;
import com.privezo.bsh.weidgets.GrideDecoration;
import com.privezo.bsh.weidgets.adsorptionhelper.HeaderScrollHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomeListFragment extends BaseFragment<HomeListPresenter> implements IHomeListView, HeaderScrollHelper.ScrollableContainer,OnLoadMoreListener,OnRefreshListener {
    private HomeListAdapter homeListAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Page numbers start at 1; the first load and every refresh request page 1.
     */
    private int pageNumber=1;
    private Intent mIntent;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initPresenter() {
        mPresenter = new HomeListPresenter(mActivity, this);
    }

    @Override
    protected void pullData() {
        mPresenter.getProducts(pageNumber);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        homeListAdapter = new HomeListAdapter(App.getContext());
        gridLayoutManager = new GridLayoutManager(App.getContext(), 2, OrientationHelper.VERTICAL, false);

        homeListAdapter.setmItemClickListener(new HomeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String store_product_id, String status, String reserve_num, String product_stock) {
                // Only store_product_id is passed on; the other click arguments are not used here.
                mIntent = new Intent(mActivity, GoodsActivity.class);
                mIntent.putExtra("productId",store_product_id+"");
                startActivity(mIntent);
            }
        });
        GrideDecoration decoration = new GrideDecoration.Builder(App.getContext())
                .setHorizontalSpan(R.dimen.common_vew_column_padding)
                .setVerticalSpan(R.dimen.common_vew_raw_padding)
                .setColorResource(R.color.colorWhite)
                .setShowLastLine(true)
                .build();
        recyclerview.addItemDecoration(decoration);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(homeListAdapter);

        // This fragment acts as its own refresh and load-more listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_home_list;
    }

    @Override
    public View getScrollableView() {
        return recyclerview;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The counter advances before each request. Example: starting from page 1, two load-more
        // gestures request pages 2 and 3.
        pageNumber=pageNumber+1;
        mPresenter.getProducts(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber=1;
        // The adapter is emptied before the request so that page 1 replaces the old items rather
        // than adding to them.
        homeListAdapter.clearData();
        mPresenter.getProducts(pageNumber);
    }

    @Override
    public void updateProducts(GoodsBean bean) {
        // Both indicators are finished on every response because one callback serves both refresh
        // and load-more. Items are appended, which is why onRefresh clears the adapter first.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        homeListAdapter.addData(bean.getData());
    }
}
