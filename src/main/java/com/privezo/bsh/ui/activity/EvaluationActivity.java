/*
 * Shows one product's reviews in a list that grows by one page per load-more. initData asks the
 * presenter for page 1. Each load-more raises pageNumber and asks for that page, and updateReview
 * appends whatever arrives. The productId read from the intent in initPresenter goes with every
 * request, so initPresenter has to run before initData. Pull-to-refresh is switched off, so the
 * list never restarts from page 1 while the screen is open.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.ui.adapter.ReviewAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.EvaluationPresenter;
import com.privezo.bsh.ui.view.IEvaluationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All reviews of the "productId" extra, one page more on each load-more.
 */
public class EvaluationActivity extends BaseActivity<EvaluationPresenter> implements IEvaluationView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ReviewAdapter adapter;
    private String productId;
    /**
     * Last page requested. It starts at 1 and only grows: after two load-mores it is 3, and the
     * request sends "3".
     */
    private int pageNumber = 1;

    @Override
    protected int initLayout() {
        return R.layout.activity_paged_list;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new EvaluationPresenter(this, this);
        productId = intent.getStringExtra("productId");
    }

    @Override
    protected void initView() {
        tvTitle.setText("商品评价");
        adapter = new ReviewAdapter(App.getContext());
        adapter.setCurrentType(1);
        adapter.setmItemClickListener(view -> {
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Raised before the request, so each load-more asks for the page after the last one
            // requested.
            pageNumber++;
            mPresenter.getReviewList(productId, pageNumber + "");
        });
    }

    @Override
    protected void initData() {
        mPresenter.getReviewList(productId, pageNumber + "");
    }

    @Override
    public void updateReview(ReviewListBean bean) {
        // Ends the footer's loading state; without it the layout stays loading and no further
        // load-more is triggered.
        refreshLayout.finishLoadMore();
        // Appends rather than replaces, because each response carries a single page.
        adapter.addData(bean.getData());
    }

    @Override
    public void deleteComplete() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
