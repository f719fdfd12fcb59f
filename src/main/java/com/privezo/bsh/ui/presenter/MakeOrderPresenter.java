/*
 * Handles checkout and order creation for an IMakeOrderView through IndexModule. The two
 * toMakePerOrder overloads fetch a pre-order summary, one for a given product and card and one
 * with no arguments. Each shows the summary on code 200, or toasts the server message and closes
 * the screen on code 500. The two toCreatOrder overloads create the order and, on code 200, pass
 * it to the pay view with the caller's isNeedPay flag. Every call opens with onLoading and runs
 * onLoadinged in both onError and onComplete, so the closing hook runs however the stream ends.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.CreatOrderBean;
import com.privezo.bsh.entity.resbean.PerOrderBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IMakeOrderView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public class MakeOrderPresenter extends BasePresenter<IMakeOrderView> {
    /**
     * Created once from the activity context and used by all four requests.
     */
    private IndexModule indexModule;

    public MakeOrderPresenter(Activity context, IMakeOrderView view) {
        super(context, view);
        indexModule = new IndexModule(context);
    }

    public void toMakePerOrder(int productId, int cardId) {
        onLoading();
        // The product and card ids go to reqCheckOut unchanged; the observer logic is the same as
        // in the no-argument overload.
        indexModule.reqCheckOut(productId, cardId, new DisposableObserver<PerOrderBean>() {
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
            public void onNext(PerOrderBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    mView.updateData(response);
                } else if (500 == response.getCode()) {
                    ToastUtils.showToast(response.getMsg());
                    mView.closeActivity();
                }
            }
        });
    }

    public void toMakePerOrder() {
        onLoading();
        // Same handling as the overload above, but reqCheckOut is called without ids.
        indexModule.reqCheckOut(new DisposableObserver<PerOrderBean>() {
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
            public void onNext(PerOrderBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    mView.updateData(response);
                } else if (500 == response.getCode()) {
                    ToastUtils.showToast(response.getMsg());
                    mView.closeActivity();
                }
            }
        });
    }


    /**
     * isNeedPay is not sent with the request; the observer captures it and hands it back with the
     * created order, e.g. toCreatOrder(3, 7, 9, false) ends in toPayView(response, false).
     */
    public void toCreatOrder(int productId, int cardId, int houseId, boolean isNeedPay) {
        onLoading();
        indexModule.reqCreatOrder(productId, cardId, houseId, new DisposableObserver<CreatOrderBean>() {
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
            public void onNext(CreatOrderBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    mView.toPayView(response, isNeedPay);
                }
            }
        });
    }

    /**
     * Variant with only a product id; it passes no card or house id to reqCreatOrder and handles
     * the result the same way.
     */
    public void toCreatOrder(int productId, boolean isNeedPay) {
        onLoading();
        indexModule.reqCreatOrder(productId, new DisposableObserver<CreatOrderBean>() {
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
            public void onNext(CreatOrderBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    mView.toPayView(response, isNeedPay);
                }
            }
        });
    }
}
