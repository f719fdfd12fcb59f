/*
 * Shows the user's orders as groups in an ExpandableListView, one page at a time, with
 * pull-to-refresh restarting from page 1 and load-more requesting the next page. The presenter
 * fetches each page and answers through updateData, which stops both refresh indicators, chooses
 * between the list and the empty-state layout and passes the orders to the adapter. Adapter
 * callbacks open the detail, card, review, comment and after-sale screens, each with its id as an
 * intent extra. pageNumber is shared by resume, refresh and load-more, and onResume needs initView
 * and initPresenter to have run, since it uses both the adapter and the presenter.
 */
package com.privezo.bsh.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.ui.activity.AftersaleActivity;
import com.privezo.bsh.ui.activity.CommentActivity;
import com.privezo.bsh.ui.activity.EvaluationActivity;
import com.privezo.bsh.ui.activity.MyCardActivity;
import com.privezo.bsh.ui.activity.OrderDetailActivity;
import com.privezo.bsh.ui.adapter.OrderListAdapter;
import com.privezo.bsh.ui.base.BaseFragment;
import com.privezo.bsh.ui.presenter.OrderUnshippedPresenter;
import com.privezo.bsh.ui.view.IOrderUnshippedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderUnshippedFragment extends BaseFragment<OrderUnshippedPresenter> implements IOrderUnshippedView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderListAdapter adapter;
    private List<OrderBean.DataBean.OrdersBean> beanList;

    /**
     * Page to request next, starting at 1; resume and refresh reset it and load-more increments it
     * before asking, so two load-mores after a refresh request pages 2 and then 3.
     */
    private int pageNumber = 1;
    /**
     * Reused by every click callback; each callback builds a fresh intent before starting its
     * activity.
     */
    private Intent mIntent;

    public static OrderUnshippedFragment newInstance() {
        return new OrderUnshippedFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void pullData() {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        beanList = new ArrayList<>();
        adapter = new OrderListAdapter(App.getContext(), beanList);
        elvShoppingCar.setAdapter(adapter);

        adapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onCheckOrder(String orderId) {
                mIntent = new Intent(getHoldingActivity(), OrderDetailActivity.class);
                mIntent.putExtra("orderId", orderId);
                startActivity(mIntent);
            }

            @Override
            public void onCheckCard(String orderId) {
                mIntent = new Intent(getHoldingActivity(), MyCardActivity.class);
                mIntent.putExtra("orderId", orderId);
                startActivity(mIntent);
            }

            @Override
            public void onCheckReview(String productId) {
                mIntent = new Intent(getHoldingActivity(), EvaluationActivity.class);
                mIntent.putExtra("productId", productId);
                startActivity(mIntent);
            }

            @Override
            public void onComment(String orderId, String name, String imageUrl, String orderItemId) {
                mIntent = new Intent(getHoldingActivity(), CommentActivity.class);
                // Concatenating with an empty string sends a null orderId as the text "null"
                // rather than as a null extra.
                mIntent.putExtra("orderId", "" + orderId);
                mIntent.putExtra("name", name);
                mIntent.putExtra("imageUrl", imageUrl);
                mIntent.putExtra("orderItemId", orderItemId);
                startActivity(mIntent);
            }

            @Override
            public void onAfterSale(String orderId) {
                mIntent = new Intent(getHoldingActivity(), AftersaleActivity.class);
                mIntent.putExtra("orderId", orderId);
                startActivity(mIntent);
            }
        });

        // This fragment serves as both listeners, so refresh and load-more gestures land in
        // onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping the current rows and restarting at page 1 keeps a return to this screen from
        // appending page 1 after pages already shown.
        adapter.clearData();
        pageNumber = 1;
        mPresenter.toRefresh(pageNumber);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderUnshippedPresenter(getActivity(), this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request is made, so the presenter receives the page
        // number it is to load.
        pageNumber = pageNumber + 1;
        mPresenter.toLoadMore(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as onResume: old rows are cleared before page 1 is requested again.
        adapter.clearData();
        pageNumber = 1;
        mPresenter.toRefresh(pageNumber);
    }

    private void initExpandableListViewData(List<OrderBean.DataBean.OrdersBean> list) {
        adapter.setData(list);

        // Collapsing and then expanding each group leaves every group open, including groups that
        // were already expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elvShoppingCar.collapseGroup(i);
            elvShoppingCar.expandGroup(i);
        }

        // Returning true consumes group clicks, so tapping a header cannot collapse the groups
        // opened above.
        elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    public void updateData(OrderBean orderBean) {
        // Both indicators are stopped before any check, so every response, even a null one, ends
        // whichever refresh or load-more is in progress.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // With no data in the response, the empty-state layout appears only when adapter.getData()
        // returns null; otherwise the list stays visible with whatever the adapter already holds.
        if (orderBean == null || orderBean.getData() == null) {
            if (adapter.getData() == null) {
                rlNoContant.setVisibility(View.VISIBLE);
                elvShoppingCar.setVisibility(View.GONE);
            } else {
                rlNoContant.setVisibility(View.GONE);
                elvShoppingCar.setVisibility(View.VISIBLE);
            }
        } else {
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            // The orders list goes to the adapter as received; an empty list still shows the list
            // view rather than the empty state.
            initExpandableListViewData(orderBean.getData().getOrders());
        }
    }
}
