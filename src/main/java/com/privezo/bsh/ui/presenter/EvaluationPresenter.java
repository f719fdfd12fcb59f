/*
 * Backs a product's review list. It can load a page of reviews and delete a single review, each
 * through IndexModule. Both methods open the loading state before the request and close it in
 * onError or onComplete. Successful replies go to IEvaluationView: updateReview for a page, and
 * deleteComplete after a deletion. Failures show the server message, but the codes that do so
 * differ between the two methods.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.entity.resbean.ReviewListBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IEvaluationView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class EvaluationPresenter extends BasePresenter<IEvaluationView> {

    private IndexModule indexModule;

    public EvaluationPresenter(Activity mContext, IEvaluationView mView) {
        super(mContext, mView);

        indexModule = new IndexModule(mContext);
    }

    public void getReviewList(String id, String pageNumber) {
        // Both arguments go in unchanged as string values under productId and pageNumber, so page
        // 3 is sent as "3". A null argument becomes a null map value, since HashMap accepts nulls.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("productId", id);
        stringMap.put("pageNumber", pageNumber);
        onLoading();

        indexModule.reqReviewList(stringMap, new DisposableObserver<ReviewListBean>() {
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
            public void onNext(ReviewListBean reviewListBean) {
                Logger.json(new Gson().toJson(reviewListBean));
                if (reviewListBean == null) return;
                if (200 == reviewListBean.getCode()) {
                    mView.updateReview(reviewListBean);
                } else {
                    ToastUtils.showToast(reviewListBean.getMsg());
                }
            }
        });
    }

    public void toDeleteItem(int id) {
        onLoading();
        // The id is passed unchanged to IndexModule.toDeleteReview.
        indexModule.toDeleteReview(id, new DisposableObserver<ResSuccessBean>() {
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
            public void onNext(ResSuccessBean resSuccessBean) {
                Logger.json(new Gson().toJson(resSuccessBean));
                if (resSuccessBean == null) return;
                // Only 200 and 500 produce a toast. The view is told only when the review is deleted.
                if (200 == resSuccessBean.getCode()) {
                    ToastUtils.showToast("评价删除成功");
                    mView.deleteComplete();
                }
                // This is a separate if rather than else-if, but the two codes differ, so at most
                // one branch runs per reply.
                if (500 == resSuccessBean.getCode()) {
                    ToastUtils.showToast(resSuccessBean.getMsg());
                }
            }
        });

    }
}
