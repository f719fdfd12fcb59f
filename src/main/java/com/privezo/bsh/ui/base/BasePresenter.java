package com.privezo.bsh.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the presenters: the screen's activity and its view, and a loading indicator.
 */
public class BasePresenter<V> {
    protected Activity mContext;
    protected V mView;
    private ProgressDialog loadingDialog;

    public BasePresenter(Activity mContext, V mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    /**
     * Shows the loading indicator (one per presenter).
     */
    protected void onLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Hides the loading indicator.
     */
    protected void onLoadinged() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
