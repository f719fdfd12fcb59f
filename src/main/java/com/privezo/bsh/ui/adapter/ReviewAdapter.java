/*
 * Binds review rows with user name, text, date and a picture loaded through
 * HomeListAdapter.loadImage. Every page passed to addData is kept, while getItemCount trims what
 * is shown, so setCurrentType can reveal or hide the rest without fetching again. A tap on any row
 * calls the listener with just the view.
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

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.ReviewListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's reviews. Type 0 (the product page) shows at most showLimit of them, any other type
 * all.
 */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {

    private Context context;
    private List<ReviewListBean.DataBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    /**
     * Cap on the rows shown while currentType is 0; no method changes it.
     */
    private int showLimit = 3;
    private int currentType = 0;

    public ReviewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReviewListBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getUsername());
        holder.tvContext.setText(bean.getContent());
        holder.tvDate.setText(bean.getCreatedDate());
        HomeListAdapter.loadImage(bean.getThumbnail(), holder.ivHead);
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v));
    }

    @Override
    public int getItemCount() {
        // With 7 reviews held, type 0 gives min(3, 7) = 3 rows and type 1 gives 7; with 2 held,
        // both give 2.
        return currentType == 0 ? Math.min(showLimit, dataList.size()) : dataList.size();
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
        // A full refresh is needed because the row count changes with the type.
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the rows already held.
     */
    public void addData(List<ReviewListBean.DataBean> list) {
        // In type 0, new pages change nothing on screen once 3 rows are held, but they are kept
        // for when every review is shown.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
