/*
 * Fetches pages of orders with status "PENDING_SHIPMENT" and expired flag "false" from the user
 * module, and gives each successful response to the view. Refresh and load-more send the same
 * query for the given page number inside the base presenter's loading hooks. This leaves the
 * caller to merge or replace pages. Responses with a code other than 200 leave the view unchanged.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IOrderUnshippedView;

import io.reactivex.observers.DisposableObserver;

public class OrderUnshippedPresenter extends BasePresenter<IOrderUnshippedView> {

    private static final String STATUE = "PENDING_SHIPMENT";
    /**
     * Sent as the literal string "false", not as a boolean, in the same reqOrders argument
     * position that carries the expired filter.
     */
    private static final String EXPIRED = "false";
    private static final int PAGE_SIZE = 50;
    private UserModule userModule;

    public OrderUnshippedPresenter(Activity pActivtiy, IOrderUnshippedView pView) {
        super(pActivtiy, pView);
        userModule = new UserModule(pActivtiy);
    }

    /**
     * Turns the loading state on first. Whichever terminal callback RxJava delivers, onError or
     * onComplete, turns it off again.
     */
    public void toRefresh(int pageNum) {
        onLoading();
        userModule.reqOrders(pageNum, PAGE_SIZE, STATUE, EXPIRED, new DisposableObserver<OrderBean>() {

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
            public void onNext(OrderBean orderBean) {
                Logger.json(new Gson().toJson(orderBean));
                if (orderBean == null) {
                    return;
                }
                // Only code 200 reaches the view. Any other code, and a null bean, still lets the
                // loading state end through onComplete.
                if (200 == orderBean.getCode()) {
                    mView.updateData(orderBean);
                }
            }
        });
    }

    /**
     * Sends the same request as toRefresh. For example, pageNum 3 asks for page 3 at 50 orders per
     * page.
     */
    public void toLoadMore(int pageNum) {
        onLoading();
        userModule.reqOrders(pageNum, PAGE_SIZE, STATUE, EXPIRED, new DisposableObserver<OrderBean>() {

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
            public void onNext(OrderBean orderBean) {
                Logger.json(new Gson().toJson(orderBean));
                if (orderBean == null) {
                    return;
                }
                if (200 == orderBean.getCode()) {
                    mView.updateData(orderBean);
                }
            }
        });
    }

}
