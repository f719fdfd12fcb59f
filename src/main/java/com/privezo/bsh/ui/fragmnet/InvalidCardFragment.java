/*
 * Shows a paged, vertical list of cards for one fixed status, loading further pages when the user
 * reaches the end. initView builds the adapter and wires the refresh layout with pull refresh off
 * and load-more on. pullData requests page 1, and onLoadMore requests each following page. Every
 * response reaches updateData, which stops the loading indicators and appends the cards.
 * pageNumber is the paging state shared by those methods. Tapping a card opens its detail screen
 * with the card id and the same status.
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
import com.privezo.bsh.entity.resbean.CardBean;
import com.privezo.bsh.ui.activity.CardDetailActivity;
import com.privezo.bsh.ui.adapter.CardListAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.MyCardPresenter;
import com.privezo.bsh.ui.view.ICardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InvalidCardFragment extends BaseFragment<MyCardPresenter> implements ICardView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager manager;
    private int pageNumber = 1;
    private CardListAdapter adapter;

    private List<CardBean.DataBeanX.DataBean> beanList;
    private Intent mIntent;
    /**
     * The status is sent with every request and also given to the adapter and the detail screen,
     * so all three stay in step.
     */
    private static final String STATUE = "2";

    public static InvalidCardFragment newInstance() {
        return new InvalidCardFragment();
    }

    /**
     * 布局layout
     *
     * @return
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_collect_goods;
    }

    /**
     * 配置Presenter
     */
    @Override
    protected void initPresenter() {
        mPresenter = new MyCardPresenter(mActivity, this);
    }

    /**
     * UI初始化配置
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list starts empty, so the addData call at the end of initView adds no rows.
        beanList = new ArrayList<>();
        adapter = new CardListAdapter(App.getContext(), STATUE);
        manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setmItemClickListener(new CardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int cardId) {
                mIntent = new Intent(mActivity, CardDetailActivity.class);
                mIntent.putExtra("cardId", cardId + "");
                mIntent.putExtra("statue", STATUE);
                startActivity(mIntent);
            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(manager);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With refresh disabled, paging runs only through load-more. onRefresh stays wired for
        // when refresh is turned on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        adapter.addData(beanList);
    }

    /**
     * 从服务器拉取数据
     */
    @Override
    protected void pullData() {
        // The first pull starts at page 1 and uses the same request path as later pages.
        pageNumber = 1;
        mPresenter.toLoadMore(STATUE, pageNumber);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNumber is incremented before the request, so it always names the page last asked
        // for. For example, after the first load, two load-more gestures request pages 2 and then
        // 3.
        pageNumber++;
        mPresenter.toLoadMore(STATUE, pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rows are cleared before page 1 is requested, so the fresh result replaces the list
        // instead of being appended to it.
        adapter.clearAll();
        pageNumber = 1;
        mPresenter.toRefresh(STATUE, pageNumber);
    }

    /**
     * 根据服务器数据更新UI
     *
     * @param cardBean
     */
    @Override
    public void updateData(CardBean cardBean) {
        // Both indicators are stopped first, so they also end when the response has no data.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // When the response or its data is null, nothing is added, but pageNumber has already
        // moved on.
        if (cardBean != null && cardBean.getData() != null) {
            adapter.addData(cardBean.getData().getData());
        }

    }
}
