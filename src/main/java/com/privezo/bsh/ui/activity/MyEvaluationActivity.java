/*
 * Lists the user's own reviews, loaded a page at a time and appended by updateReview. A delete
 * from the adapter goes to the presenter. When the server confirms it, deleteComplete clears the
 * list and refetches from page 1. productId comes from the intent before initData runs and is sent
 * with every request, null when the extra is absent. Pull-to-refresh is off.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.ui.adapter.MyReviewAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.EvaluationPresenter;
import com.privezo.bsh.ui.view.IEvaluationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * My reviews, all shown and paged by load-more. With the optional "productId" extra only that
 * product's. Once the server has deleted one, the list reloads.
 */
public class MyEvaluationActivity extends BaseActivity<EvaluationPresenter> implements IEvaluationView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MyReviewAdapter adapter;
    private String productId;
    /**
     * Page last requested. It grows by one per load-more and resets to 1 after a deletion.
     */
    private int pageNumber = 1;

    @Override
    protected int initLayout() {
        return R.layout.activity_account_list;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new EvaluationPresenter(this, this);
        productId = intent.getStringExtra("productId");
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的评价");
        adapter = new MyReviewAdapter(App.getContext());
        adapter.setCurrentType(1);
        adapter.setmItemClickListener(new MyReviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView) {
            }

            @Override
            public void onItemDelete(int id) {
                // Only asks the presenter to delete. The list changes once deleteComplete reports
                // success.
                mPresenter.toDeleteItem(id);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        // Raises the page, then reuses initData, so initial load, load-more and reload after
        // delete all build the same request.
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNumber++;
            initData();
        });
    }

    @Override
    protected void initData() {
        // Sends the current page as text, e.g. after one load-more pageNumber is 2 and "2" is
        // sent.
        mPresenter.getReviewList(productId, "" + pageNumber);
    }

    @Override
    public void updateReview(ReviewListBean bean) {
        // Ends the footer's loading state so the next load-more can fire, then appends the page.
        refreshLayout.finishLoadMore();
        adapter.addData(bean.getData());
    }

    @Override
    public void deleteComplete() {
        // Resetting the page and clearing the adapter before the refetch keeps already-loaded rows
        // from appearing twice. With pageNumber at 3, a delete sets it to 1 and reloads page 1
        // into the empty list.
        pageNumber = 1;
        adapter.clearData();
        initData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
