/*
 * Shows the user's point balance from the "point" extra, under a fixed title, with a back button
 * that closes the screen.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.base.BasePresenter;

/**
 * My points (百豆): shows the "point" extra sent by the profile tab. It has no presenter.
 */
public class IntegralActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    @Override
    protected int initLayout() {
        return R.layout.activity_integral;
    }

    /**
     * The screen makes no requests, so no presenter is created and mPresenter stays unset.
     */
    @Override
    protected void initPresenter(Intent intent) {
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的百豆");
        // A missing "point" extra hands null to setText, which shows empty text instead of
        // failing.
        tvPoint.setText(getIntent().getStringExtra("point"));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
