/*
 * Runs the phone login flow for an ILoginView through UserModule. getAuthCode asks for a
 * verification code. getLogin submits the credentials and, on code 200, saves the session through
 * SpUtils before chaining into getUserInfo, which saves the user id and the serialized UserInfo
 * and then calls loginComplete. Each request's DisposableObserver only logs in onError and
 * onComplete, so results are handled in onNext alone, where null responses are dropped. A failed
 * or non-200 step ends the chain before loginComplete.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqLoginBean;
import com.privezo.bsh.entity.resbean.AuthCodeBean;
import com.privezo.bsh.entity.resbean.LoginInfo;
import com.privezo.bsh.entity.resbean.UserInfo;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ILoginView;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;
import com.privezo.bsh.utils.ToastUtils;
import com.privezo.bsh.utils.UserSpUtils;

import io.reactivex.observers.DisposableObserver;

public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * Built once from the activity context and shared by all three requests.
     */
    protected UserModule userModule;

    public LoginPresenter(Activity context, ILoginView view) {
        super(context, view);

        userModule = new UserModule(context);
    }

    public void getAuthCode(String telephone) {
        userModule.reqAuthCode(telephone, new DisposableObserver<AuthCodeBean>() {
            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(AuthCodeBean response) {
                Logger.json(new Gson().toJson(response));

                if (response == null) {
                    return;
                }
                // Only code 200 gives the user feedback; other codes are silent apart from the
                // JSON log above.
                if (200 == response.getCode()) {
                    ToastUtils.showToast("验证码发送成功！");
                }
            }
        });
    }


    public void getLogin(ReqLoginBean reqLoginBean) {
        userModule.reqLogin(reqLoginBean, new DisposableObserver<LoginInfo>() {
            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(LoginInfo response) {
                // the response carries the session, so it is not logged
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    // The session is stored before getUserInfo is fired, so it is already saved
                    // when the follow-up request starts.
                    SpUtils.setParam(mContext, "session", response.getData());
                    getUserInfo();
                } else {
                    // A failed login shows the server's own message, unlike getAuthCode, which
                    // shows nothing on other codes.
                    ToastUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Public, so it can also run without getLogin; like the other requests here it uses no loading
     * hook.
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
            public void onNext(UserInfo response) {
                Logger.json(new Gson().toJson(response));
                if (response == null) {
                    return;
                }
                if (200 == response.getCode()) {
                    // Writes the user id, then the full response as JSON, and only after both
                    // writes tells the view, so anything read in loginComplete already sees the
                    // new data.
                    SpUtils.setParam(AppUtils.getContext(), "userId", response.getData().getUser().getId());
                    UserSpUtils.saveUserInfo(AppUtils.getContext(), new Gson().toJson(response));
                    mView.loginComplete(response);
                }
            }
        });
    }


}
