/*
 * Submits a review built by the caller as a ReqCommentBean through UserModule.toEvaluation. The
 * reply code picks the outcome: 200 tells the view through updateView, 500 shows the server's
 * message as a toast, and any other code does nothing visible. Errors are logged, and every
 * request closes its loading state in onError or onComplete.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqCommentBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICommentView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public class CommentPresenter extends BasePresenter<ICommentView> {

    private UserModule userModule;

    public CommentPresenter(Activity mContext, ICommentView mView) {
        super(mContext, mView);

        userModule = new UserModule(mContext);
    }

    public void toEvaluation(ReqCommentBean reqCommentBean) {
        // The loading state opened here is closed by onLoadinged in both terminal callbacks.
        onLoading();
        userModule.toEvaluation(reqCommentBean, new DisposableObserver<ResSuccessBean>() {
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
                if (200 == resSuccessBean.getCode()) {
                    mView.updateView();
                } else if (500 == resSuccessBean.getCode()) {
                    ToastUtils.showToast(resSuccessBean.getMsg());
                }
            }
        });
    }
}
