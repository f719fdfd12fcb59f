/*
 * Shows menu entries as icon-and-name rows from a layout chosen at construction, so
 * IntegralMenuAdapter can reuse the same holder and binding with its own layout. clearData and
 * addData change the held list and redraw every row. Taps go to the listener set through
 * setmItemClickListener.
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
import com.privezo.bsh.entity.resbean.HomeMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu grid of the home tab: an icon and a name per entry. A tap hands over its position, the
 * number of entries and the entry's id.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    private Context context;
    /**
     * Layout resource for every row; the public constructor passes layout_menu_item, and
     * IntegralMenuAdapter passes its own through the package-private constructor.
     */
    private int layoutId;
    private List<HomeMenuBean.DataBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public HomeMenuAdapter(Context context) {
        this(context, R.layout.layout_menu_item);
    }

    HomeMenuAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeMenuBean.DataBean bean = dataList.get(position);
        // getRes is used as a drawable resource id, so icons come from the app's resources rather
        // than from a URL.
        holder.ivIcon.setImageResource(bean.getRes());
        holder.tvName.setText(bean.getName());
        // Position is read at tap time with getAdapterPosition rather than captured from position,
        // so it follows later inserts; it can be RecyclerView.NO_POSITION while a data change is
        // pending. count is likewise the list size at tap time.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, holder.getAdapterPosition(), dataList.size(), bean.getId()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<HomeMenuBean.DataBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int count, int id);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
