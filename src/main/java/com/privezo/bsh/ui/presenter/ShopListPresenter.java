/*
 * Loads the products of one shop through the index module and passes successful responses to the
 * view. The shop id and sort order are forwarded unchanged. No loading state is shown while the
 * request runs. Errors and completion are only logged.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.ShopItemBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IShopListView;

import io.reactivex.observers.DisposableObserver;

public class ShopListPresenter extends BasePresenter<IShopListView> {

    private IndexModule indexModule;
    private int pageNumber = 1;
    private static final int PAGE_SIZE = 50;

    public ShopListPresenter(Activity pActivity, IShopListView pView) {
        super(pActivity, pView);
        indexModule = new IndexModule(pActivity);
    }

    /**
     * This call does not use onLoading or onLoadinged, so the view gets no progress indication. A
     * failed request only produces a log entry.
     */
    public void getProducts(String id, String orderType) {
        indexModule.reqProductsInShop(id, orderType, new DisposableObserver<ShopItemBean>() {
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
                if (shopItemBean == null) {
                    return;
                }
                // Only code 200 updates the view. A null body or any other code leaves the
                // displayed products unchanged.
                if (200 == shopItemBean.getCode()) {
                    mView.updateData(shopItemBean);
                }
            }
        });
    }

}
