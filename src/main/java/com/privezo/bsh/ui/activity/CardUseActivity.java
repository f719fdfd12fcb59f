/*
 * Shows a paged list of use records for one card. The card id and type name arrive as Intent
 * extras, and the type name is passed to the list adapter. The first page is requested on start,
 * and each load-more gesture requests the next page number. Every page returned is appended to the
 * adapter.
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
import com.privezo.bsh.entity.resbean.CardUseBean;
import com.privezo.bsh.ui.adapter.CardUseAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.CardUsePresenter;
import com.privezo.bsh.ui.view.ICardUseView;
import com.privezo.bsh.weidgets.MyDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CardUseActivity extends BaseActivity<CardUsePresenter> implements OnLoadMoreListener,
        OnRefreshListener, ICardUseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CardUseAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * The 1-based number of the page last requested; after two load-more gestures it is 3.
     */
    private int pageNumber = 1;
    private String cardId;
    private String cardType;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CardUsePresenter(this, this);
        cardId = intent.getStringExtra("cardId");
        cardType = intent.getStringExtra("cardType");

    }

    @Override
    protected void initView() {
        tvTitle.setText("卡券使用记录");
        adapter = new CardUseAdapter(App.getContext(), cardType);
        manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new MyDecoration(App.getContext(), MyDecoration.VERTICAL));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is switched off and only load-more is active.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    protected void initData() {
        // The first page is fetched through the load-more path, so its result is appended to the
        // empty adapter.
        mPresenter.toLoadMore(cardId, pageNumber);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_card_use;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The number is increased before the request, so the first gesture asks for page 2.
        pageNumber++;
        mPresenter.toLoadMore(cardId, pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared and paging restarts at 1 before the refresh request is sent.
        adapter.clearData();
        pageNumber = 1;
        mPresenter.toRefresh(cardId, pageNumber);
    }

    @Override
    public void updateData(CardUseBean bean) {
        // Stops the load-more indicator, then appends this page's records after those already
        // shown.
        refreshLayout.finishLoadMore();
        adapter.addData(bean.getData().getMemberTicketUsedList());
    }
}
