/*
 * Lists the user's cards with status "1" through MyCardPresenter. Page 1 goes through toRefresh
 * and later pages through toLoadMore, and results come back through updateData. The fragment also
 * listens on EventBus: a MessageEvent with code 5001 empties the list and reloads page 1. Tapping
 * a card opens CardDetailActivity with the card id and the same status.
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
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.activity.CardDetailActivity;
import com.privezo.bsh.ui.adapter.CardListAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.MyCardPresenter;
import com.privezo.bsh.ui.view.ICardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有效的卡片
 */
public class EffectiveCardFragment extends BaseFragment<MyCardPresenter> implements ICardView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CardListAdapter adapter;
    private LinearLayoutManager manager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageNumber = 1;
    /**
     * This one status value goes to the adapter, every presenter request and the detail screen, so
     * all three agree on which card set is shown.
     */
    private static final String STATUE = "1";
    private Intent mIntent;

    @SuppressWarnings("unused")
    public static EffectiveCardFragment newInstance() {
        return new EffectiveCardFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyCardPresenter(mActivity, this);
        // Registration is what lets onEventMainThread receive MessageEvents posted elsewhere in
        // the app.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivery means the adapter is changed on the UI thread even when the event is posted
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only code 5001 triggers a reload. Any other MessageEvent is ignored.
        if (event.getCode() == 5001) {
            adapter.clearAll();
            pageNumber = 1;
            mPresenter.toRefresh(STATUE, pageNumber);
        }
    }

    @Override
    protected void pullData() {
        // Resets to page 1, so a repeated initial load starts over instead of continuing from a
        // page reached by load-more.
        pageNumber = 1;
        mPresenter.toRefresh(STATUE, pageNumber);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new CardListAdapter(App.getContext(), STATUE);
        manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setmItemClickListener(new CardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int cardId) {
                mIntent = new Intent(mActivity, CardDetailActivity.class);
                // The int card id is converted to a String extra. The status is sent along so the
                // detail screen knows which set the card came from.
                mIntent.putExtra("cardId", "" + cardId);
                mIntent.putExtra("statue", STATUE);
                startActivity(mIntent);
            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_card_list;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before the request. Page 1 followed by one load-more asks for page 2.
        pageNumber = pageNumber + 1;
        mPresenter.toLoadMore(STATUE, pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the adapter before page 1 is fetched, so the new rows replace the old ones.
        adapter.clearAll();
        pageNumber = 1;
        mPresenter.toRefresh(STATUE, pageNumber);
    }

    @Override
    public void updateData(CardBean cardBean) {
        // Both indicators are stopped before the null check, so they end even when the response
        // carries no data.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (cardBean == null || cardBean.getData() == null) return;
        // The card list sits one level down, inside the response's data object, and is appended to
        // the rows already shown.
        adapter.addData(cardBean.getData().getData());
    }

}
