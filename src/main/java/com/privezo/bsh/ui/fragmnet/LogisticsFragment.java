/*
 * Inflates the shared message layout and creates a logistics presenter that uses this fragment as
 * its view. UI setup, the data pull and both refresh-layout callbacks have empty bodies. As a
 * result, the fragment displays only its layout and requests nothing.
 */
package com.privezo.bsh.ui.fragmnet;

import android.os.Bundle;
import android.view.View;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.LogisticsPresenter;
import com.privezo.bsh.ui.view.ILogisticsView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LogisticsFragment extends BaseFragment<LogisticsPresenter> implements ILogisticsView, OnLoadMoreListener, OnRefreshListener {

    @Override
    protected int initLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initPresenter() {
        // The holding activity is passed to the presenter as its context.
        mPresenter = new LogisticsPresenter(getHoldingActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void pullData() {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
