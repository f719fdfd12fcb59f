/*
 * Lets the user pick a city from a list loaded by CityListPresenter. The presenter returns the
 * rows, the index letters and a map from each letter to its first row through updateData, which
 * fills the adapter and rebuilds the letter column. Tapping a city saves its id and name in
 * preferences under "cityId" and "city", posts a MessageEvent with code 1201 and the name on the
 * default EventBus, and closes the screen.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.App;
import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.RecycleViewItemData;
import com.privezo.bsh.ui.adapter.CityListAdapter;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.CityListPresenter;
import com.privezo.bsh.ui.view.ICityView;
import com.privezo.bsh.utils.SpUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Chooses the city: a tap stores its id and name, posts 1201 and closes. The letter column scrolls
 * the list to the letter's first city.
 */
public class CityListActivity extends BaseActivity<CityListPresenter> implements ICityView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_letters)
    LinearLayout llLetters;

    /**
     * Created in initView; updateData relies on this, since it fills the adapter.
     */
    private CityListAdapter adapter;
    /**
     * Kept as a field so the letter taps can scroll the list directly.
     */
    private LinearLayoutManager manager;

    @Override
    protected int initLayout() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CityListPresenter(this, this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择城市");
        adapter = new CityListAdapter(App.getContext());
        // The adapter passes the tapped city's id and name to this listener.
        adapter.setmItemClickListener((cityId, city) -> {
            SpUtils.setParam(App.getContext(), "cityId", cityId);
            SpUtils.setParam(App.getContext(), "city", city);
            // The event goes to the default bus, so subscribers registered there learn the chosen
            // city name before this screen finishes.
            EventBus.getDefault().post(new MessageEvent<>(1201, city));
            finish();
        });
        manager = new LinearLayoutManager(App.getContext());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCityList();
    }

    @Override
    public void updateData(List<RecycleViewItemData> items, List<String> letters, Map<String, Integer> letterPositions) {
        adapter.setData(items);
        // Old letters are removed first, so calling updateData again does not add a second column.
        llLetters.removeAllViews();
        for (String letter : letters) {
            TextView tvLetter = new TextView(this);
            tvLetter.setText(letter);
            tvLetter.setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, so each letter gets 4 px above and below whatever the
            // screen density.
            tvLetter.setPadding(0, 4, 0, 4);
            // Every letter in letters needs an entry in letterPositions, because a null from get()
            // fails when it is unboxed. The offset of 0 puts that row at the top: an entry B→12
            // scrolls row 12 to the top edge.
            tvLetter.setOnClickListener(v -> manager.scrollToPositionWithOffset(letterPositions.get(letter), 0));
            llLetters.addView(tvLetter);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
