/*
 * Shows shipping addresses in a RecyclerView and reports row actions to one listener. addData
 * appends rows and clearAll empties the list, and each asks the view to redraw every row.
 * onBindViewHolder fills the name, phone and joined address text, and ticks the checkbox from the
 * bean's default flag. Taps on the edit area, the delete area or the whole row go to the listener
 * given through setmItemClickListener, which has to be set before any row is tapped. A row tap
 * flips the bean's default flag in place but does not change the checkbox, which only follows the
 * flag on the next bind.
 */
package com.privezo.bsh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter. addData copies the elements into it, so later changes to the caller's
     * list do not change the rows, but the beans themselves are the same objects.
     */
    private List<AddressBean.DataBean> dataList;//声明数据源的集合

    private OnItemListener onItemListener;//声明OnItemListener接口源

    private int currentIndex = 0;//第一次进入都为0

    public AddressAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_address_item, parent, false);
        return new AddressAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AddressBean.DataBean dataBean = dataList.get(position);
        final ViewHolder mHolder = (ViewHolder) holder;

        mHolder.tvName.setText(dataBean.getConsignee());
        mHolder.tvPhone.setText(dataBean.getPhone());
        // Area name and street are joined with no separator, so "Area 1" and "Road 5" show as
        // "Area 1Road 5".
        mHolder.tvAddress.setText(dataBean.getAreaName() + dataBean.getAddress());

        // Both branches set the checkbox, so a reused row never keeps the tick of an address it
        // showed earlier.
        if (dataBean.isDefault()) {
            mHolder.cbIsDefault.setChecked(true);
        } else {
            mHolder.cbIsDefault.setChecked(false);
        }

        // A new listener is attached on every bind and replaces the one from the row's previous
        // address, so each click reports the bean shown now.
        mHolder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemEdit(dataBean);
            }
        });

        mHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes only the receiver id, not the bean.
                onItemListener.onItemDelete(dataBean.getReceiverId());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new flag is the opposite of what the checkbox shows, not of the bean's
                // current flag. The two agree right after a bind.
                if (mHolder.cbIsDefault.isChecked()) {
                    dataBean.setDefault(false);
                } else {
                    dataBean.setDefault(true);
                }

                // The listener receives the bean with its flag already changed.
                onItemListener.onItemCheck(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.cb_isDefault)
        CheckBox cbIsDefault;
        @BindView(R.id.ll_isDefault)
        LinearLayout llIsDefault;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;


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
     * Returns the bean at an adapter position. An index outside 0..size-1 throws
     * IndexOutOfBoundsException from the list.
     */
    public AddressBean.DataBean getCurrentItem(int position) {
        return dataList.get(position);
    }

    /**
     * Appends in the given order after the existing rows, then redraws everything instead of
     * notifying a range insert.
     */
    public void addData(List<AddressBean.DataBean> dataList) {
        for (AddressBean.DataBean bean : dataList) {
            this.dataList.add(bean);
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    public interface OnItemListener {
        public void onItemEdit(AddressBean.DataBean dataBean);

        public void onItemCheck(AddressBean.DataBean dataBean);

        public void onItemDelete(int id);
    }
}
