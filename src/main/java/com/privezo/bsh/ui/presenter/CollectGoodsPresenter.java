/*
 * Loads one page of the user's favourited goods through UserModule and passes a 200 reply to the
 * view. Other codes and null replies only get logged, and errors are logged before onLoadinged
 * runs.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.CollectGoodsBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICollectGoodsView;

import io.reactivex.observers.DisposableObserver;

public class CollectGoodsPresenter extends BasePresenter<ICollectGoodsView> {

    private UserModule userModule;

    public CollectGoodsPresenter(Activity mContext, ICollectGoodsView mView) {
        super(mContext, mView);

        userModule = new UserModule(mContext);
    }

    public void getCollectGoods(int pageNumber) {
        // onLoading is paired with onLoadinged in both onError and onComplete. An RxJava observer
        // receives at most one of these terminal events, so each request closes the pair once.
        onLoading();
        userModule.getCollectGoods(pageNumber, new DisposableObserver<CollectGoodsBean>() {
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
            public void onNext(CollectGoodsBean collectGoodsBean) {
                Logger.json(new Gson().toJson(collectGoodsBean));
                if (collectGoodsBean == null) return;
                if (200 == collectGoodsBean.getCode()) {
                    // With no view attached, a successful page is logged and then discarded.
                    if (mView != null) {
                        mView.updateData(collectGoodsBean);
                    }
                }
            }
        });
    }
}
