/*
 * Lists orders for an IOrderAllView through UserModule.reqOrders, 50 per page, with the status and
 * expiry arguments held in the two constants. toRefresh and toLoadMore send identical requests for
 * the caller's page, and both pass each code-200 OrderBean to updateData.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IOrderAllView;

import io.reactivex.observers.DisposableObserver;

public class OrderAllPresenter extends BasePresenter<IOrderAllView> {
    /**
     * These two constants fill the status and expiry arguments of reqOrders, in that order;
     * OrderCommentPresenter and OrderNoPayPresenter put their own filter values in the same slots.
     */
    private static final String EXPIRED = "";
    private static final String STATUE = "";
    private static final int PAGE_SIZE = 50;
    private UserModule userModule;

    public OrderAllPresenter(Activity context, IOrderAllView view) {
        super(context, view);
        userModule = new UserModule(context);
    }

    /**
     * onLoading opens the request and onLoadinged runs in both onError and onComplete; null
     * responses are dropped and non-200 codes are only logged.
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
     * Same request and handling as toRefresh, so the view must know from its own state whether to
     * replace or append the page.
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
