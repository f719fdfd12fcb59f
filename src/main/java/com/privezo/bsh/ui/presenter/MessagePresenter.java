/*
 * Loads one page of advisory messages for an IMessageView through IndexModule and passes each
 * code-200 AdvisoryBean to updateData.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IMessageView;

import io.reactivex.observers.DisposableObserver;

public class MessagePresenter extends BasePresenter<IMessageView> {
    /**
     * Created once from the activity context and reused for every page request.
     */
    private IndexModule indexModule;
    public MessagePresenter(Activity context, IMessageView view) {
        super(context, view);
        indexModule=new IndexModule(context);
    }

    /**
     * mPageStart goes to IndexModule unchanged; onLoading opens the request and onLoadinged runs
     * in both onError and onComplete. Null responses are dropped, and non-200 codes are logged but
     * not shown.
     */
    public void getMessageList(int mPageStart){
        onLoading();
        indexModule.getMessageList(mPageStart, new DisposableObserver<AdvisoryBean>() {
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
            public void onNext(AdvisoryBean response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    mView.updateData(response);
                }
            }
        });
    }
}
