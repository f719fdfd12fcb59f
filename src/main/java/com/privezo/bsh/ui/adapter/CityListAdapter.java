/*
 * Backs a city picker RecyclerView from a list of mixed items that setData replaces all at once.
 * The row for the located city reads its id and name from saved preferences at bind time rather
 * than from the item, and every other row takes its letter, id and name from a
 * CityListBean.DataBean. Taps go to the listener set through setmItemClickListener.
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

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.CityListBean;
import com.privezo.bsh.entity.resbean.RecycleViewItemData;
import com.privezo.bsh.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * City rows: type 1 is the located city, type 2 a city, with its letter shown when it has one (a
 * group's first row). A tap hands over the city's id and name.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

    private Context context;
    /**
     * setData replaces this list with the caller's list rather than copying it, so later changes
     * to that list show after a notify.
     */
    private List<RecycleViewItemData> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String letter, cityId, city;
        // Type 1 needs no data object; every other type is cast to CityListBean.DataBean, so an
        // item of another class throws ClassCastException.
        if (dataList.get(position).getDataType() == 1) {
            // This fixed header text is not empty, so the located-city row always shows its letter
            // view.
            letter = "定位城市";
            // Read from values saved under these keys; until they exist the defaults give an empty
            // id and name.
            cityId = (String) SpUtils.getParam(App.getContext(), "locationCityId", "");
            city = (String) SpUtils.getParam(App.getContext(), "locationCity", "");
        } else {
            CityListBean.DataBean bean = (CityListBean.DataBean) dataList.get(position).getData();
            letter = bean.getLetter();
            // Appending an empty string turns the id into text, e.g. 110 becomes "110".
            cityId = bean.getId() + "";
            city = bean.getName();
        }
        holder.tvLetter.setText(letter);
        // An empty or null letter hides the header, so only rows that carry a letter show one.
        holder.tvLetter.setVisibility(TextUtils.isEmpty(letter) ? View.GONE : View.VISIBLE);
        holder.tvName.setText(city);
        // Only the name view takes taps, not the whole row, and the listener must be set before
        // the first tap.
        holder.tvName.setOnClickListener(v -> mItemClickListener.onItemClick(cityId, city));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<RecycleViewItemData> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String cityId, String city);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
