/*
 * Loads the home screen's banner and menu through IndexModule. The two requests are independent
 * and can be called in any order. Neither one opens or closes a loading state. Each passes a 200
 * reply to the matching view method only while mView is non-null. Banner errors are logged, while
 * menu errors and completion are not handled at all.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.BannerBean;
import com.privezo.bsh.entity.resbean.HomeMenuBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IHomeView;

import io.reactivex.observers.DisposableObserver;

public class HomePresenter extends BasePresenter<IHomeView> {
    /**
     * Protected rather than private, so subclasses can issue their own IndexModule requests.
     */
    protected IndexModule indexModule;

    public HomePresenter(Activity mContext, IHomeView mView) {
        super(mContext, mView);

        indexModule = new IndexModule(mContext);
    }

    public void getBanner() {
        // The banner is requested with no arguments, unlike the typed banner request in
        // IntegralPresenter.
        indexModule.reqBanner(new DisposableObserver<BannerBean>() {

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
        // position and typeId go to reqIndexMunu unchanged.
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
