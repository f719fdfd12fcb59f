/*
 * Lists message rows in a RecyclerView, one per MessageBean appended through addData. Each row
 * shows the inflated layout as it is: binding reads no bean and attaches only a tap handler, which
 * passes the tapped view to the listener set through setmItemClickListener. That listener has to
 * be set before any row is tapped.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int currentIndex = 0;

    /**
     * Created empty in the constructor and only grown by addData; its size is the row count.
     */
    private List<MessageBean> dataList;

    private OnItemClickListener mItemClickListener;

    public MessageAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_message_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // 卡片点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row view is the only argument; a caller that needs the MessageBean must work
                // out its position and call getCurrentItem.
                mItemClickListener.onItemClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList is assigned in the constructor, so the null branch is not reached through the
        // shown code.
        return dataList == null ? 0 : dataList.size();
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions throw IndexOutOfBoundsException from the list.
     */
    public MessageBean getCurrentItem(int position) {
        return dataList.get(position);
    }

    /**
     * It declares no bound fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends in order and keeps duplicates; a null list throws in the loop. Every row is then
     * refreshed.
     */
    public void addData(List<MessageBean> dataBeanList) {
        for (MessageBean dataBean : dataBeanList) {
            dataList.add(dataBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置条目监听器
     */
    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView);
    }
}
