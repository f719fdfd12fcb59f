/*
 * Offers back, a version check and log out. The version check goes through SettingPresenter.
 * showUpdate builds the UpdateDialog with the given isForce flag. The dialog's answer returns over
 * EventBus: code 2 starts the APK download, and codes 1 and 2 both dismiss the dialog. Log out
 * only posts code 4211 and closes this screen.
 */
package com.privezo.bsh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privezo.bsh.R;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.ui.base.BaseActivity;
import com.privezo.bsh.ui.fragmnet.UpdateDialog;
import com.privezo.bsh.ui.presenter.SettingPresenter;
import com.privezo.bsh.ui.view.ISettingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings: checks the version and logs out. UpdateDialog answers with event 1 (cancel) or 2
 * (download).
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Kept so the event handler can dismiss the dialog it showed. Each showUpdate replaces it with
     * a new instance.
     */
    private UpdateDialog updateDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new SettingPresenter(this, this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        // Registering here lets the main-thread subscriber below receive the dialog's answers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_update, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_update:
                mPresenter.updateVersion();
                break;
            case R.id.tv_logout:
                // UserFragment clears the session and the cached user on 4211.
                EventBus.getDefault().post(new MessageEvent<>(4211, "logout"));
                finish();
                break;
        }
    }

    @Override
    public void showUpdate(String isForce) {
        updateDialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        // isForce is passed through as given. How it changes the dialog is up to UpdateDialog.
        bundle.putString("isForce", isForce);
        updateDialog.setArguments(bundle);
        updateDialog.show(getFragmentManager(), "update");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // The download starts before the dismiss, so code 2 both downloads and closes. Code 1 only
        // closes. Other codes, such as the 4211 this screen posts on log out, match neither test
        // and leave the dialog field alone.
        if (event.getCode() == 2) {
            mPresenter.downloadApk();
        }
        if (event.getCode() == 1 || event.getCode() == 2) {
            updateDialog.dismiss();
        }
    }
}
