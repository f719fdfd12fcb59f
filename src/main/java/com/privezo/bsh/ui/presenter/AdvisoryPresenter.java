/*
 * Loads the paged advisory list for a product through IndexModule and hands code-200 replies to
 * the view's updateReview. For other codes it shows the server message as a toast. pageNumber is
 * the only state: getAdvList sends its current value, and onloadMore advances it first. For
 * example, one getAdvList call followed by two onloadMore calls requests pages 1, 2 and 3.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IAdvisoryView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class AdvisoryPresenter extends BasePresenter<IAdvisoryView> {
    private IndexModule indexModule;
    /**
     * Starts at 1 and is only ever incremented; getAdvList does not reset it, so calling
     * getAdvList again asks for the latest page reached.
     */
    private int pageNumber = 1;

    public AdvisoryPresenter(Activity activity, IAdvisoryView view) {
        super(activity, view);
        indexModule = new IndexModule(activity);
    }


    public void getAdvList(String productId) {
        // Every value in the body is a string, so the page number is converted by concatenation,
        // e.g. 2 becomes "2".
        Map<String, String> body = new HashMap<>();
        body.put("productId", productId);
        body.put("pageNumber", pageNumber + "");
        onLoading();
        indexModule.reqAdvList(body, new DisposableObserver<AdvisoryBean>() {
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
            public void onNext(AdvisoryBean bean) {
                Logger.json(new Gson().toJson(bean));
                if (bean == null) {
                    return;
                }
                if (200 == bean.getCode()) {
                    mView.updateReview(bean);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }


    public void onloadMore(String productId){
        // The counter advances before the request is sent and stays advanced even if that request
        // fails, so the next load-more asks for the page after it.
        pageNumber ++;
        getAdvList(productId);
    }

}
