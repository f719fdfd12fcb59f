/*
 * Backs an expandable list with one group per store and one child per ordered item of that store.
 * Rows are recycled through holders stored in each row's tag: of() inflates and tags a new row
 * when convertView is null, otherwise it reads the holder back from the tag. Goods rows are filled
 * by ChildViewHolder.show, which reuses HomeListAdapter's price text and image loading. Taps on a
 * store name or a goods row report only the group position to the listener.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.PerOrderBean;

import java.util.List;

/**
 * Goods of a pre-order, grouped by store. The list passed in is kept, so setData and clearData
 * change the caller's list too.
 */
public class MakeOrderAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<PerOrderBean.DataBean.CheckOrderModelsBean> data;
    private OnItemClickListener onItemClickListener;

    public MakeOrderAdapter(Context context, List<PerOrderBean.DataBean.CheckOrderModelsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children come straight from the group's getOrderItems list, read anew on each call, so
        // changes to that list show after notifyDataSetChanged.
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
        // Group ids are the group positions and child ids the child positions within a group, so
        // id 0 names the first row at each level.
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
        // convertView is a recycled store row whose tag holds its holder; null makes of() inflate
        // a new one.
        GroupViewHolder holder = GroupViewHolder.of(context, convertView);
        holder.tvStoreName.setText(data.get(groupPosition).getStoreName());
        // The listener is set anew on each bind so a recycled row reports the group it now shows;
        // only the store name view gets this listener.
        holder.tvStoreName.setOnClickListener(v -> onItemClickListener.onShopClick(groupPosition));
        return holder.view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = ChildViewHolder.of(context, convertView);
        PerOrderBean.DataBean.CheckOrderModelsBean.OrderItemsBean item = data.get(groupPosition).getOrderItems().get(childPosition);
        // Passes both price and exchange points, so the text follows priceText's three cases: a
        // price of 12.5 with 3 points reads "￥12.5 +3百豆".
        holder.show(item.getName(), item.getThumbnail(), item.getPrice(), item.getExchangePoint(), item.getQuantity());
        // A goods tap reports only its group position; which child was tapped is not passed on.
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
    public void setData(List<PerOrderBean.DataBean.CheckOrderModelsBean> list) {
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

    /**
     * A store row, kept in the row's tag; OrderDetailAdapter uses it too.
     */
    static class GroupViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        View view;

        GroupViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
            // The tag is how of() later recovers this holder from a recycled row.
            view.setTag(this);
        }

        static GroupViewHolder of(Context context, View convertView) {
            // Inflating with a null parent means the row root's layout params are not taken from
            // any parent.
            return convertView == null ? new GroupViewHolder(View.inflate(context, R.layout.layout_goods_group_item, null))
                    : (GroupViewHolder) convertView.getTag();
        }
    }

    /**
     * A goods row, kept in the row's tag; OrderDetailAdapter uses it too.
     */
    static class ChildViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.tv_num)
        TextView tvNum;
        View view;

        ChildViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        static ChildViewHolder of(Context context, View convertView) {
            return convertView == null ? new ChildViewHolder(View.inflate(context, R.layout.layout_goods_child_item, null))
                    : (ChildViewHolder) convertView.getTag();
        }

        void show(String name, String thumbnail, double price, double points, int quantity) {
            tvName.setText(name);
            tvPriceValue.setText(HomeListAdapter.priceText(price, points));
            // Quantity is shown with a leading X, so 2 gives "X2".
            tvNum.setText("X" + quantity);
            HomeListAdapter.loadImage(thumbnail, ivPhoto);
        }
    }
}
