/*
 * Lists the user's reviews in a RecyclerView, showing either the first three or all of them.
 * currentType chooses the mode, and getItemCount turns it into a row count, so setCurrentType
 * switches the list between a short preview and the full list. Binding fills the name, content,
 * date and avatar from the bean at each position. It reports delete taps with the review id and
 * row taps with the row view, both to the listener set by setmItemClickListener.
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
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.weidgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论适配器
 */
public class MyReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ReviewListBean.DataBean> dataList;
    /**
     * Maximum number of rows shown while currentType is 0.
     */
    private int showLimit = 3;

    /**
     * 0 limits the rows to showLimit; any other value shows every item in dataList.
     */
    private int currentType = 0; // 0 三条

    private OnItemClickListener mItemClickListener;

    public MyReviewAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_review_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        ViewHolder dataHolder = (ViewHolder) holder;

        final ReviewListBean.DataBean bean = dataList.get(position);
        // When the bean is null the row keeps whatever texts and image it showed before, but the
        // delete handler below still reads the bean when tapped.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUsername())) {
                dataHolder.tvName.setText(bean.getUsername());
            } else {
                dataHolder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(bean.getContent())) {
                dataHolder.tvContext.setText(bean.getContent());
            } else {
                dataHolder.tvContext.setText("");
            }
            // A null date becomes "null" in the concatenation and so passes this check; a bean
            // whose date is empty leaves the reused row's old date in place.
            if (!TextUtils.isEmpty(""+bean.getCreatedDate())) {
                dataHolder.tvDate.setText(bean.getCreatedDate());
            }
            // The avatar is loaded without an emptiness check, so the placeholder stands in while
            // the image loads.
            GlideApp.with(App.getContext()).load(bean.getThumbnail()).placeholder(R.mipmap.default_pic).fitCenter().into(dataHolder.civHeadPic);
        }

        dataHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured at bind time, so the tap reports the id of the review this
                // row was last bound to.
                mItemClickListener.onItemDelete(bean.getId());
            }
        });


        // 卡片点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList is assigned in the constructor, so in practice this branch is not taken.
        if (dataList == null) {
            return 0;
        } else {
            // Example: with 5 reviews and type 0 this returns min(3, 5) = 3, with 2 reviews it
            // returns 2, and with any other type and 5 reviews it returns 5.
            if (currentType == 0) {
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

    /**
     * Changing the type changes getItemCount, so the whole list is refreshed.
     */
    public void setCurrentType(int type) {
        currentType = type;
        notifyDataSetChanged();
    }

    /**
     * Reads the full list, so it can return items beyond the rows shown in the three-row mode; an
     * out-of-range position throws.
     */
    public ReviewListBean.DataBean getCurrentItem(int position) {
        return dataList.get(position);
    }

    /**
     * Fields are package-private so the matching ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.civHeadPic)
        CircleImageView civHeadPic;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empties the list so both modes show zero rows, then refreshes every row.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after existing items and keeps duplicates; a null list throws. In the three-row mode
     * only the first three items overall are shown, so newly added items may not appear.
     */
    public void addData(List<ReviewListBean.DataBean> dataBeanList) {
        for (ReviewListBean.DataBean dataBean : dataBeanList) {
            dataList.add(dataBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置条目监听器
     */
    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        // Must be set before any row or delete icon is tapped, since both handlers call it
        // directly.
        mItemClickListener = itemClickListener;
    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView);
        /**
         * Receives the id taken from the review bean, not its position.
         */
        void onItemDelete(int id);
    }
}
