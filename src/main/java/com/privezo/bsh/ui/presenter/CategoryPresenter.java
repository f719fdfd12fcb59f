/*
 * Requests the category list from IndexModule and passes a successful result to the view. It calls
 * neither onLoading() nor onLoadinged(), so no loading state brackets this request.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.CategoryBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICategoryView;

import io.reactivex.observers.DisposableObserver;

public class CategoryPresenter extends BasePresenter<ICategoryView> {

  private IndexModule indexModule;

  public CategoryPresenter(Activity activity, ICategoryView view) {
    super(activity, view);
    indexModule = new IndexModule(activity);
  }

  public void getCategory() {
    indexModule.reqCategory(new DisposableObserver<CategoryBean>() {
      @Override
      public void onError(Throwable e) {
        Logger.e(e.getMessage());
      }

      @Override
      public void onComplete() {
        Logger.d("Request is End");
      }

      @Override
      public void onNext(CategoryBean bean) {
        Logger.json(new Gson().toJson(bean));
        if(bean == null){
          return;
        }
        // Only code 200 updates the view; other codes and errors are only logged.
        if (200 == bean.getCode()){
           mView.updateView(bean);
        }
      }
    });
  }
}
