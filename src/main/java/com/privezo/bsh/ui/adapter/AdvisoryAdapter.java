/*
 * Lists questions with their replies and times. While currentType is 0 it shows at most showLimit
 * rows; for any other type it shows every row. setCurrentType switches between the two modes,
 * addData appends and clearData empties, and each of these redraws the list. A tap on any row
 * passes only the tapped view to the listener, not the item or its position.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.AdvisoryBean;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AdvisoryBean.DataBean> dataList;//声明数据源的集合
    private OnItemClickListener mItemClickListener;//声明OnItemClickListener接口源
    /**
     * Row cap used by getItemCount while currentType is 0.
     */
    private int showLimit = 3;

    /**
     * 0 means collapsed to showLimit rows. Any other value shows the whole list.
     */
    private int currentType = 0;

    public AdvisoryAdapter(Context context) {
        this.context = context;
        dataList=new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_adv_item, parent, false);
        return new AdvisoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AdvisoryAdapter.ViewHolder viewHolder = (AdvisoryAdapter.ViewHolder) holder;
        final AdvisoryBean.DataBean bean = dataList.get(position);
        // A null entry still takes a row and gets a click listener, but none of its texts are
        // changed.
        if (bean != null) {
            // An empty question or time leaves the view's existing text as it is.
            if (!TextUtils.isEmpty(bean.getContent())) {
                viewHolder.tvAsk.setText(bean.getContent());
            }
            // Every reply is joined, one or several. Each reply is followed by a newline and the
            // follow-up label, so replies "a" and "b" give "a\n 【追评】b\n 【追评】"; no reply, no text.
            if (bean.getReply() != null && !TextUtils.isEmpty(bean.getReply().toString())) {
                StringBuilder sb = new StringBuilder();
                for (String s : bean.getReply()) {
                    sb.append(s + "\n" + " 【追评】");
                }
                viewHolder.tvAnswer.setText(sb.toString());
            } else {
                // Clears the answer so a reused row shows no replies from the question it held
                // before.
                viewHolder.tvAnswer.setText("");
            }
            if (!TextUtils.isEmpty(bean.getTime())) {
                viewHolder.tvDate.setText(bean.getTime());
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener only gets the row view, so it has to find out on its own which item
                // was tapped.
                mItemClickListener.onItemClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            if (currentType == 0) {
                // Shows the smaller of the list size and the cap. With the cap at 3 and type 0,
                // five items give 3 rows and two items give 2. With type 1, five items give 5
                // rows.
                if (showLimit > dataList.size()) {
                    return dataList.size();
                } else {
                    return showLimit;
                }
            } else {
                return dataList.size();
            }

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ask)
        TextView tvAsk;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The redraw makes expanding from the capped rows to all rows, or collapsing back, take effect
     * at once.
     */
    public void setCurrentType(int currentType) {
        this.currentType = currentType;
        notifyDataSetChanged();
    }

    public AdvisoryBean.DataBean getCurrentItem(int position) {
        return dataList.get(position);
    }

    public void clearData() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends in the given order. While type is 0, items past the first showLimit stay hidden.
     */
    public void addData(List<AdvisoryBean.DataBean> dataList) {
        for (AdvisoryBean.DataBean bean : dataList) {
            this.dataList.add(bean);
        }
        notifyDataSetChanged();
    }

    public void setmItemClickListener(final OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v);
    }
}
