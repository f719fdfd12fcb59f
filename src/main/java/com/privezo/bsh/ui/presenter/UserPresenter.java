/*
 * Loads the current user's info through the user module and passes it to the view. No loading
 * state is shown while the request runs. Errors and completion are only logged.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.UserInfo;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IUserView;

import io.reactivex.observers.DisposableObserver;

public class UserPresenter extends BasePresenter<IUserView> {

    /**
     * Protected, so subclasses can send their own user requests with the same module instance.
     */
    protected UserModule userModule;

    public UserPresenter(Activity pActivtiy, IUserView pView) {
        super(pActivtiy, pView);
        userModule = new UserModule(pActivtiy);
    }

    /**
     * The request starts at once. The result only arrives through onNext, and nothing is returned
     * to the caller.
     */
    public void getUserInfo() {
        userModule.reqUserInfo(new DisposableObserver<UserInfo>() {

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(UserInfo userInfo) {
                Logger.json(new Gson().toJson(userInfo));
                if (userInfo == null) {
                    return;
                }
                // Codes 200 and 401 are both passed to the view, which must handle either case.
                // The mView null check skips the update if there is no view at that point.
                if ((200 == userInfo.getCode() || 401 == userInfo.getCode()) &&mView!=null) {
                    mView.updateData(userInfo);
                }
            }
        });
    }

}
