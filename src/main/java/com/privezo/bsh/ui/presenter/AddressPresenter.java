/*
 * Drives the address list screen: it loads the list, deletes an entry and marks an entry default,
 * each through UserModule inside an onLoading/onLoadinged pair. Only replies with code 200 reach
 * IAddressView; null replies, other codes and errors are logged or dropped. Setting a default
 * reloads the whole list so the view shows the new default. Deleting only reports deleteComplete
 * and starts no reload itself.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.resbean.AddressBean;
import com.privezo.bsh.entity.resbean.AddressItemBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IAddressView;

import io.reactivex.observers.DisposableObserver;

public class AddressPresenter extends BasePresenter<IAddressView> {
    private UserModule userModule;

    public AddressPresenter(Activity activity, IAddressView view) {
        super(activity, view);
        userModule = new UserModule(activity);
    }

    /**
     * The full AddressBean goes to updateView only for code 200; otherwise whatever the view
     * already shows stays unchanged.
     */
    public void getAddressList() {
        onLoading();
        userModule.reqAddressList(new DisposableObserver<AddressBean>() {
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
            public void onNext(AddressBean bean) {
                Logger.json(new Gson().toJson(bean));
                if (bean == null) {
                    return;
                }
                if (200 == bean.getCode()) {
                    mView.updateView(bean);
                }
            }
        });
    }

    /**
     * receiverId selects the entry on the server; on success the view receives deleteComplete, and
     * any refresh of the list is left to the view.
     */
    public void toDeleteAddress(int receiverId) {
        onLoading();
        userModule.reqAddressDelete(receiverId, new DisposableObserver<AddressItemBean>() {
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
            public void onNext(AddressItemBean bean) {
                Logger.json(new Gson().toJson(bean));
                if (bean == null) {
                    return;
                }
                if (200 == bean.getCode()) {
                    mView.deleteComplete();
                }
            }
        });
    }

    /**
     * Success chains getAddressList, which opens its own loading state for the reload; a failure
     * or non-200 code leaves the list as shown.
     */
    public void setDefaultAddress(int receiverId) {
        onLoading();
        userModule.setDefaultAddress(receiverId, new DisposableObserver<ResSuccessBean>() {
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
                if (bean == null) {
                    return;
                }
                if (200 == bean.getCode()) {
                    // 刷新数据
                    getAddressList();
                }
            }
        });
    }

}
