/*
 * Fetches pages of a card's use records from UserModule, 50 per page, and passes each successful
 * page to the view. toLoadMore and toRefresh send the same request and call the same updateData,
 * so the page fetched depends only on the curIndex the caller passes.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.CardUseBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICardUseView;

import io.reactivex.observers.DisposableObserver;

public class CardUsePresenter extends BasePresenter<ICardUseView> {

  /**
   * Sent with every request from both methods; it sets how many records one page holds.
   */
  private static final int PAGE_SIZE = 50;

  private UserModule userModule;

  public CardUsePresenter(Activity activity, ICardUseView view) {
    super(activity, view);
    userModule = new UserModule(activity);
  }

  public void toLoadMore(String id, int curIndex) {
    onLoading();
    userModule.getCardUse(id, curIndex, PAGE_SIZE, new DisposableObserver<CardUseBean>() {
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
      public void onNext(CardUseBean bean) {
        Logger.json(new Gson().toJson(bean));
        if (bean == null) {
          return;
        }
        // Only code 200 updates the view; other codes and errors leave it unchanged and are only
        // logged.
        if (200 == bean.getCode()) {
          mView.updateData(bean);
        }
      }
    });
  }

  public void toRefresh(String id, int curIndex) {
    onLoading();
    userModule.getCardUse(id, curIndex, PAGE_SIZE, new DisposableObserver<CardUseBean>() {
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
      public void onNext(CardUseBean bean) {
        Logger.json(new Gson().toJson(bean));
        if (bean == null) {
          return;
        }
        if (200 == bean.getCode()) {
          mView.updateData(bean);
        }
      }
    });
  }
}
