/*
 * Lists the questions asked about one product. initData asks AdvisoryPresenter for the first page,
 * and each load-more asks it for the next. Every page the presenter hands to updateReview is
 * appended to the adapter. Pull-to-refresh is off, so rows are only ever added and the list is
 * never cleared on this screen.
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
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.ui.adapter.AdvisoryAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.AdvisoryPresenter;
import com.privezo.bsh.ui.view.IAdvisoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All questions on the "productId" extra, one page more on each load-more.
 */
public class AdvisoryActivity extends BaseActivity<AdvisoryPresenter> implements IAdvisoryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private AdvisoryAdapter adapter;
    private String productId;

    @Override
    protected int initLayout() {
        return R.layout.activity_paged_list;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AdvisoryPresenter(this, this);
        // The same productId is sent for the first page and every later page, so each one belongs
        // to the product the screen opened with.
        productId = intent.getStringExtra("productId");
    }

    @Override
    protected void initView() {
        tvTitle.setText("商品咨询");
        adapter = new AdvisoryAdapter(App.getContext());
        adapter.setCurrentType(1);
        adapter.setmItemClickListener(view -> {
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // The presenter keeps the page number.
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.onloadMore(productId));
    }

    @Override
    protected void initData() {
        mPresenter.getAdvList(productId);
    }

    @Override
    public void updateReview(AdvisoryBean bean) {
        // finishLoadMore runs for every answer, the first page included, so the load-more
        // indicator stops whichever request produced it.
        refreshLayout.finishLoadMore();
        // addData appends, so pages stack in the order they arrive, and a page with no rows adds
        // none.
        adapter.addData(bean.getData());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
