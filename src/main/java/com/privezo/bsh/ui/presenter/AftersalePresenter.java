/*
 * Runs the after-sale screen. It loads the apply info for an order, checks form fields, turns the
 * selected order items into request items, and sends repair, replacement or return requests
 * through UserModule. Each request calls onLoading() first and onLoadinged() when the observer
 * ends with onError or onComplete. In onNext, code 200 reaches the view and code 500 shows the
 * server message as a toast. checkInfo, checkBankInfo and filterInfo make no request; sending
 * stays with the caller.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqRepairBean;
import com.privezo.bsh.entity.reqbean.ReqReturnBean;
import com.privezo.bsh.entity.resbean.AfterSaleBean;
import com.privezo.bsh.entity.resbean.AfterSaleBean.DataBean.OrderBean.OrderItemsBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IAftersaleView;
import com.privezo.bsh.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class AftersalePresenter extends BasePresenter<IAftersaleView> {

  /**
   * Built once in the constructor from the same activity and shared by all four requests.
   */
  private UserModule userModule;

  public AftersalePresenter(Activity activity, IAftersaleView view) {
    super(activity, view);
    userModule = new UserModule(activity);
  }

  public void toGetApplyInfo(String orderId) {
    onLoading();
    // The two code checks are independent, so codes other than 200 and 500 cause no view call and
    // no toast.
    userModule.toApply(orderId, new DisposableObserver<AfterSaleBean>() {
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
      public void onNext(AfterSaleBean bean) {
        Logger.json(new Gson().toJson(bean));
        if(bean == null){
          return;
        }
        if (200 == bean.getCode()){
          mView.updateData(bean);
        }
        if (500 == bean.getCode()){
          ToastUtils.showToast(bean.getMsg());
        }
      }
    });
  }

  /**
   * Repair and replacement take the same ReqRepairBean and both call mView.applyComplete() on 200,
   * so the callback alone does not tell which of the two succeeded.
   */
  public void toRepair(ReqRepairBean reqBean){
    onLoading();
    userModule.toRepair(reqBean, new DisposableObserver<ResSuccessBean>() {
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
          mView.applyComplete();
        }
        if (500 == bean.getCode()){
          ToastUtils.showToast(bean.getMsg());
        }
      }
    });
  }

  public void toReplacement(ReqRepairBean reqBean){
    onLoading();
    userModule.toReplacement(reqBean, new DisposableObserver<ResSuccessBean>() {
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
          mView.applyComplete();
        }
        if (500 == bean.getCode()){
          ToastUtils.showToast(bean.getMsg());
        }
      }
    });
  }

  /**
   * Uses ReqReturnBean instead of ReqRepairBean but reports back the same way as toRepair.
   */
  public void toReturns(ReqReturnBean reqBean){
    onLoading();
    userModule.toReturns(reqBean, new DisposableObserver<ResSuccessBean>() {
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
          mView.applyComplete();
        }
        if (500 == bean.getCode()){
          ToastUtils.showToast(bean.getMsg());
        }
      }
    });
  }

  /**
   * Checks the fields in a fixed order and stops at the first failure with one toast, so the user
   * sees one problem at a time; true means all five passed.
   */
  public boolean checkInfo(String reason, String name, String place, String info, String phone){
    if(TextUtils.isEmpty(reason)){
      ToastUtils.showToast("请填写原因！");
      return false;
    }

    if(TextUtils.isEmpty(name)){
      ToastUtils.showToast("请填写收货人！");
      return false;
    }

    if(TextUtils.isEmpty(place)){
      ToastUtils.showToast("请选择所在地区！");
      return false;
    }

    if(TextUtils.isEmpty(info)){
      ToastUtils.showToast("请填写详细地址！");
      return false;
    }

    // Only length is checked: a 10-character phone fails, while any 11 characters pass, digits or
    // not.
    if(TextUtils.isEmpty(phone) || phone.length() != 11){
      ToastUtils.showToast("请填写正确联系方式！");
      return false;
    }
    return true;
  }

  /**
   * isCheck picks the rule set: true requires reason, name, bank and info; false requires only
   * reason and name and ignores bank and info.
   */
  public boolean checkBankInfo(String reason, String name, String bank, String info,
    boolean isCheck){
    if (isCheck){
      if(TextUtils.isEmpty(reason)){
        ToastUtils.showToast("请填写原因！");
        return false;
      }

      if(TextUtils.isEmpty(name)){
        ToastUtils.showToast("请填写收货人！");
        return false;
      }

      if(TextUtils.isEmpty(bank)){
        ToastUtils.showToast("请填写收款银行！");
        return false;
      }

      if(TextUtils.isEmpty(info)){
        ToastUtils.showToast("请填收款账户！");
        return false;
      }
    }else {
      if(TextUtils.isEmpty(reason)){
        ToastUtils.showToast("请填写原因！");
        return false;
      }

      // In this branch an empty name gets a different toast, one asking the user to choose a
      // refund method.
      if(TextUtils.isEmpty(name)){
        ToastUtils.showToast("请选择退款方式！");
        return false;
      }
    }

    return true;

  }

  /**
   * Copies only the selected order items, keeping each one's id and the count chosen. If nothing is
   * selected the result is an empty list, not null. items itself must not be null.
   */
  public List<ReqRepairBean.ItemsBean> filterInfo(List<OrderItemsBean> items){
    List<ReqRepairBean.ItemsBean> datas = new ArrayList<>();
    // Walks items by index, so the result keeps the input order of the selected items.
    for (int i = 0; i < items.size(); i ++){
      OrderItemsBean bean = items.get(i);
      if (bean.isSelect()){
        ReqRepairBean.ItemsBean subItem = new ReqRepairBean.ItemsBean();
        subItem.setId(bean.getId());
        subItem.setQuantity(bean.getCurrentNum());
        datas.add(subItem);
      }
    }
    return datas;
  }

}
