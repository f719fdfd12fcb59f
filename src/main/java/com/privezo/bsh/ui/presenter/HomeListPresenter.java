/*
 * Requests one page of home-list products through IndexModule with a fixed page size. Each call
 * opens the loading state and closes it in onError or onComplete. A 200 reply goes to
 * updateProducts while a view is attached.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.GoodsBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IHomeListView;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class HomeListPresenter extends BasePresenter<IHomeListView> {
    private IndexModule indexModule;

    /**
     * Each getProducts call replaces this with a new map, so it only ever holds the latest call's
     * parameters.
     */
    private Map<String, String> request;
    /**
     * Every request asks for 50 items per page.
     */
    private static final int PAGE_SIZE = 50;

    public HomeListPresenter(Activity mContext, IHomeListView mView) {
        super(mContext, mView);
        indexModule = new IndexModule(mContext);
    }

    public void getProducts(int page) {
        onLoading();
        request = new HashMap<>();
        // Both values are sent as strings: page 2 gives pageNumber "2" and pageSize "50".
        request.put("pageNumber", page + "");
        request.put("pageSize", PAGE_SIZE + "");
        indexModule.reqIndexProducts(request, new DisposableObserver<GoodsBean>() {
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
            public void onNext(GoodsBean goodsBean) {
                Logger.json(new Gson().toJson(goodsBean));
                if (null == goodsBean) return;

                // With the null reply already handled above, this passes only on code 200 with
                // mView non-null.
                if (200 == goodsBean.getCode() && null != goodsBean && null != mView) {
                    mView.updateProducts(goodsBean);
                }
            }


        });
    }
}
