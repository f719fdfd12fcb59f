/*
 * A fragment shell that pairs a SystemPresenter, built from the holding activity with this
 * fragment as its view, with the fragment_system layout; its own overrides of data pull, view
 * setup, refresh and load-more do nothing, so no data is requested from here.
 */
package com.privezo.bsh.ui.fragmnet;

import android.os.Bundle;
import android.view.View;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.SystemPresenter;
import com.privezo.bsh.ui.view.ISysytemView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SystemFragment extends BaseFragment<SystemPresenter> implements ISysytemView, OnLoadMoreListener, OnRefreshListener {
    @Override
    protected void initPresenter() {
        mPresenter=new SystemPresenter(getHoldingActivity(),this);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_system;
    }

    @Override
    protected void pullData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }
}
