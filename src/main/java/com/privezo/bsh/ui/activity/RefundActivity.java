/*
 * Lists after-sale requests in pages through RefundPresenter and SmartRefreshLayout. pageNumber is
 * the shared state. Pull-to-refresh and every onResume reset it to 1, and load-more increments it.
 * updateData reads it to decide whether the returned page replaces or extends the adapter's rows.
 * Each row gives a numeric id, which is passed on as a string extra.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.RefundListBean;
import com.privezo.bsh.ui.adapter.RefundAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.RefundPresenter;
import com.privezo.bsh.ui.view.IRefundView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * After-sales requests, paged; reloaded on every resume, so a request changed in its detail shows
 * its new status. A row opens RefundDetailActivity with the request's "id".
 */
public class RefundActivity extends BaseActivity<RefundPresenter> implements IRefundView, OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RefundAdapter adapter;
    /**
     * The page most recently requested. It starts at 1, matching what the first resume asks for.
     */
    private int pageNumber = 1;
    private Intent mIntent;

    @Override
    protected int initLayout() {
        return R.layout.activity_account_list;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new RefundPresenter(this, this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("售后服务");
        adapter = new RefundAdapter(App.getContext());
        adapter.setmItemClickListener((view, id) -> {
            mIntent = new Intent(this, RefundDetailActivity.class);
            // The id is sent as a string because RefundDetailActivity reads it with getStringExtra
            // and parses it back to an int only when cancelling.
            mIntent.putExtra("id", "" + id);
            startActivity(mIntent);
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows creation, so this covers the first display as well, and initData
        // has nothing left to load.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        mPresenter.getRefundList(pageNumber);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request, so updateData sees a value above 1 and adds to
        // the rows instead of clearing them. For example, after pages 1 and 2 the third load-more
        // sends 3.
        pageNumber++;
        mPresenter.getRefundList(pageNumber);
    }

    @Override
    public void updateData(RefundListBean bean) {
        // Both spinners are finished on every response, because the same callback answers
        // refreshes and load-mores and cannot tell which one is pending.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A first page replaces the rows, however many resumes asked for it.
        if (pageNumber == 1) {
            adapter.clearData();
        }
        adapter.addData(bean.getData());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
