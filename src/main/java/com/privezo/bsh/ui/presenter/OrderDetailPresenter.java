/*
 * Backs an IOrderDetailView. It loads one order through UserModule, requests payment data through
 * IndexModule, and cancels an order or confirms its receipt through UserModule. Each call opens
 * with onLoading and runs onLoadinged in both onError and onComplete. Each call also drops null
 * responses and reports to the view only on the codes it checks, so other codes are just logged.
 * getPayInfo is the one call that branches on a second code, sending the view to the order list
 * instead of the payment step.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqPayBean;
import com.privezo.bsh.entity.resbean.OrderDetailBean;
import com.privezo.bsh.entity.resbean.PayInfoBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IOrderDetailView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {
    /**
     * UserModule serves the detail, cancel and receive requests; IndexModule serves only the
     * payment request.
     */
    private UserModule userModule;
    private IndexModule indexModule;

    public OrderDetailPresenter(Activity context, IOrderDetailView view) {
        super(context, view);
        userModule = new UserModule(context);
        indexModule = new IndexModule(context);
    }

    /**
     * The id string is passed to UserModule.getOrderDetail as is; on code 200 the whole bean goes
     * to updateData.
     */
    public void getOrderDetail(String productId) {
        onLoading();
        userModule.getOrderDetail(productId, new DisposableObserver<OrderDetailBean>() {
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
            public void onNext(OrderDetailBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    if (null == response) {
                        return;
                    }
                    mView.updateData(response);
                }
            }
        });
    }


    /**
     * The two code checks are separate ifs, but a response carries one code, so at most one of
     * toPay or toOrderList runs; any other code only logs.
     */
    public void getPayInfo(ReqPayBean info) {
        onLoading();
        indexModule.reqPayInfo(info, new DisposableObserver<PayInfoBean>() {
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
            public void onNext(PayInfoBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    mView.toPay(response);
                }
                // Code 88080 skips payment and sends the view to the order list.
                if (88080 == response.getCode()) {
                    mView.toOrderList();
                }
            }
        });
    }


    /**
     * Takes a numeric order id, unlike getOrderDetail; on code 200 a fixed toast is shown before
     * orderCancled tells the view.
     */
    public void toCancleOrder(long orderId) {
        onLoading();
        userModule.toCancleOrder(orderId, new DisposableObserver<ResSuccessBean>() {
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
            public void onNext(ResSuccessBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode() && response != null) {
                    ToastUtils.showToast("订单已取消！");
                    mView.orderCancled();
                }
            }
        });
    }

    /**
     * Same flow as toCancleOrder but without a toast: on code 200 only orderReceived is called.
     */
    public void toReceive(long orderId) {
        onLoading();
        userModule.toReceive(orderId, new DisposableObserver<ResSuccessBean>() {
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
            public void onNext(ResSuccessBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode() && response != null) {
                    mView.orderReceived();
                }
            }
        });
    }
}
