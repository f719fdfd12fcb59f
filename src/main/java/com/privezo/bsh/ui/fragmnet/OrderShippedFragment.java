/*
 * Presents the shipped-tab order list with pull-to-refresh and load-more, delegating each page
 * request to OrderShippedPresenter and drawing its reply in updateData. Resuming or pulling down
 * clears the adapter and fetches page 1, and pulling up fetches the page after the last one asked
 * for. OrderListAdapter callbacks open order detail, card, review, comment or after-sale screens,
 * carrying the ids they get as intent extras.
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
import com.privezo.bsh.ui.presenter.OrderShippedPresenter;
import com.privezo.bsh.ui.view.IOrderShippedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderShippedFragment extends BaseFragment<OrderShippedPresenter> implements IOrderShippedView,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<OrderBean.DataBean.OrdersBean> beanList;
    private OrderListAdapter adapter;
    /**
     * Page last requested; reset to 1 by resume and refresh, raised by one per load-more.
     */
    private int pageNumber = 1;
    /**
     * Rebuilt by every click callback just before its screen is started.
     */
    private Intent mIntent;

    public static OrderShippedFragment newInstance() {
        return new OrderShippedFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void initPresenter() {
        // Passing this as the view lets the presenter call back into updateData.
        mPresenter = new OrderShippedPresenter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including returns from the screens opened below, clears the list and
        // reloads page 1; initView and initPresenter must have run first.
        adapter.clearData();
        pageNumber = 1;
        mPresenter.toRefresh(pageNumber);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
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
            public void onCheckCard(String orderSn) {
                mIntent = new Intent(getHoldingActivity(), MyCardActivity.class);
                // MyCardActivity receives the order sn under the "orderId" key.
                mIntent.putExtra("orderId", orderSn);
                startActivity(mIntent);
            }

            @Override
            public void onCheckReview(String productId) {
                mIntent = new Intent(getHoldingActivity(), EvaluationActivity.class);
                mIntent.putExtra("productId", productId);
                startActivity(mIntent);
            }

            @Override
            public void onComment(String orderId,String orderName,String orderImageUrl,String orderItemId) {
                mIntent = new Intent(getHoldingActivity(), CommentActivity.class);
                // Concatenation yields a String extra; a null orderId is sent as "null".
                mIntent.putExtra("orderId", "" + orderId);
                mIntent.putExtra("name", orderName);
                mIntent.putExtra("imageUrl", orderImageUrl);
                mIntent.putExtra("orderItemId", orderItemId);
                startActivity(mIntent);
            }

            @Override
            public void onAfterSale(String orderId) {
                mIntent = new Intent(getHoldingActivity(), AftersaleActivity.class);
                // AftersaleActivity receives the order id under the "orderId" key.
                mIntent.putExtra("orderId", orderId);
                startActivity(mIntent);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void pullData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so the first pull-up after page 1 asks for page 2.
        pageNumber++;
        mPresenter.toLoadMore(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        adapter.clearData();
        pageNumber = 1;
        mPresenter.toRefresh(pageNumber);
    }

    private void initExpandableListViewData(List<OrderBean.DataBean.OrdersBean> ordersBeanList) {
        adapter.setData(ordersBeanList);
        // Collapsing then expanding opens every group, so each order shows its child rows.
        for (int index = 0; index < adapter.getGroupCount(); index++) {
            elvShoppingCar.collapseGroup(index);
            elvShoppingCar.expandGroup(index);
        }
        // The click handler returns true, consuming the click so headers stay expanded; it is
        // attached again on each update.
        elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    public void updateData(OrderBean orderBean) {
        // Stops both spinners because refresh and load-more share this callback.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (orderBean == null || orderBean.getData() == null) {
            // When the reply has no data, the list stays up if adapter.getData() is not null, e.g.
            // a null reply to page 2 after page 1 loaded; only a null adapter result shows the
            // empty view.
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
            initExpandableListViewData(orderBean.getData().getOrders());
        }
    }
}
