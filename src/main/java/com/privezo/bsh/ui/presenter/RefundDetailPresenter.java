/*
 * Handles the refund detail screen through the user module. It loads one refund by id, cancels a
 * refund, and submits return logistics details. Each call turns on the base presenter's loading
 * state and clears it in onError or onComplete. The two write actions share one response rule:
 * code 200 tells the view the operation finished, and code 500 shows the server's message as a
 * toast.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqRefundCancleBean;
import com.privezo.bsh.entity.resbean.RefundDetailBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IRefundDetailView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public class RefundDetailPresenter extends BasePresenter<IRefundDetailView> {

    private UserModule userModule;

    public RefundDetailPresenter(Activity pActivity, IRefundDetailView pView) {
        super(pActivity, pView);
        userModule = new UserModule(pActivity);
    }

    /**
     * Loads the refund with this id. Only code 200 updates the view, and other codes or a null
     * body leave the screen as it was.
     */
    public void getRefundDetail(String id) {
        onLoading();
        userModule.getRefundDetail(id, new DisposableObserver<RefundDetailBean>() {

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
            public void onNext(RefundDetailBean refundDetailBean) {
                Logger.json(new Gson().toJson(refundDetailBean));
                if (refundDetailBean == null) {
                    return;
                }
                if (200 == refundDetailBean.getCode()) {
                    mView.updateData(refundDetailBean);
                }
            }
        });
    }

    /**
     * Sends the cancel request bean unchanged. The result is reported through operateCommplet or a
     * toast, never by passing data back to the view.
     */
    public void toCancleRefund(ReqRefundCancleBean reqRefundCancleBean) {
        onLoading();
        userModule.toCancleRefund(reqRefundCancleBean, new DisposableObserver<ResSuccessBean>() {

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
            public void onNext(ResSuccessBean resSuccessBean) {
                Logger.json(new Gson().toJson(resSuccessBean));
                if (resSuccessBean == null) {
                    return;
                }
                // The 200 and 500 checks are independent ifs on one code, so at most one of them
                // runs. Any other code produces no feedback at all.
                if (200 == resSuccessBean.getCode()) {
                    mView.operateCommplet();
                }
                if (500 == resSuccessBean.getCode()) {
                    // On code 500 the message text comes from the response itself. The user sees
                    // whatever the server returned.
                    ToastUtils.showToast(resSuccessBean.getMsg());
                }
            }
        });
    }

    /**
     * Submits the logistics company name and tracking number for refund id. For example, id "12"
     * with company and number strings is passed through untouched.
     */
    public void logisitCommit(String id, String logisticsCompany, String logisticsNo) {
        onLoading();
        userModule.logisitCommit(id, logisticsCompany, logisticsNo, new DisposableObserver<ResSuccessBean>() {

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
            public void onNext(ResSuccessBean resSuccessBean) {
                Logger.json(new Gson().toJson(resSuccessBean));
                if (resSuccessBean == null) {
                    return;
                }
                // Code 200 reuses the same completion callback as cancelling, so the view handles
                // both actions the same way. Code 500 shows the server message.
                if (200 == resSuccessBean.getCode()) {
                    mView.operateCommplet();
                }
                if (500 == resSuccessBean.getCode()) {
                    ToastUtils.showToast(resSuccessBean.getMsg());
                }
            }
        });
    }

}
