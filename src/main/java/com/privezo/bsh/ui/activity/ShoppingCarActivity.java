/*
 * Shows CartFragment in the shared fragment-holder layout under a title, with a back arrow that
 * closes the screen.
 */
package com.privezo.bsh.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseFragmentActivity;
import com.privezo.bsh.ui.fragmnet.CartFragment;

/**
 * The cart on its own screen, opened from a product page.
 */
public class ShoppingCarActivity extends BaseFragmentActivity {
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
        tvTitle.setText("购物车");
        // The fragment comes from newInstance and receives nothing from the intent. commit
        // schedules its addition to fl_content.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CartFragment.newInstance()).commit();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
