/*
 * Shows expired or invalid card coupons as rows in a RecyclerView. Callers append beans with
 * addData, which refreshes every row. onBindViewHolder fills a row from the bean at its position
 * in three steps: it sets the plain texts, then loads or clears the image, then lets the ticket
 * type overwrite the count and date texts. Row taps go to the listener given to
 * setmItemClickListener, which must be set before any row can be tapped.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.privezo.bsh.entity.resbean.CardBean;
import com.privezo.bsh.weidgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 失效卡券适配器
 */
public class InvalidCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int currentIndex = 0;

    /**
     * Created empty in the constructor and only grown by addData; positions passed to
     * onBindViewHolder and getCurrentItem index into it directly.
     */
    private List<CardBean.DataBeanX.DataBean> dataList;

    // 票券分类
    private final static String TICKET_TYPE_TIMES = "TIMES";
    /**
     * These values are matched against getTicketType() in the switch in onBindViewHolder.
     */
    private final static String TICKET_TYPE_VIP = "VIP"; // 折扣
    private final static String TICKET_TYPE_TERM = "TERM";// 次
    private final static String TICKET_TYPE_STORAGE = "STORAGE";// 次


    private OnItemClickListener mItemClickListener;

    public InvalidCardAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_card_invalid_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // RecyclerView passes a position below getItemCount(), so this index is within dataList.
        final CardBean.DataBeanX.DataBean bean = dataList.get(position);

        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder dataHolder = (ViewHolder) holder;

        // An empty value empties its text, so a reused row keeps nothing of the card it showed
        // before.
        if (!TextUtils.isEmpty(bean.getTicketTitle())) {
            dataHolder.tvCardName.setText(bean.getTicketTitle());
        } else {
            dataHolder.tvCardName.setText("");
        }

        if (!TextUtils.isEmpty(bean.getStoreName())) {
            dataHolder.tvDesc.setText(bean.getStoreName());
        } else {
            dataHolder.tvDesc.setText("");
        }

        if (!TextUtils.isEmpty(bean.getTicketTypeName())) {
            dataHolder.tvCardType.setText(bean.getTicketTypeName());
        } else {
            dataHolder.tvCardType.setText("");
        }

        if (!TextUtils.isEmpty(bean.getCardNo())) {
            dataHolder.tvCardNumber.setText(bean.getCardNo());
        } else {
            dataHolder.tvCardNumber.setText("");
        }
        // String concatenation turns a null value into the text "null", which passes this check
        // and is shown; for the four known ticket types the switch below overwrites this text
        // anyway.
        if (!TextUtils.isEmpty("" + bean.getLeftDays())) {
            dataHolder.tvTextInter.setText("" + bean.getLeftDays());
        }
        // Like the days text above, this start date stays visible only when the ticket type
        // matches none of the switch cases, because each case sets its own date text.
        if (!TextUtils.isEmpty("" + bean.getStartDate())) {
            dataHolder.tvDate.setText("" + bean.getStartDate());
        }

        // The placeholder shows until the image arrives; in the else branch, clearing the view
        // cancels any load still pending for the row's earlier card and removes its image.
        if (!TextUtils.isEmpty(bean.getTicketImage())) {
            GlideApp.with(App.getContext()).load(bean.getTicketImage()).placeholder(R.mipmap.default_pic).fitCenter().into(dataHolder.ivImage);
        } else {
            GlideApp.with(App.getContext()).clear(dataHolder.ivImage);
        }

        // A String switch needs a non-null type. An unmatched type takes the default branch and
        // changes none of the before and after texts.
        switch (bean.getTicketType()) {
            // Each case writes a label, the bean's times value and a unit into the three count
            // texts, then puts a fixed text in tvDate in place of the start date set above.
            case TICKET_TYPE_TIMES:
                dataHolder.tvTextBefore.setText("单人");
                dataHolder.tvTextInter.setText("" + bean.getTimes());
                dataHolder.tvTextAfter.setText("天");
                dataHolder.tvDate.setText("20天后过期");
                break;
            case TICKET_TYPE_VIP:
                dataHolder.tvTextBefore.setText("尊享");
                dataHolder.tvTextInter.setText("" + bean.getTimes());
                dataHolder.tvTextAfter.setText("折");
                dataHolder.tvDate.setText("2018/09/02日前可用");
                break;
            case TICKET_TYPE_TERM:
                dataHolder.tvTextBefore.setText("可用");
                dataHolder.tvTextInter.setText("" + bean.getTimes());
                dataHolder.tvTextAfter.setText("次");
                dataHolder.tvDate.setText("当前可用");
                break;
            // STORAGE fills the row exactly as TERM does.
            case TICKET_TYPE_STORAGE:
                dataHolder.tvTextBefore.setText("可用");
                dataHolder.tvTextInter.setText("" + bean.getTimes());
                dataHolder.tvTextAfter.setText("次");
                dataHolder.tvDate.setText("当前可用");
                break;
            default:
                break;
        }

        // 卡片点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the tapped row view, with no position or bean.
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
     * Reads straight from dataList, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public CardBean.DataBeanX.DataBean getCurrentItem(int position) {
        return dataList.get(position);
    }

    /**
     * Its fields are package-private so that ButterKnife.bind, called from the constructor, can
     * assign them through the matching ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        CircleImageView ivImage;
        @BindView(R.id.tv_cardName)
        TextView tvCardName;
        @BindView(R.id.tv_cardType)
        TextView tvCardType;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_expired)
        ImageView ivExpired;
        @BindView(R.id.tv_textBefore)
        TextView tvTextBefore;
        @BindView(R.id.tv_textInter)
        TextView tvTextInter;
        @BindView(R.id.tv_textAfter)
        TextView tvTextAfter;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_cardNumber)
        TextView tvCardNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends in the given order and keeps duplicates; a null list throws in the loop. A single
     * full refresh follows rather than an insert notification.
     */
    public void addData(List<CardBean.DataBeanX.DataBean> dataBeanList) {
        for (CardBean.DataBeanX.DataBean dataBean : dataBeanList) {
            dataList.add(dataBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置条目监听器
     */
    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        // Replaces any earlier listener; rows that are already bound call the new one, because
        // onClick reads the field when a tap happens.
        mItemClickListener = itemClickListener;
    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView);
    }
}
