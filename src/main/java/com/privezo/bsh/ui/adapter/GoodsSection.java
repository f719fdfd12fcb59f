/*
 * Supplies one section to the sectioned RecyclerView adapter library: a header row from
 * layout_section_header showing the title, then one grid cell per product from
 * layout_goods_grid_item. Product cells reuse HomeListAdapter's ViewHolder, price text and image
 * loading, so they match that adapter's product items. The host adapter asks getContentItemsTotal
 * for the item count and passes positions counted within this section.
 */
package com.privezo.bsh.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.ShopItemBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

/**
 * One titled section of a store's products; a tap hands over the item's position in the section
 * and the product's id.
 */
public class GoodsSection extends Section {

    private String title;
    /**
     * Held by reference; the section reads it on every count and every bind.
     */
    private List<ShopItemBean.DataBean.ProductsBean> list;
    private OnItemListener listener;

    public GoodsSection(String title, List<ShopItemBean.DataBean.ProductsBean> list, OnItemListener listener) {
        // Giving a header layout makes the library put a header row before this section's items.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.layout_goods_grid_item)
                .headerResourceId(R.layout.layout_section_header)
                .build());
        this.title = title;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Reuses HomeListAdapter's holder, so layout_goods_grid_item must carry every id that
        // holder binds.
        return new HomeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeListAdapter.ViewHolder itemHolder = (HomeListAdapter.ViewHolder) holder;
        ShopItemBean.DataBean.ProductsBean bean = list.get(position);
        itemHolder.tvName.setText(bean.getName());
        // The same price-and-points formatter that the cart rows use.
        itemHolder.tvPrice.setText(HomeListAdapter.priceText(bean.getPrice(), bean.getExchangePoint()));
        HomeListAdapter.loadImage(bean.getThumbnail(), itemHolder.ivPhoto);
        // Only the product id is read by the callers; the other arguments are left empty.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position, bean.getId(), "", "", ""));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).tvTitle.setText(title);
    }

    public interface OnItemListener {
        /**
         * position counts within this section only: the first product under the second header gets
         * 0.
         */
        void onItemClick(View view, int position, int productId, String actualPrice, String pointsPrice, String sales);
    }

    /**
     * Static holder bound once per header view through the generated
     * GoodsSection$HeaderViewHolder_ViewBinding.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
