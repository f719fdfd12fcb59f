package com.privezo.bsh.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens that hold fragments (support fragment manager): sets the layout, binds the
 * views, then calls initView().
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int initLayout();

    protected abstract void initView();
}
