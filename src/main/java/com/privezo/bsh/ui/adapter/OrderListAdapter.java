/*
 * Feeds an expandable list of orders: each group row is one order's header with its store name and
 * status label, and each child row is one of that order's items. getGroupView and getChildView
 * inflate a row only when no recycled view is passed in, keeping its view holder in the view's
 * tag. The last child row of each order also carries a footer with the totals and the action
 * labels, whose clicks go to the listener given to setOnItemClickListener. The list of orders is
 * shared with callers through getData, and setData and clearData change it in place before
 * refreshing the list.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.resbean.OrderBean;

import java.util.List;

public class OrderListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The same list object is appended to by setData, emptied by clearData and returned by
     * getData, so it must be mutable and non-null for those calls.
     */
    private List<OrderBean.DataBean.OrdersBean> data;
    /**
     * Read only when a footer label is clicked, so it must be set before the user can tap one.
     */
    private OnItemClickListener onItemClickListener;
    public OrderListAdapter(Context context, List<OrderBean.DataBean.OrdersBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public int getGroupCount() {
        // A null or empty list shows no groups at all.
        if (data == null || data.size() <=0)
            return 0;
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An order whose item list is null or empty gets no child rows, and so no footer either.
        if (data.get(groupPosition).getOrderItems() == null || data.get(groupPosition).getOrderItems().size() <=0)
            return 0;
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

    /**
     * Reuses convertView when one is given, reading its holder from the tag set at inflation;
     * otherwise it inflates the header layout and binds a new holder.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_order_list_groupitem,null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        OrderBean.DataBean.OrdersBean ordersBean = data.get(groupPosition);
        // Appends two spaces and an arrow to the store name.
        holder.tvStoreName.setText(ordersBean.getStore().getName()+"  >");
        // Expiry takes priority over status: an expired order shows the expired label in grey,
        // whatever its status string is.
        if (ordersBean.isHasExpired()){
            holder.tvStatue.setText("已过期");
            holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.theme_grey2));
        } else {
            // Each status is compared separately, and because the strings all differ, at most one
            // branch matches. PENDING_PAYMENT, PENDING_REVIEW, PENDING_SHIPMENT, SHIPPED and
            // RECEIVED use theme_orange, while COMPLETED, FAILED, CANCELED and DENIED use
            // random_9.
            if ("PENDING_PAYMENT".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("等待付款");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.theme_orange));

            }
            if ("PENDING_REVIEW".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("等待审核");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.theme_orange));

            }
            if ("PENDING_SHIPMENT".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("等待发货");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.theme_orange));

            }
            if ("SHIPPED".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("已发货");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.theme_orange));

            }
            if ("RECEIVED".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("已收货");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.theme_orange));

            }
            if ("COMPLETED".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("已完成");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.random_9));

            }
            if ("FAILED".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("已失败");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.random_9));
            }
            if ("CANCELED".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("已取消");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.random_9));

            }

            if ("DENIED".equals(ordersBean.getStatus())){
                holder.tvStatue.setText("已拒绝");
                holder.tvStatue.setTextColor(AppCompatResources.getColorStateList(App.getContext(),R.color.random_9));

            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_order_list_childitem,null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder)convertView.getTag();
        }
        OrderBean.DataBean.OrdersBean.OrderItemsBean orderItemsBean =
                data.get(groupPosition).getOrderItems().get(childPosition);
        final OrderBean.DataBean.OrdersBean orderFinalData = data.get(groupPosition);
        // Loads the item thumbnail through Glide, showing default_pic until the image arrives and
        // fitting it to the view.
        GlideApp.with(App.getContext())
                .load(orderItemsBean.getThumbnail())
                .placeholder(R.mipmap.default_pic)
                .fitCenter()
                .into(holder.ivPhoto);
        holder.tvName.setText(orderItemsBean.getName());
        // Prefixes the quantity with X, so a quantity of 3 is shown as X3.
        holder.tvEditBuyNumber.setText("X"+orderItemsBean.getQuantity());
        if (!TextUtils.isEmpty(String.valueOf(orderItemsBean.getPrice())) && !TextUtils.isEmpty(String.valueOf(orderItemsBean.getExchangePoint()))){
            // The format depends on which parts are positive. Price 12.5 with 300 points shows the
            // yen sign, 12.5, a plus and 300 with the points suffix; price 0 with 300 points shows
            // only the points; points 0 shows only the money. Points are cast to int, which drops
            // any fraction. When both are zero, both checks below pass and the money text, written
            // last, is the one that stays.
            if (orderItemsBean.getPrice() > 0 && orderItemsBean.getExchangePoint() > 0){
                holder.tvPriceValue.setText("￥"+orderItemsBean.getPrice()+"+"+(int)orderItemsBean.getExchangePoint()+"百豆");
            }else {
                if (orderItemsBean.getPrice() <=0){
                    holder.tvPriceValue.setText((int)orderItemsBean.getExchangePoint()+"百豆");
                }
                if (orderItemsBean.getExchangePoint() <=0){
                    holder.tvPriceValue.setText("￥"+orderItemsBean.getPrice());
                }
            }
        }
        // The item type chooses an orange bracketed tag for TICKET, GIFT and EXCHANGE, and any
        // other type hides the tag. A switch on a String throws NullPointerException if getType
        // returns null.
        switch (orderItemsBean.getType()){
            case "TICKET":
                holder.tvType.setText("[卡券兑换]");
                holder.tvType.setTextColor(AppCompatResources.getColorStateList(context,R.color.theme_orange));
                holder.tvType.setVisibility(View.VISIBLE);
                break;
            case "GIFT":
                holder.tvType.setText("[赠品]");
                holder.tvType.setTextColor(AppCompatResources.getColorStateList(context,R.color.theme_orange));
                holder.tvType.setVisibility(View.VISIBLE);
                break;
            case "EXCHANGE":
                holder.tvType.setText("[兑换商品]");
                holder.tvType.setTextColor(AppCompatResources.getColorStateList(context,R.color.theme_orange));
                holder.tvType.setVisibility(View.VISIBLE);
                break;
                default:
                    holder.tvType.setVisibility(View.GONE);
                    break;
        }
        // The footer shows the order's own total in money and points, and its quantity.
        if (childPosition == orderFinalData.getOrderItems().size()-1){
            // Only the last child row of an order shows the footer; an order with 3 items shows it
            // at childPosition 2. Every other row hides it explicitly, because a recycled view may
            // still show a footer from its earlier use.
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvTotal.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(String.valueOf(orderFinalData.getAmount())) && !TextUtils.isEmpty(String.valueOf(orderFinalData.getExchangePoint()))){
                // Totals follow the same three cases as the item price, using the order's amount,
                // points and quantity; here too, if both are zero the money form is written last.
                if (orderFinalData.getAmount() > 0 && orderFinalData.getExchangePoint() > 0){
                    holder.tvTotal.setText("共计"+orderFinalData.getQuantity()+"件商品  合计："+
                            "￥"+orderFinalData.getAmount()+"+"+(int)orderFinalData.getExchangePoint()+"百豆");
                }else {
                    if (orderFinalData.getAmount() <=0){
                        holder.tvTotal.setText("共计"+orderFinalData.getQuantity()+"件商品  合计："+
                                (int)(orderFinalData.getExchangePoint())+"百豆"
                        );
                    }
                    if (orderFinalData.getExchangePoint() <=0){
                        holder.tvTotal.setText("共计"+orderFinalData.getQuantity()+"件商品  合计："+
                                "￥"+orderFinalData.getAmount());
                    }
                }


            }

            // An expired order hides all four action labels; only the detail link stays visible.
            if (orderFinalData.isHasExpired()){//已过期
                holder.tvComplete.setVisibility(View.GONE);
                holder.tvWatchCard.setVisibility(View.GONE);
                holder.tvEvaluate.setVisibility(View.GONE);
                holder.tvReview.setVisibility(View.GONE);
            } else {
                // A reviewed order can show the review link and an unreviewed one the evaluate
                // link, each only when the status is RECEIVED or COMPLETED. The other label of the
                // pair is hidden in every case.
                if (orderFinalData.isIsReviewed()){
                    if ("RECEIVED".equals(orderFinalData.getStatus()) || "COMPLETED".equals(orderFinalData.getStatus())){
                        holder.tvReview.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvReview.setVisibility(View.GONE);
                    }
                    holder.tvEvaluate.setVisibility(View.GONE);
                } else {
                    if ("RECEIVED".equals(orderFinalData.getStatus()) || "COMPLETED".equals(orderFinalData.getStatus())){
                        holder.tvEvaluate.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvEvaluate.setVisibility(View.GONE);
                    }
                    holder.tvReview.setVisibility(View.GONE);
                }
                // This checks the order's type, not the item's type. TICKET orders can show the
                // card link instead of the complete label, again only for RECEIVED or COMPLETED.
                if ("TICKET".equals(orderFinalData.getType())){
                    if ("COMPLETED".equals(orderFinalData.getStatus()) || "RECEIVED".equals(orderFinalData.getStatus())){
                        holder.tvWatchCard.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvWatchCard.setVisibility(View.GONE);
                    }
                    holder.tvComplete.setVisibility(View.GONE);
                } else {
                    if ("RECEIVED".equals(orderFinalData.getStatus()) || "COMPLETED".equals(orderFinalData.getStatus())){
                        holder.tvComplete.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvComplete.setVisibility(View.GONE);
                    }
                    holder.tvWatchCard.setVisibility(View.GONE);
                }
            }
            // The detail link is shown on every footer, whether the order has expired or not.
            holder.tvDetail.setVisibility(View.VISIBLE);
        } else {
            holder.llState.setVisibility(View.GONE);
            holder.tvTotal.setVisibility(View.GONE);
        }
        // Listeners are set on every row, including rows whose footer is hidden. Each listener
        // captures this row's order, so a recycled view acts on the order it last displayed.
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onCheckOrder(orderFinalData.getSn());
            }
        });
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the order id together with the name, thumbnail and id of the order's first
                // item, not the item in this row. Ids become strings by concatenation with an
                // empty string.
                onItemClickListener.onComment(orderFinalData.getId()+"",orderFinalData.getOrderItems().get(0).getName(),
                        orderFinalData.getOrderItems().get(0).getThumbnail(),orderFinalData.getOrderItems().get(0).getId()+"");
            }
        });
        holder.tvWatchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onCheckCard(orderFinalData.getSn());
            }
        });
        holder.tvReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the product id from the first item's sku, as a string.
                onItemClickListener.onCheckReview(orderFinalData.getOrderItems().get(0).getSku().getProductId()+"");
            }
        });

        holder.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the order id as a string.
                onItemClickListener.onAfterSale(orderFinalData.getId()+"");
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPostion) {
        return true;
    }

    /**
     * Holds the header row's views. ButterKnife.bind fills the annotated fields through
     * OrderListAdapter$GroupViewHolder_ViewBinding.
     */
    static class GroupViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.ll)
        LinearLayout ll;
        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one item row's views, including the footer's views. ButterKnife.bind fills them
     * through OrderListAdapter$ChildViewHolder_ViewBinding.
     */
    static class ChildViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price_key)
        TextView tvPriceKey;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.tv_edit_buy_number)
        TextView tvEditBuyNumber;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_complete)
        TextView tvComplete;
        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_watchCard)
        TextView tvWatchCard;
        @BindView(R.id.ll_state)
        LinearLayout llState;
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends the orders instead of replacing them, so loading another page adds to the current
     * orders; call clearData first to get a fresh list.
     */
    public void setData(List<OrderBean.DataBean.OrdersBean> data) {
        for(OrderBean.DataBean.OrdersBean ordersBean : data) {
            this.data.add(ordersBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it appear only after
     * notifyDataSetChanged.
     */
    public List<OrderBean.DataBean.OrdersBean> getData() {
        return data;
    }

    /**
     * Empties the shared list in place and redraws with no groups.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Footer actions. Ids and order numbers arrive as strings.
     */
    public interface OnItemClickListener {
        void onCheckOrder(String sn);
        void onCheckCard(String sn);
        void onCheckReview(String productId);
        void onAfterSale(String orderId);
        void onComment(String orderId,String name,String thumbnail,String orderItemId);
    }

}
