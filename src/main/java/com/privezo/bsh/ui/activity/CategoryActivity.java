/*
 * Loads the product categories through CategoryPresenter in initData and shows each category's
 * name in a plain ListView. The store ids from the launching intent are saved in initPresenter and
 * passed on to SearchActivity, together with the tapped category's id. Each call of updateView,
 * the presenter's callback, replaces both the adapter and the item listener.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.CategoryBean;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.CategoryPresenter;
import com.privezo.bsh.ui.view.ICategoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the product categories; a tap searches within one (its id as "productCatId"), keeping the
 * "storeCatId" and "storeId" extras.
 */
public class CategoryActivity extends BaseActivity<CategoryPresenter> implements ICategoryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_category)
    ListView lvCategory;

    /**
     * Either id can be null if the launcher left it out; both are passed on unchanged.
     */
    private String storeCatId;
    private String storeId;
    private Intent mIntent;

    @Override
    protected int initLayout() {
        return R.layout.activity_category;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CategoryPresenter(this, this);
        storeCatId = intent.getStringExtra("storeCatId");
        storeId = intent.getStringExtra("storeId");
    }

    @Override
    protected void initView() {
        tvTitle.setText("全部分类");
    }

    @Override
    protected void initData() {
        mPresenter.getCategory();
    }

    @Override
    public void updateView(CategoryBean bean) {
        // Names are copied in list order, so a row's position is also its category's index in
        // categories.
        List<CategoryBean.DataBean> categories = bean.getData();
        List<String> names = new ArrayList<>();
        for (CategoryBean.DataBean category : categories) {
            names.add(category.getName());
        }
        lvCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The lambda keeps this call's categories list, so a position maps to the list that built
        // the adapter. Tapping row 2, for example, sends the id of categories.get(2).
        lvCategory.setOnItemClickListener((parent, view, position, id) -> {
            mIntent = new Intent(this, SearchActivity.class);
            mIntent.putExtra("storeCatId", storeCatId);
            mIntent.putExtra("storeId", storeId);
            // Concatenating "" sends the id as text, for example 7 as "7".
            mIntent.putExtra("productCatId", categories.get(position).getId() + "");
            startActivity(mIntent);
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
