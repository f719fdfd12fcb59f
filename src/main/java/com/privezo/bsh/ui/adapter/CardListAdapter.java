/*
 * Lists cards in a RecyclerView. A state string given once to the constructor picks both the row
 * layout and how every row is drawn. State "1" uses the effective layout with an availability
 * label and a transparent shadow. States "2" and "3" share the invalid layout and differ only in
 * the stamp image. Each row shows the title, store, type and number, a three-part balance line
 * chosen by the card's ticket type, and two images loaded with Glide. addData appends and clearAll
 * empties, both redrawing, and a row tap reports the view and the card's id to the listener.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.commons.GlideApp;
import com.privezo.bsh.entity.resbean.CardBean;
import com.privezo.bsh.weidgets.CircleImageView;
import com.privezo.bsh.weidgets.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CardBean.DataBeanX.DataBean> dataList;//声明数据源的集合

    private OnItemClickListener mItemClickListener;//声明OnItemClickListener接口源

    private int currentIndex = 0;//第一次进入都为0

    private String statue; //1代表有效，2代表无效状态，3代表卡已用完

    /**
     * The state is fixed for the adapter's lifetime. Showing cards of another state needs another
     * adapter.
     */
    public CardListAdapter(Context context, String statue) {
        this.context = context;
        dataList=new ArrayList<>();
        this.statue = statue;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder viewHolder = null;
        // A switch on a String compares with equals, so statue must not be null. viewType is
        // ignored: every row in one adapter gets the same layout.
        switch (statue) {
            case "1"://正常卡
                View view = inflater.inflate(R.layout.layout_card_effective_item, parent, false);
                viewHolder = new ViewHolder(view);

                break;
            case "2"://失效卡
                view = inflater.inflate(R.layout.layout_card_invalid_item, parent, false);
                viewHolder = new ViewHolder(view);

                break;
            // Used-up cards reuse the invalid layout. Their difference is drawn only in
            // onBindViewHolder.
            case "3"://用完卡
                view = inflater.inflate(R.layout.layout_card_invalid_item, parent, false);
                viewHolder = new ViewHolder(view);

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CardBean.DataBeanX.DataBean bean = dataList.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Empty fields empty their text, so a reused row keeps nothing of the card it showed before.
        if (!TextUtils.isEmpty(bean.getTicketTitle())) {
            viewHolder.tvCardName.setText(bean.getTicketTitle());
        } else {
            viewHolder.tvCardName.setText("");
        }

        if (!TextUtils.isEmpty(bean.getStoreName())) {
            viewHolder.tvDesc.setText(bean.getStoreName());
        } else {
            viewHolder.tvDesc.setText("");
        }

        if (!TextUtils.isEmpty(bean.getTicketTypeName())) {
            viewHolder.tvCardType.setText(bean.getTicketTypeName());
        } else {
            viewHolder.tvCardType.setText("");
        }

        if (!TextUtils.isEmpty(bean.getCardNo())) {
            viewHolder.tvCardNumber.setText(bean.getCardNo());
        } else {
            viewHolder.tvCardNumber.setText("");
        }
        // Valid cards show the availability text and hide the stamp. Every other state hides the
        // date text and shows a stamp on the expired background.
        if ("1".equals(statue)) {
            viewHolder.tvDate.setVisibility(View.VISIBLE);
            viewHolder.tvDate.setText("当前可用");
            viewHolder.ivExpired.setVisibility(View.GONE);
            viewHolder.llShadow.setBackground(AppCompatResources.getDrawable(App.getContext(), R.color.transparent_card));
        } else {
            viewHolder.tvDate.setVisibility(View.GONE);
            viewHolder.ivExpired.setVisibility(View.VISIBLE);
            // "3" gets the used-up stamp, and any other non-"1" state gets the expired stamp.
            if ("3".equals(statue)) {
                viewHolder.ivExpired.setImageResource(R.mipmap.icon_used);
            } else {
                viewHolder.ivExpired.setImageResource(R.mipmap.icon_expired);
            }
            viewHolder.llShadow.setBackground(AppCompatResources.getDrawable(App.getContext(), R.mipmap.bg_expired));
        }
        // The ticket type picks the prefix, number and unit. For example, a TIMES card with 5 uses
        // left reads "可用" "5" "次". A type not listed here leaves the three texts as they were set
        // before. A null type would throw, because a switch on a String calls equals on it.
        switch (bean.getTicketType()) {
            case "VIP":
                viewHolder.tvTextBefore.setText("尊享");
                // Appending "" turns the value into a string for setText.
                viewHolder.tvTextInter.setText(bean.getDiscount() + "");
                viewHolder.tvTextAfter.setText("折");
                break;
            case "TIMES":
                viewHolder.tvTextBefore.setText("可用");
                viewHolder.tvTextInter.setText(bean.getTimes() + "");
                viewHolder.tvTextAfter.setText("次");
                break;
            case "STORAGE":
                viewHolder.tvTextBefore.setText("可用");
                viewHolder.tvTextInter.setText(bean.getLeftMoney() + "");
                viewHolder.tvTextAfter.setText("元");
                break;
            case "TERM":
                viewHolder.tvTextBefore.setText("可用");
                viewHolder.tvTextInter.setText(bean.getLeftDays() + "");
                viewHolder.tvTextAfter.setText("天");
                break;
        }
        // default_pic shows in the logo view until the store logo has loaded.
        GlideApp.with(App.getContext()).load(bean.getStoreLogo()).placeholder(R.mipmap.default_pic).fitCenter().into(viewHolder.ivImage);
        // The ticket image is also passed through GlideRoundTransform before fitCenter.
        GlideApp.with(App.getContext()).load(bean.getTicketImage()).placeholder(R.mipmap.default_pic).transform(new GlideRoundTransform(10, 0)).fitCenter().into(viewHolder.ivTicketImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the card's id rather than its adapter position.
                mItemClickListener.onItemClick(v, bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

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
        @BindView(R.id.ll_shadow)
        LinearLayout llShadow;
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
        @BindView(R.id.iv_ticket_image)
        ImageView ivTicketImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setCurrentIndex(int mCurrentIndex) {//对当前索引进行一个操作
        this.currentIndex = mCurrentIndex;
        notifyDataSetChanged();
    }

    /**
     * Returns the card at an adapter position. An index outside 0..size-1 throws
     * IndexOutOfBoundsException from the list.
     */
    public CardBean.DataBeanX.DataBean getCurrentItem(int position) {
        return dataList.get(position);
    }

    /**
     * Copies the given cards after the existing ones in their order, then redraws every row.
     */
    public void addData(List<CardBean.DataBeanX.DataBean> dataList) {
        for (CardBean.DataBeanX.DataBean bean : dataList) {
            this.dataList.add(bean);
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    public void setmItemClickListener(final OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int ticketId);
    }
}
