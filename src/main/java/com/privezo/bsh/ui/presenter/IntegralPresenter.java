/*
 * Loads a banner and a menu for IIntegralView, following the same pattern as the home screen
 * presenter. The banner request takes a type argument. Neither request opens a loading state, and
 * each passes a 200 reply to the view only while mView is non-null.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.BannerBean;
import com.privezo.bsh.entity.resbean.HomeMenuBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IIntegralView;

import io.reactivex.observers.DisposableObserver;

public class IntegralPresenter extends BasePresenter<IIntegralView> {
    private IndexModule indexModule;

    public IntegralPresenter(Activity mContext, IIntegralView mView) {
        super(mContext, mView);

        indexModule = new IndexModule(mContext);
    }

    public void getBanner(int type) {
        // The int type goes to the reqBanner overload that takes an argument, so this screen can
        // ask for a different banner set than the no-argument call.
        indexModule.reqBanner(type, new DisposableObserver<BannerBean>() {

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.d("Request is End");
            }

            @Override
            public void onNext(BannerBean bannerBean) {

                Logger.json(new Gson().toJson(bannerBean));
                if (bannerBean == null) return;
                if (200 == bannerBean.getCode() && mView != null) {
                    mView.initBanner(bannerBean);
                }
            }
        });
    }

    public void getIndexMenu(String position, String typeId) {
        // The menu request is identical to the home screen's: position and typeId pass through
        // unchanged, and the empty onError and onComplete leave failures silent.
        indexModule.reqIndexMunu(position, typeId, new DisposableObserver<HomeMenuBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(HomeMenuBean homeMenuBean) {

                Logger.json(new Gson().toJson(homeMenuBean));
                if (homeMenuBean == null) return;
                if (200 == homeMenuBean.getCode() && mView != null) {
                    mView.initMenu(homeMenuBean);
                }
            }
        });
    }
}
