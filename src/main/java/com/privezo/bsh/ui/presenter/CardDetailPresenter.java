/*
 * Loads a card's detail for the view and uses a card by id and code, then reloads the detail after
 * a successful use. Both requests go through UserModule and are bracketed by onLoading() and
 * onLoadinged().
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.CardDetailBean;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.SuccessBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICardDetailView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

public class CardDetailPresenter extends BasePresenter<ICardDetailView> {

  private UserModule userModule;

  public CardDetailPresenter(Activity activity, ICardDetailView view) {
    super(activity, view);
    userModule = new UserModule(activity);
  }

  public void getCardDetail(String id) {
    onLoading();
    userModule.getCardDetail(id, new DisposableObserver<CardDetailBean>() {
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
      public void onNext(CardDetailBean bean) {
        Logger.json(new Gson().toJson(bean));
        if (bean == null) {
          return;
        }
        // Codes other than 200 are dropped here with no toast, unlike in toUseCard.
        if (200 == bean.getCode()) {
          mView.updateData(bean);
        }
      }
    });
  }

  public void toUseCard(String id, String favCode) {
    onLoading();
    userModule.toUseCard(id, favCode, new DisposableObserver<SuccessBean>() {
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
      public void onNext(SuccessBean bean) {
        Logger.json(new Gson().toJson(bean));
        if (bean == null) {
          return;
        }
        // On success the detail is fetched again with the same id, so the view gets a fresh
        // updateData. That second request calls onLoading() before this observer's onComplete
        // calls onLoadinged().
        if (200 == bean.getCode()) {
          ToastUtils.showToast("卡券试用成功！");
          // Posts event code 5001 on the default EventBus with an empty string as payload, so
          // subscribers elsewhere can react to the use.
          EventBus.getDefault().post(new MessageEvent<>(5001, ""));
          getCardDetail(id);
        } else {
          ToastUtils.showToast(bean.getMsg());
        }

      }
    });
  }
}
