/*
 * Loads one page of the user's favourited shops through UserModule and gives a 200 reply to the
 * view. Null replies, other codes and errors produce only log output and the closing onLoadinged
 * call.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.CollectShopBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICollectShopView;

import io.reactivex.observers.DisposableObserver;

public class CollectShopPresenter extends BasePresenter<ICollectShopView> {

    private UserModule userModule;

    public CollectShopPresenter(Activity mContext, ICollectShopView mView) {
        super(mContext, mView);
        userModule = new UserModule(mContext);
    }

    public void getCollectShops(int pageNumber) {
        // Each call opens its own onLoading, which is closed by whichever terminal callback,
        // onError or onComplete, RxJava delivers.
        onLoading();
        userModule.getCollectShops(pageNumber, new DisposableObserver<CollectShopBean>() {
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
            public void onNext(CollectShopBean collectShopBean) {
                Logger.json(new Gson().toJson(collectShopBean));
                if (collectShopBean == null) return;
                if (200 == collectShopBean.getCode()) {
                    // The view is checked before use, so a reply arriving with mView null is
                    // simply dropped.
                    if (null != mView) {
                        mView.updateData(collectShopBean);
                    }
                }
            }
        });
    }
}
