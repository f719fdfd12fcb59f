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
import com.privezo.bsh.entity.resbean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Product grid of the home tab and of search; a tap hands over the product id.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

    private Context context;
    private List<GoodsBean.DataBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public HomeListAdapter(Context context) {
        this.context = context;
    }

    /**
     * "￥price +N百豆" when both are above 0, "N百豆" without a price, else "￥price".
     */
    public static String priceText(double price, double points) {
        if (price > 0 && points > 0) {
            return "￥" + price + " +" + (int) points + "百豆";
        }
        return price <= 0 ? (int) points + "百豆" : "￥" + price;
    }

    /**
     * Loads the picture into the view, with the default picture while it loads.
     */
    static void loadImage(String url, ImageView view) {
        GlideApp.with(App.getContext()).load(url).placeholder(R.mipmap.default_pic).fitCenter().into(view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_goods_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText(priceText(bean.getPrice(), bean.getExchangePoint()));
        loadImage(bean.getThumbnail(), holder.ivPhoto);
        // Only the product id is read by the callers; the other arguments are left empty.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, holder.getAdapterPosition(), bean.getId() + "", "", "", ""));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the rows already shown.
     */
    public void addData(List<GoodsBean.DataBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String store_product_id, String status, String reserve_num, String product_stock);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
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
