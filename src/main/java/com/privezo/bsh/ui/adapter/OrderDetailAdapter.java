/*
 * Backs an expandable list with one group per order entry, titled by its store's name, and one
 * child per ordered item. It borrows MakeOrderAdapter's tagged GroupViewHolder and
 * ChildViewHolder, so rows share their layouts, price text and image loading. Taps report only the
 * group position, whether on the store name or on a goods row.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.privezo.bsh.entity.resbean.OrderDetailBean;

import java.util.List;

/**
 * An order's goods under its store. The list passed in is kept, so setData and clearData change
 * the caller's list too.
 */
public class OrderDetailAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<OrderDetailBean.DataBean> data;
    private OnItemClickListener onItemClickListener;

    public OrderDetailAdapter(Context context, List<OrderDetailBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).getOrderItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getOrderItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MakeOrderAdapter.GroupViewHolder holder = MakeOrderAdapter.GroupViewHolder.of(context, convertView);
        // The store name comes from a nested store object, unlike the pre-order data whose group
        // holds the name itself, so getStore must be non-null for each group.
        holder.tvStoreName.setText(data.get(groupPosition).getStore().getName());
        holder.tvStoreName.setOnClickListener(v -> onItemClickListener.onShopClick(groupPosition));
        return holder.view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // of() reuses the holder stored in a recycled row's tag, or inflates
        // layout_goods_child_item when convertView is null.
        MakeOrderAdapter.ChildViewHolder holder = MakeOrderAdapter.ChildViewHolder.of(context, convertView);
        OrderDetailBean.DataBean.OrderItemsBean item = data.get(groupPosition).getOrderItems().get(childPosition);
        // With no price and 5 points, priceText gives "5百豆"; with a price of 20 and no points it
        // gives "￥20.0".
        holder.show(item.getName(), item.getThumbnail(), item.getPrice(), item.getExchangePoint(), item.getQuantity());
        // The listener is rebound each time so a recycled row reports the group it now shows.
        holder.view.setOnClickListener(v -> onItemClickListener.onGoodClick(groupPosition));
        return holder.view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Appends to the held list.
     */
    public void setData(List<OrderDetailBean.DataBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onShopClick(int groupPosition);

        void onGoodClick(int groupPosition);
    }
}
