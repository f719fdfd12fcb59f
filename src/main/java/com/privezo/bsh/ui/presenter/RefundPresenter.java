/*
 * Loads one page of the refund list through the user module and passes each successful response to
 * the view. The base presenter's loading state runs from the call until the stream errors or
 * completes. The page size is decided by the module, since only the page number is passed in.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.RefundListBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IRefundView;

import io.reactivex.observers.DisposableObserver;

public class RefundPresenter extends BasePresenter<IRefundView> {

    private UserModule userModule;

    public RefundPresenter(Activity pActivity, IRefundView pView) {
        super(pActivity, pView);
        userModule = new UserModule(pActivity);
    }

    /**
     * The page number is forwarded as given. The loading state is cleared in both terminal
     * callbacks, so it ends even when the request fails.
     */
    public void getRefundList(int pageNum) {
        onLoading();
        userModule.getRefundList(pageNum, new DisposableObserver<RefundListBean>() {

            @Override
            public void onError(Throwable e) {
                onLoadinged();
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                onLoadinged();
                Logger.d("Request is End");
            }

            @Override
            public void onNext(RefundListBean refundListBean) {
                Logger.json(new Gson().toJson(refundListBean));
                if (refundListBean == null) {
                    return;
                }
                // Only code 200 updates the view. A null bean or any other code leaves the current
                // list in place.
                if (200 == refundListBean.getCode()) {
                    mView.updateData(refundListBean);
                }
            }
        });
    }


}
