/*
 * Drives the payment screen through the index module. getPayInfo sends the payment request and,
 * depending on the response code, either starts payment or sends the user to the order list.
 * getOrderMessage loads the message data for a set of order numbers. Each call shows the base
 * presenter's loading state until the stream ends with either an error or completion.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqPayBean;
import com.privezo.bsh.entity.resbean.OrderMessageBean;
import com.privezo.bsh.entity.resbean.PayInfoBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IPaymentView;

import io.reactivex.observers.DisposableObserver;

public class PaymentPresenter extends BasePresenter<IPaymentView> {

    private IndexModule indexModule;


    public PaymentPresenter(Activity pActivity, IPaymentView pView) {
        super(pActivity, pView);
        indexModule = new IndexModule(pActivity);
    }

    /**
     * Sends reqPayBean unchanged. The loading state is cleared in both onError and onComplete, so
     * a failed request does not leave the indicator showing.
     */
    public void getPayInfo(ReqPayBean reqPayBean) {
        onLoading();
        indexModule.reqPayInfo(reqPayBean, new DisposableObserver<PayInfoBean>() {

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
            public void onNext(PayInfoBean payInfoBean) {
                Logger.json(new Gson().toJson(payInfoBean));
                if (payInfoBean == null) {
                    return;
                }
                // Code 200 hands the bean to the view so it can begin payment with the returned
                // info.
                if (200 == payInfoBean.getCode()) {
                    mView.toPay(payInfoBean);
                }
                // Code 88080 takes a different route: the view moves to the order list. Any other
                // code has no visible effect apart from the log line.
                if (88080 == payInfoBean.getCode()) {
                    mView.toOrderList();
                }
            }
        });
    }

    /**
     * The order numbers array is passed straight to the module, and the result is pushed to the
     * view only on code 200.
     */
    public void getOrderMessage(String[] ordersnList) {
        onLoading();
        indexModule.getOrderMessage(ordersnList, new DisposableObserver<OrderMessageBean>() {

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
            public void onNext(OrderMessageBean orderMessageBean) {
                Logger.json(new Gson().toJson(orderMessageBean));
                // A response whose data is null is dropped before the code is checked, so the view
                // never receives a bean with no data.
                if (orderMessageBean == null || orderMessageBean.getData() == null) {
                    return;
                }
                if (200 == orderMessageBean.getCode()) {
                    mView.updateView(orderMessageBean);
                }
            }
        });
    }

}
