/*
 * Hosts a ShopListFragment in the shared fragment-holder layout, handing it the intent's storeId,
 * with a title and a back arrow that closes the screen. There is no presenter.
 */
package com.privezo.bsh.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseFragmentActivity;
import com.privezo.bsh.ui.fragmnet.ShopListFragment;

/**
 * A shop page: a ShopListFragment for the store of the "storeId" extra.
 */
public class ShopActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    protected void initView() {
        tvTitle.setText("店铺");
        ShopListFragment fragment = new ShopListFragment();
        Bundle bundle = new Bundle();
        // The storeId extra is copied into the fragment's arguments unchanged, including when it
        // is null.
        bundle.putString("storeId", getIntent().getStringExtra("storeId"));
        fragment.setArguments(bundle);
        // The fragment goes into the layout's fl_content container. commit schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
