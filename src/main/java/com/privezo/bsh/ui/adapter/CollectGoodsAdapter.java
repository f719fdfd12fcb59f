/*
 * Lists the user's collected products in a RecyclerView, filled page by page with addData and
 * emptied with clearData. Each bind sets the name, a ¥-prefixed price and a thumbnail loaded with
 * Glide, then attaches the row's click listener again with that product's ids as strings.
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
import com.privezo.bsh.entity.resbean.CollectGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected products. A row tap gives the product's and its store's ids.
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<CollectGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter; addData copies entries into it and clearData empties it, and each
     * redraws every row.
     */
    private List<CollectGoodsBean.DataBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public CollectGoodsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_collect_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectGoodsBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        // The price is shown as given after the ¥ sign, e.g. 12.5 becomes ¥12.5, with no rounding
        // or formatting.
        holder.tvPrice.setText("¥" + bean.getPrice());
        // Uses the application context, so the load follows the app's lifecycle; the placeholder
        // shows until the image arrives, and fitCenter keeps the whole picture visible.
        GlideApp.with(App.getContext()).load(bean.getThumbnail()).placeholder(R.mipmap.default_pic).fitCenter().into(holder.ivImage);
        // The ids become strings by concatenation, e.g. 42 becomes "42"; mItemClickListener must
        // be set before the first tap.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, "" + bean.getId(), "" + bean.getStoreId()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends after the existing rows.
     */
    public void addData(List<CollectGoodsBean.DataBean> list) {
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
        void onItemClick(View view, String productId, String storeId);
    }

    /**
     * An inner class, not static, so each holder refers back to the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
