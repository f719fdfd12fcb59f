/*
 * Fetches pages of orders with status "SHIPPED" from the user module and passes each successful
 * response to the view. Both public methods send the same query for the page number they receive
 * and wrap it in the base presenter's loading hooks. The caller therefore decides, by which method
 * it calls, whether a returned page replaces or extends its list. Only the page number varies
 * between calls.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.OrderBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IOrderShippedView;

import io.reactivex.observers.DisposableObserver;

public class OrderShippedPresenter extends BasePresenter<IOrderShippedView> {

    /**
     * Status filter sent with every request. It is combined with EXPIRED and PAGE_SIZE, so these
     * three constants fix the whole query apart from the page.
     */
    private static final String STATUE = "SHIPPED";
    private static final String EXPIRED = "";
    private static final int PAGE_SIZE = 50;
    private UserModule userModule;

    public OrderShippedPresenter(Activity pActivtiy, IOrderShippedView pView) {
        super(pActivtiy, pView);
        userModule = new UserModule(pActivtiy);
    }

    /**
     * The loading state starts before the request. RxJava ends a stream with either onError or
     * onComplete, and both of them clear the state, so the indicator goes away on failure as well
     * as on success.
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
                // Gson turns a null bean into the text "null", so this log line runs before the
                // null check without failing.
                Logger.json(new Gson().toJson(orderBean));
                if (orderBean == null) {
                    return;
                }
                // Responses with any other code are dropped without notice. The view keeps its
                // current data and only the loading state ends.
                if (200 == orderBean.getCode()) {
                    mView.updateData(orderBean);
                }
            }
        });
    }

    /**
     * Sends exactly the same query as toRefresh. For example, pageNum 2 asks for page 2 at 50
     * orders per page.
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
