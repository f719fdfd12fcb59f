/*
 * Shows a paged, vertical list of messages and adds the next page when the user scrolls to the
 * end. initView creates the adapter and wires the refresh layout with pull refresh off and
 * load-more on. pullData requests the current page, and onLoadMore advances the page and requests
 * again. updateData stops both indicators and appends each response. Row taps are received by an
 * empty listener.
 */
package com.privezo.bsh.ui.fragmnet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.ui.adapter.AdvisoryAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.MessagePresenter;
import com.privezo.bsh.ui.view.IMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageFragment extends BaseFragment<MessagePresenter> implements IMessageView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager manager;
    private int pageNumber = 1;
    private AdvisoryAdapter advisoryAdapter;
    Unbinder unbinder;

    @Override
    protected void initPresenter() {
        mPresenter = new MessagePresenter(getHoldingActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        advisoryAdapter = new AdvisoryAdapter(App.getContext());
        advisoryAdapter.setCurrentType(1);
        manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        advisoryAdapter.setmItemClickListener(new AdvisoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }
        });
        recyclerview.setAdapter(advisoryAdapter);
        recyclerview.setLayoutManager(manager);

        // Both listeners are registered, but with refresh disabled only load-more runs through the
        // gesture.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void pullData() {
        // The current pageNumber is sent without being reset, and on the first pull it is 1.
        mPresenter.getMessageList(pageNumber);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_message;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. For example, the first scroll to the end after
        // the initial load asks for page 2.
        pageNumber++;
        mPresenter.getMessageList(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // The adapter is cleared before page 1 is requested, so the result replaces the old rows
        // instead of being appended.
        advisoryAdapter.clearData();
        mPresenter.getMessageList(pageNumber);
    }

    /**
     * 根据服务器数据更新UI
     *
     * @param bean
     */
    @Override
    public void updateData(AdvisoryBean bean) {
        // Both indicators are stopped whichever gesture triggered the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // bean must not be null, because its data is read here without a check.
        advisoryAdapter.addData(bean.getData());
    }
}
