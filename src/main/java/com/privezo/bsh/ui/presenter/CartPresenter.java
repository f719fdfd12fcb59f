/*
 * Runs the shopping cart screen: it loads the cart, changes selection, changes item counts and
 * deletes items through IndexModule. Loading the cart goes through toChangeDataStructure. That
 * method regroups the flat item list by store into a ShoppingCarDataBean and passes the view both
 * that bean and the raw data. An EventBus event is then posted. The other three requests pass the
 * server response straight to the view. Each request calls onLoading() first and onLoadinged()
 * when the observer ends, and each view call checks mView for null.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqCheckStatue;
import com.privezo.bsh.entity.resbean.MessageEvent;
import com.privezo.bsh.entity.resbean.ShopCarInfoBean;
import com.privezo.bsh.entity.resbean.ShopCarListBean;
import com.privezo.bsh.entity.resbean.ShoppingCarDataBean;
import com.privezo.bsh.module.IndexModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ICartView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartPresenter extends BasePresenter<ICartView> {

  private IndexModule indexModule;

  public CartPresenter(Activity activity, ICartView view) {
    super(activity, view);
    indexModule = new IndexModule(activity);

  }

  public void getCarList() {
    onLoading();
    indexModule.reqCarList(new DisposableObserver<ShopCarListBean>() {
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
      public void onNext(ShopCarListBean bean) {
        Logger.json(new Gson().toJson(bean));
        if (bean == null) {
          return;
        }
        // A success without data skips both the view update and the event, so the view keeps its
        // old cart.
        if (200 == bean.getCode() && bean.getData() != null) {

          toChangeDataStructure(bean.getData());
          // Posted only after the regrouped cart has been handed to the view, with code 1101 and
          // its text as payload.
          EventBus.getDefault().post(new MessageEvent<>(1101, "刷新购物车数量"));
        }
      }
    });
  }

  public void toChangeStatue(ReqCheckStatue reqBean) {
    onLoading();
    indexModule.reqCheckStatue(reqBean, new DisposableObserver<ShopCarInfoBean>() {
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
      public void onNext(ShopCarInfoBean bean) {
        Logger.json(new Gson().toJson(bean));
        if (bean == null) {
          return;
        }
        // Other codes, including 500, are dropped here without a toast.
        if (200 == bean.getCode() && null != mView) {
          mView.updateAmount(bean);
        }
      }
    });
  }

  public void getGoodsNum(String id, String num) {
    onLoading();
    indexModule.reqGoodsNum(id, num, new DisposableObserver<ShopCarInfoBean>() {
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
      public void onNext(ShopCarInfoBean bean) {
        Logger.json(new Gson().toJson(bean));
        // 200 updates the item's count in the view, 500 shows the server message, and any other
        // code does nothing.
        if (200 == bean.getCode()) {
          if (null != mView) {
            mView.updateItemNum(bean);
          }
        } else if (500 == bean.getCode()) {
          ToastUtils.showToast(bean.getMsg());
        }
      }
    });
  }

  /**
   * All ids go out in one request, and the view gets a single updateDelete for the whole batch.
   */
  public void getDelete(String[] ids) {
    onLoading();
    indexModule.reqDelete(ids, new DisposableObserver<ShopCarInfoBean>() {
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
      public void onNext(ShopCarInfoBean bean) {
        Logger.json(new Gson().toJson(bean));
        if (200 == bean.getCode()) {
          if (null != mView) {
            mView.updateDelete(bean);
          }
        } else if (500 == bean.getCode()) {
          ToastUtils.showToast(bean.getMsg());
        }
      }
    });
  }

  // Groups the cart items by store and converts them into the structure the cart view shows.
  private void toChangeDataStructure(ShopCarListBean.DataBean data) {
    // Store ids are HashMap keys compared with equals, so items with equal ids share one list and
    // keep their order. The stores, however, come out in HashMap order, not response order. An
    // empty item list gives code 200 and no stores.
    Map<Object, List<ShopCarListBean.DataBean.CartItemsBean>> mapData = new HashMap<>();
    for (ShopCarListBean.DataBean.CartItemsBean bean : data.getCartItems()) {
      if (mapData.containsKey(bean.getStoreId())) {
        mapData.get(bean.getStoreId()).add(bean);
      } else {
        List<ShopCarListBean.DataBean.CartItemsBean> beanList = new ArrayList<>();
        beanList.add(bean);
        mapData.put(bean.getStoreId(), beanList);
      }
    }

    ShoppingCarDataBean newData = new ShoppingCarDataBean();
    List<ShoppingCarDataBean.DatasBean> datasBeanList = new ArrayList<>();
    // Each list here holds at least one item, so dataList.get(0) below always exists and goodsMap
    // is never empty.
    for (Map.Entry<Object, List<ShopCarListBean.DataBean.CartItemsBean>> entry : mapData.entrySet()) {

      List<ShopCarListBean.DataBean.CartItemsBean> dataList = entry.getValue();

      ShoppingCarDataBean.DatasBean datasBean = new ShoppingCarDataBean.DatasBean();
      List<ShoppingCarDataBean.DatasBean.GoodsBean> goodsBeanList = new ArrayList<>();
      for (ShopCarListBean.DataBean.CartItemsBean itemBean : dataList) {
        ShoppingCarDataBean.DatasBean.GoodsBean goodsBean =
          new ShoppingCarDataBean.DatasBean.GoodsBean();

        // Ids, counts, prices and points are passed on as strings built with +"".
        goodsBean.setGoods_id(itemBean.getSkuId()+"");
        goodsBean.setGoods_image(itemBean.getThumbnail());
        goodsBean.setGoods_name(itemBean.getSkuName());
        goodsBean.setGoods_num(itemBean.getQuantity()+"");
        goodsBean.setGoods_price(itemBean.getPrice()+"");
        goodsBean.setIsSelect(itemBean.isSelected());
        goodsBean.setGoods_points(itemBean.getExchangePoint()+"");

        goodsBeanList.add(goodsBean);
      }

      // A store is selected only when all of its goods share the same selected state.
      Map<Boolean, List<ShoppingCarDataBean.DatasBean.GoodsBean>> goodsMap = new HashMap<>();
      for (ShoppingCarDataBean.DatasBean.GoodsBean goodsBean : goodsBeanList) {
        if (goodsMap.containsKey(goodsBean.getIsSelect())) {
          goodsMap.get(goodsBean.getIsSelect()).add(goodsBean);
        } else {
          List<ShoppingCarDataBean.DatasBean.GoodsBean> subList = new ArrayList<>();
          subList.add(goodsBean);
          goodsMap.put(goodsBean.getIsSelect(), subList);
        }
      }

      // Worked cases: goods [true, true] give one key and a selected store. [true, false] give two
      // keys and an unselected store. [false, false] give one key, false, so that store is
      // unselected too.
      if (goodsMap.size() > 1) {
        datasBean.setIsSelect_shop(false);
      } else {
        datasBean.setIsSelect_shop(goodsMap.keySet().iterator().next());
      }
      // Id and name come from the first item, since every item in this group has the same store
      // id.
      datasBean.setStore_id(dataList.get(0).getStoreId()+"");
      datasBean.setStore_name(dataList.get(0).getStoreName());

      datasBean.setGoods(goodsBeanList);

      datasBeanList.add(datasBean);
    }

    // This bean is built locally, so its code is set to 200 here. The view also gets the
    // unconverted data as a second argument.
    newData.setCode(200);
    newData.setDatas(datasBeanList);
    if (null != mView) {
      mView.updateData(newData, data);
    }
  }
}
