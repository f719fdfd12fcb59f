package com.privezo.bsh.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the screens with a presenter: sets the layout, binds the views, then calls
 * initPresenter(intent), initView() and initData() in that order. A screen still registered with
 * EventBus is unregistered when it is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        ButterKnife.bind(this);
        initPresenter(getIntent());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int initLayout();

    protected abstract void initPresenter(Intent intent);

    protected abstract void initView();

    protected abstract void initData();
}
