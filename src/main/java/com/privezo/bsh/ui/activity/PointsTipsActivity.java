/*
 * Shows a static explanation page. The layout supplies the body, initView sets the title, and the
 * back arrow closes the screen.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.presenter.PointsTipsPresenter;
import com.privezo.bsh.ui.view.IPointsTipsView;

/**
 * A page of text on how points (百豆) work, opened from checkout.
 */
public class PointsTipsActivity extends BaseActivity<PointsTipsPresenter> implements IPointsTipsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_points_tips;
    }

    @Override
    protected void initPresenter(Intent intent) {
        // The presenter gets this activity as both context and view. No method in this class calls
        // it.
        mPresenter = new PointsTipsPresenter(this, this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("百豆说明");
    }

    /**
     * Nothing is fetched for this page, so there is nothing to load.
     */
    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
