/*
 * Builds a product search query from optional filters and the stored location, then sends it
 * through the index module. Each call creates a new parameter map, so filters from an earlier
 * search are never carried into the next one. Successful results go to the view. The loading hooks
 * wrap the request and are cleared when the stream errors or completes.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.GoodsBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ISearchView;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BasePresenter<ISearchView> {

    /**
     * Kept as a string because every request parameter is a String value in the map.
     */
    private static final String PAGE_SIZE = "50";

    private IndexModule indexModule;
    private Map<String, String> request;


    public SearchPresenter(Activity pActivtiy, ISearchView pView) {
        super(pActivtiy, pView);
        indexModule = new IndexModule(pActivtiy);
    }

    public void getSearchList(String searchKey, int pageNum, String storeProductCategoryId, String productCategoryId, String storeId,String orderType) {
        onLoading();
        // A fresh map on each call. Reusing the old one would keep keys such as keyword or storeId
        // from a previous search.
        request = new HashMap<>();
        // The page number is turned into text, for example 3 becomes "3".
        request.put("pageNumber", pageNum + "");
        request.put("pageSize", PAGE_SIZE);
        // TextUtils.isEmpty is true for both null and "", so a filter key is sent only when it has
        // content.
        if (!TextUtils.isEmpty(searchKey)) {
            request.put("keyword", searchKey);
        }
        if (!TextUtils.isEmpty(storeId)) {
            request.put("storeId", storeId);
        }
        if (!TextUtils.isEmpty(storeProductCategoryId)) {
            request.put("storeProductCategoryId", storeProductCategoryId);
        }
        if (!TextUtils.isEmpty(productCategoryId)) {
            request.put("productCategoryId", productCategoryId);
        }
        // Only when storeId is exactly "5" is the stored cityId added. For any other store, or for
        // no store, the key is left out.
        if ("5".equals(storeId)) {
            request.put("cityId", (String) SpUtils.getParam(AppUtils.getContext(),"cityId",""));
        }
        // Latitude and longitude are read from the preferences helper on every search and sent on
        // every request, whatever the other filters are.
        request.put("lat", (String) SpUtils.getParam(AppUtils.getContext(),"latitude",""));
        request.put("lng", (String) SpUtils.getParam(AppUtils.getContext(),"longitude",""));
        // orderType is put in without a check, so a null value is stored as-is. HashMap accepts
        // null values.
        request.put("orderType",orderType);
        indexModule.reqSearchList(request, new DisposableObserver<GoodsBean>() {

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
                if (goodsBean == null) {
                    return;
                }
                // Only code 200 passes the products to the view. Other codes are logged and
                // otherwise ignored.
                if (200 == goodsBean.getCode()) {
                    if (goodsBean != null) {
                        mView.updateProducts(goodsBean);
                    }
                }
            }
        });
    }

}
