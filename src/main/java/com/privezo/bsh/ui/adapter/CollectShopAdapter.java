/*
 * Lists collected stores in a RecyclerView, filled page by page with addData and emptied with
 * clear. Each row shows the store name and a logo loaded with Glide, and a tap reports the row
 * view and the store id as text.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.resbean.CollectShopBean;
import com.privezo.bsh.weidgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected shops. A row tap gives the store's id.
 */
public class CollectShopAdapter extends RecyclerView.Adapter<CollectShopAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned here; addData copies entries in, clear empties the list, and both redraw every row.
     */
    private List<CollectShopBean.DataBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public CollectShopAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_collect_shop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectShopBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        // Loaded with the application context into the circular image view, with the placeholder
        // shown until the logo arrives.
        GlideApp.with(App.getContext()).load(bean.getLogo()).placeholder(R.mipmap.default_pic).fitCenter().into(holder.ivLogo);
        // Set again on each bind so that a recycled row reports its current store; the listener
        // must be set before any tap.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, "" + bean.getId()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends after the existing rows.
     */
    public void addData(List<CollectShopBean.DataBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Called clear here, where the other list adapters in this package use clearData.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String storeId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        CircleImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
