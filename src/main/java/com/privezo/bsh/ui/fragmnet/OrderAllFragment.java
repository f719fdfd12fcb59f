/*
 * Shows the user's orders in an expandable list with every group kept open. Its actions open the
 * order detail, card, review, comment and after-sale screens. Orders reload from page 1 each time
 * the fragment resumes and again on pull-to-refresh, and load-more fetches the next page. Each
 * response reaches updateData, which stops the indicators, passes the orders to the adapter,
 * expands all groups and switches between the list and the empty-state view. pageNumber and the
 * adapter's data are the state these paths share.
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
import com.privezo.bsh.ui.presenter.OrderAllPresenter;
import com.privezo.bsh.ui.view.IOrderAllView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//全部订单的fragment
public class OrderAllFragment extends BaseFragment<OrderAllPresenter> implements IOrderAllView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderListAdapter adapter;
    /**
     * The list is handed to the adapter only at construction, and later pages arrive through
     * adapter.setData instead.
     */
    private List<OrderBean.DataBean.OrdersBean> beanList;
    private Intent mIntent;
    /**
     * This page counter is shared by onResume, onRefresh and onLoadMore, and both reload paths
     * reset it to 1.
     */
    private int pageNumber = 1;

    public static OrderAllFragment newInstance() {
        return new OrderAllFragment();
    }

    /**
     * 布局layout
     *
     * @return
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_order_all;
    }

    /**
     * 配置Presenter
     */
    @Override
    protected void initPresenter() {
        mPresenter = new OrderAllPresenter(getActivity(), this);
    }

    /**
     * 从服务器拉取数据
     */
    @Override
    public void onResume() {
        // The adapter created in initView must already exist here. Because the lifecycle calls
        // onResume again on return, coming back from any screen opened below reloads the orders.
        super.onResume();
        // The adapter is cleared before page 1 is requested, so the reload replaces the list
        // instead of appending to it.
        adapter.clearData();
        pageNumber = 1;
        mPresenter.toRefresh(pageNumber);
    }

    /**
     * UI初始化配置
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        beanList = new ArrayList<>();
        adapter = new OrderListAdapter(App.getContext(), beanList);
        elvShoppingCar.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onCheckOrder(String orderId) {
                // Each action builds a new intent in mIntent and starts it right away, so the
                // field only ever holds the most recently launched intent.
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
            public void onComment(String orderId, String productName, String productImg, String orderItemId) {
                // The comment screen receives the order and item ids along with the product name
                // and image URL.
                mIntent = new Intent(getHoldingActivity(), CommentActivity.class);
                mIntent.putExtra("orderId", orderId + "");
                mIntent.putExtra("name", productName);
                mIntent.putExtra("imageUrl", productImg);
                mIntent.putExtra("orderItemId", orderItemId);
                startActivity(mIntent);
            }

            @Override
            public void onAfterSale(String orderId) {
                mIntent = new Intent(getHoldingActivity(), AftersaleActivity.class);
                // The after-sale screen receives the order id under the key "orderId".
                mIntent.putExtra("orderId", orderId);
                startActivity(mIntent);
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Unlike the card and message lists, this list keeps both pull refresh and load-more
        // enabled.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Loading happens in onResume, so this hook stays empty.
     */
    @Override
    protected void pullData() {

    }


    /*
     加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so three load-more gestures after a reload
        // request pages 2, 3 and 4.
        pageNumber++;
        mPresenter.toLoadMore(pageNumber);
    }

    /*
        刷新列表
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        adapter.clearData();
        pageNumber = 1;
        mPresenter.toRefresh(pageNumber);
    }

    /**
     * 对listview进行赋值
     */
    private void initExpandableListViewData(List<OrderBean.DataBean.OrdersBean> orderList) {
        // The orders from this response are passed to the adapter through setData.
        adapter.setData(orderList);
        // The group count is read once, after setData. Collapsing each group before expanding it
        // leaves every group expanded, whatever its previous state.
        for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
            elvShoppingCar.collapseGroup(i);
            elvShoppingCar.expandGroup(i);
        }
        // Returning true consumes the header click, so tapping an order header never collapses its
        // group. The listener is set again on every update.
        elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * 根据服务器数据更新UI
     *
     * @param orderBean
     */
    @Override
    public void updateData(OrderBean orderBean) {
        // The indicators are stopped before the branch, so they also end on an empty response.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // Any non-null data shows the list, even when its orders are empty.
        if (orderBean != null && orderBean.getData() != null) {
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            initExpandableListViewData(orderBean.getData().getOrders());
        } else {
            // Without response data, the empty-state view appears only when the adapter holds no
            // list. Otherwise the rows already shown stay visible.
            if (adapter.getData() == null) {
                rlNoContant.setVisibility(View.VISIBLE);
                elvShoppingCar.setVisibility(View.GONE);
            } else {
                rlNoContant.setVisibility(View.GONE);
                elvShoppingCar.setVisibility(View.VISIBLE);
            }
        }


    }
}
