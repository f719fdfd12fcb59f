/*
 * Shows a paged, appended list of cards whose status is "3", loaded through MyCardPresenter.
 * pullData requests page 1, and each load-more increments pageNumber and requests the next page.
 * Every response arrives in updateData, which stops the spinners and appends the page's items to
 * the adapter. Pull-to-refresh is switched off in initView, so onRefresh runs only if it is
 * enabled again. Tapping a card opens CardDetailActivity with the card id and the same status.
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

public class UsedCardFragment extends BaseFragment<MyCardPresenter> implements ICardView,OnLoadMoreListener,OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager manager;
    private CardListAdapter adapter;
    private List<CardBean.DataBeanX.DataBean> beanList;
    /**
     * The one status code is shared by the presenter requests, the adapter and the detail screen,
     * so all three refer to the same card state.
     */
    private static final String STATUE="3";
    /**
     * Pages are 1-based; pullData and onRefresh reset to 1, and onLoadMore increments before
     * requesting, so the first load-more after pullData asks for page 2.
     */
    private int pageNumber=1;
    private Intent mIntent;
    public static UsedCardFragment newInstance() {
        return new UsedCardFragment() ;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new MyCardPresenter(mActivity,this);
    }

    @Override
    protected void pullData() {
        pageNumber=1;
        // Page 1 goes through toLoadMore, so it arrives in updateData and is appended like any
        // later page.
        mPresenter.toLoadMore(STATUE, pageNumber);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        beanList=new ArrayList<>();
        adapter=new CardListAdapter(App.getContext(),STATUE);
        manager =new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setmItemClickListener(new CardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int cardId) {
                mIntent=new Intent(mActivity, CardDetailActivity.class);
                // The int id is sent as a String extra, so 42 becomes "42".
                mIntent.putExtra("cardId",""+cardId);
                mIntent.putExtra("statue",STATUE);
                startActivity(mIntent);
            }
        });
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is active: the list grows by paging and has no pull-down reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // beanList was just created empty, so this adds no rows; real data arrives later in
        // updateData.
        adapter.addData(beanList);

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_card_list;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        pageNumber++;
        mPresenter.toLoadMore(STATUE, pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing before requesting page 1 makes the refreshed page replace the list instead of
        // being appended after the old rows.
        adapter.clearAll();
        pageNumber=1;
        mPresenter.toRefresh(STATUE,pageNumber);
    }

    @Override
    public void updateData(CardBean bean) {
        // Both spinners are finished on every response, including a null one, so whichever gesture
        // started loading always stops.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null bean or null data leaves the list unchanged and adds nothing.
        if (bean!=null&&bean.getData()!=null){
            adapter.addData(bean.getData().getData());
        }

    }
}
