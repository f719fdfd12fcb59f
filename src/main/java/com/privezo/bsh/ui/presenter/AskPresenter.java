/*
 * Sends an ask request through IndexModule and tells the view when the server reports success.
 * onLoading() runs before the call and onLoadinged() when the observer ends with onError or
 * onComplete.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.AskBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IAskView;

import io.reactivex.observers.DisposableObserver;

public class AskPresenter extends BasePresenter<IAskView> {

  private IndexModule indexModule;

  public AskPresenter(Activity activity, IAskView view) {
    super(activity, view);
    indexModule = new IndexModule(activity);
  }

  public void getCommitAsk(AskBean reqBean){
    onLoading();
    // Only code 200 reaches the view; other codes and errors are only logged, so the view gets no
    // failure callback.
    indexModule.reqCimmitAsk(reqBean, new DisposableObserver<ResSuccessBean>() {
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
      public void onNext(ResSuccessBean bean) {
        Logger.json(new Gson().toJson(bean));
        if(bean == null){
          return;
        }
        if (200 == bean.getCode()){
           mView.onSuccess();
        }
      }
    });
  }
}
