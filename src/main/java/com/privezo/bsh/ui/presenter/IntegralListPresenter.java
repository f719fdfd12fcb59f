/*
 * Loads one page of products for a given id through IndexModule.reqProductsInShop and hands it to
 * the view. No loading state is shown, and errors are only logged.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.ShopItemBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IIntegralListView;

import io.reactivex.observers.DisposableObserver;

public class IntegralListPresenter extends BasePresenter<IIntegralListView> {

    private IndexModule indexModule;


    public IntegralListPresenter(Activity mContext, IIntegralListView mView) {
        super(mContext, mView);

        indexModule = new IndexModule(mContext);

    }

    public void getProducts(String id, String pageNumber) {
        // id and pageNumber are passed as strings unchanged, and no onLoading/onLoadinged pair is
        // used here.
        indexModule.reqProductsInShop(id, pageNumber, new DisposableObserver<ShopItemBean>() {
            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(ShopItemBean shopItemBean) {
                Logger.json(new Gson().toJson(shopItemBean));
                if (shopItemBean == null) return;

                // All three must hold: code 200, non-null data and an attached view. A 200 reply
                // with null data, for example, is logged and dropped.
                if (200 == shopItemBean.getCode() && null != shopItemBean.getData() && mView != null) {
                    mView.updateData(shopItemBean);
                }


            }
        });
    }
}
