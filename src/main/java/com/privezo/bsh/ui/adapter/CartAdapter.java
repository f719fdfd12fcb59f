/*
 * Backs an expandable list in which each group is one store from the data list and its children
 * are that store's goods. Row views are reused through holders kept in their tags, and every bind
 * reads the tick states, price and quantity straight from the beans. Taps are only passed on, with
 * the row's positions, to the OnCartListener, which is the one place where cart changes can be
 * acted on.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.ShoppingCarDataBean;

import java.util.List;

/**
 * The cart: stores with a tick box, and under each its goods with a tick box and -/+ for the
 * quantity. Changes go to the listener; the list shows them once the cart is reloaded.
 */
public class CartAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so the caller's list is what is shown, and changes to it need
     * notifyDataSetChanged before they appear.
     */
    private List<ShoppingCarDataBean.DatasBean> data;
    /**
     * Null until setOnCartListener is called; every tap handler calls it without a check, so it
     * must be set before any row is tapped.
     */
    private OnCartListener listener;

    public CartAdapter(Context context, List<ShoppingCarDataBean.DatasBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store with an empty goods list shows as a group with no children.
        return data.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the store, so they repeat across stores: the first goods
        // of every store has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder goes into the tag so that a recycled
            // convertView skips the lookups.
            convertView = View.inflate(context, R.layout.layout_cart_group_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        ShoppingCarDataBean.DatasBean store = data.get(groupPosition);
        holder.tvStoreName.setText(store.getStore_name());
        holder.cbStore.setChecked(store.getIsSelect_shop());
        // The listener is attached again on every bind so that it carries this row's
        // groupPosition, and the checked state it reads is the one the click has just toggled.
        holder.cbStore.setOnClickListener(v -> listener.onStoreCheck(groupPosition, ((CheckBox) v).isChecked()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_cart_child_item, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ShoppingCarDataBean.DatasBean.GoodsBean goods = data.get(groupPosition).getGoods().get(childPosition);
        // Quantity, price and points arrive as strings; a value that is not a number throws
        // NumberFormatException while the row is drawn.
        int num = Integer.parseInt(goods.getGoods_num());
        holder.cbGoods.setChecked(goods.getIsSelect());
        holder.tvName.setText(goods.getGoods_name());
        // The same HomeListAdapter.priceText formatter as the product grids turns the parsed price
        // and points into the shown text.
        holder.tvPriceValue.setText(HomeListAdapter.priceText(Double.parseDouble(goods.getGoods_price()), Double.parseDouble(goods.getGoods_points())));
        holder.tvNum.setText(goods.getGoods_num());
        HomeListAdapter.loadImage(goods.getGoods_image(), holder.ivPhoto);
        holder.cbGoods.setOnClickListener(v -> listener.onGoodsCheck(groupPosition, childPosition, ((CheckBox) v).isChecked()));
        // The quantity never goes below 1; deleting is done in edit mode.
        holder.tvReduce.setOnClickListener(v -> {
            if (num > 1) {
                // num is the quantity captured at bind time, so from 3 every tap before the next
                // reload asks for 2.
                listener.onNumChange(groupPosition, childPosition, num - 1);
            }
        });
        // No upper limit is checked here; from a quantity of 3 the listener is asked for 4.
        holder.tvAdd.setOnClickListener(v -> listener.onNumChange(groupPosition, childPosition, num + 1));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setOnCartListener(OnCartListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the positions of the tapped row; onNumChange passes the wanted quantity,
     * not a step.
     */
    public interface OnCartListener {
        void onStoreCheck(int groupPosition, boolean checked);

        void onGoodsCheck(int groupPosition, int childPosition, boolean checked);

        void onNumChange(int groupPosition, int childPosition, int num);
    }

    /**
     * Plain holder kept in the row view's tag, so its fields are bound once per inflated view.
     */
    static class GroupViewHolder {
        @BindView(R.id.cb_store)
        CheckBox cbStore;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.cb_goods)
        CheckBox cbGoods;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.tv_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
