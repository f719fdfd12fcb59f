/*
 * Lists the use records of one membership card in a RecyclerView. The owner builds it with the
 * card's type name, then fills it page by page with addData and empties it with clearData, and
 * each change redraws the whole list. Each row shows that fixed name beside the record's own date
 * and content.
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

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.CardUseBean.DataBean.MemberTicketUsedListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A card's use records. Every row shows the card type name given to the constructor.
 */
public class CardUseAdapter extends RecyclerView.Adapter<CardUseAdapter.ViewHolder> {
    private Context context;
    private String cardType;
    /**
     * Owned by the adapter and starts empty; addData copies the given entries into it rather than
     * keeping the caller's list.
     */
    private List<MemberTicketUsedListBean> dataList = new ArrayList<>();

    public CardUseAdapter(Context context, String cardType) {
        this.context = context;
        this.cardType = cardType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with false gives the row the RecyclerView's layout params
        // without attaching it twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_card_use_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberTicketUsedListBean bean = dataList.get(position);
        holder.tvType.setText(cardType);
        holder.tvDate.setText(bean.getUsedDate());
        holder.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends after the existing rows.
     */
    public void addData(List<MemberTicketUsedListBean> list) {
        // A null list throws from addAll; an empty one only triggers a redraw.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Not static, so every holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated
            // CardUseAdapter$ViewHolder_ViewBinding; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
