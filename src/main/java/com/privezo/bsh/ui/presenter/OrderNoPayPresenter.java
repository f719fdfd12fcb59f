/*
 * Lists orders with status PENDING_PAYMENT and the expiry filter set to false for an
 * IOrderNoPayView, 50 per page, through UserModule.reqOrders. toRefresh and toLoadMore send
 * identical requests for the caller's page, and both hand each code-200 OrderBean to updateData.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IOrderNoPayView;

import io.reactivex.observers.DisposableObserver;

public class OrderNoPayPresenter extends BasePresenter<IOrderNoPayView> {
    /**
     * Sent as strings in the expiry and status slots of reqOrders, e.g. toLoadMore(4) requests
     * page 4, size 50, status PENDING_PAYMENT, expired false.
     */
    private static final String EXPIRED = "false";
    private static final String STATUE = "PENDING_PAYMENT";
    private static final int PAGE_SIZE = 50;
    private UserModule userModule;

    public OrderNoPayPresenter(Activity context, IOrderNoPayView view) {
        super(context, view);
        userModule = new UserModule(context);
    }

    /**
     * The loading hook opens here and closes in onError or onComplete; a null response is dropped
     * and a non-200 code only reaches the log.
     */
    public void toRefresh(int page) {
        onLoading();
        userModule.reqOrders(page, PAGE_SIZE, STATUE, EXPIRED, new DisposableObserver<OrderBean>() {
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
            public void onNext(OrderBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    mView.updateData(response);
                }
            }
        });
    }

    /**
     * Identical to toRefresh, so whether a page replaces or extends the list is decided by the
     * view, not here.
     */
    public void toLoadMore(int page) {
        onLoading();
        userModule.reqOrders(page, PAGE_SIZE, STATUE, EXPIRED, new DisposableObserver<OrderBean>() {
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
            public void onNext(OrderBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    mView.updateData(response);
                }
            }
        });
    }
}
