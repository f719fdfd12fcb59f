/*
 * Lists after-sales requests from pages appended through addData, showing for each the name and
 * picture of its first after-sale item's order item, with readable type and status labels.
 * typeName and statusName turn the type and status codes into labels; being public and static,
 * they need no adapter instance. Taps go to the listener set by setmItemClickListener.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.resbean.RefundListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The after-sales list: each request's first item, its type and status. A row tap gives the
 * request's id.
 */
public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {
    private Context context;
    private List<RefundListBean.DataBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public RefundAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_refund_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RefundListBean.DataBean bean = dataList.get(position);
        // Only the first after-sale item is shown; each request must carry at least one, since
        // get(0) on an empty list throws IndexOutOfBoundsException.
        RefundListBean.DataBean.AftersalesItemsBean item = bean.getAftersalesItems().get(0);
        holder.tvName.setText(item.getOrderItem().getName());
        holder.tvType.setText(typeName(bean.getType()));
        holder.tvStatue.setText(statusName(bean.getStatus()));
        // Loads through the app context rather than the row's, showing default_pic until the
        // thumbnail arrives; fitCenter scales the picture to fit inside the view.
        GlideApp.with(App.getContext()).load(item.getOrderItem().getThumbnail()).placeholder(R.mipmap.default_pic).fitCenter().into(holder.ivImage);
        // bean is captured at bind time; a recycled row gets a new listener on its next bind, so a
        // tap reports the request it currently shows.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, bean.getId()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The shown name of an after-sale type; an unknown type shows as it is.
     */
    public static String typeName(String type) {
        // A switch on a String calls hashCode first, so a null type throws NullPointerException
        // before any case is tried.
        switch (type) {
            case "AFTERSALES_REPAIR":
                return "维修";
            case "AFTERSALES_REPLACEMENT":
                return "换货";
            case "AFTERSALES_RETURNS":
                return "退货";
            default:
                return type;
        }
    }

    /**
     * The shown name of an after-sale status; an unknown status shows as it is.
     */
    public static String statusName(String status) {
        // The same null rule as typeName holds here; matching is exact and case-sensitive, so
        // "pending" falls to the default and is shown as it is.
        switch (status) {
            case "PENDING":
                return "等待审核";
            case "APPROVED":
                return "审核通过";
            case "FAILED":
                return "审核失败";
            case "COMPLETED":
                return "已完成";
            case "CANCELED":
                return "已取消";
            default:
                return status;
        }
    }

    /**
     * Appends after the existing rows.
     */
    public void addData(List<RefundListBean.DataBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_statue)
        TextView tvStatue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
