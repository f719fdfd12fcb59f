/*
 * Pages through card records for an ICardView via UserModule.reqCards, filtered by a status string
 * from the caller, and hands each code-200 CardBean to updateData.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.CardBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICardView;

import io.reactivex.observers.DisposableObserver;

public class MyCardPresenter extends BasePresenter<ICardView> {
    /**
     * Sent as the page size in both requests, so each page asks for 50 cards.
     */
    private static final int PAGE_SIZE = 50;
    private UserModule userModule;

    public MyCardPresenter(Activity context, ICardView view) {
        super(context, view);
        userModule = new UserModule(context);
    }

    /**
     * Issues the same request as toRefresh; the two differ only in the page the caller passes.
     * Both end in updateData, so the view has to tell a refresh from a load-more by its own state.
     */
    public void toLoadMore(String status, int page) {
        onLoading();
        userModule.reqCards(page, PAGE_SIZE, status, new DisposableObserver<CardBean>() {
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
            public void onNext(CardBean response) {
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

    public void toRefresh(String status, int page) {
        // The loading hook opens here and closes in onError or onComplete, whichever ends the
        // stream.
        onLoading();
        userModule.reqCards(page, PAGE_SIZE, status, new DisposableObserver<CardBean>() {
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
            public void onNext(CardBean response) {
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
