/*
 * Sends an edited or new address through UserModule and tells the IAddressEditView via
 * editComplete once it is saved. When the server's reply marks the saved address as default, the
 * presenter chains setDefaultAddress with the returned receiver id instead, and editComplete then
 * comes from that second request. Each request is wrapped in onLoading and onLoadinged from
 * BasePresenter. A null reply or a non-200 code ends without notifying the view.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.privezo.bsh.entity.reqbean.ReqAddress;
import com.privezo.bsh.entity.resbean.AddressItemBean;
import com.privezo.bsh.entity.resbean.ResSuccessBean;
import com.privezo.bsh.module.UserModule;
import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IAddressEditView;

import io.reactivex.observers.DisposableObserver;

public class AddressEditPresenter extends BasePresenter<IAddressEditView> {
    /**
     * Created once per presenter from the activity and shared by all three requests.
     */
    private UserModule userModule;

    public AddressEditPresenter(Activity activity, IAddressEditView view) {
        super(activity, view);
        userModule = new UserModule(activity);
    }

    /**
     * The loading indicator is hidden in onError and onComplete. A null bean or a code other than
     * 200 ends without calling the view.
     */
    public void getAddressEdit(ReqAddress body) {
        onLoading();
        // Only onNext can reach the view; onError and onComplete just close the loading state and
        // log, so a failed save never calls editComplete.
        userModule.reqAddressEdit(body, new DisposableObserver<AddressItemBean>() {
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
                    // For a default address, editComplete waits until setDefaultAddress succeeds
                    // or fails to reach the server, so the view only closes after both requests.
                    if (bean.getData().isDefaultX()){
                        setDefaultAddress(bean.getData().getReceiverId());
                    } else {
                        mView.editComplete();
                    }
                }
            }
        });
    }

    /**
     * Same flow as getAddressEdit but through the add request; a new address flagged as default is
     * likewise promoted with its returned receiverId before the view is told to finish.
     */
    public void getAddressAdd(ReqAddress body) {
        onLoading();
        userModule.reqAddressAdd(body, new DisposableObserver<AddressItemBean>() {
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
                    if (bean.getData().isDefaultX()){
                        setDefaultAddress(bean.getData().getReceiverId());
                    } else {
                        mView.editComplete();
                    }
                }
            }
        });
    }

    /**
     * Opens its own loading state. Code 200 reports editComplete, and so does a failed request:
     * the address itself is saved by then.
     */
    public void setDefaultAddress(int receiverId) {
        onLoading();
        userModule.setDefaultAddress(receiverId, new DisposableObserver<ResSuccessBean>() {
            @Override
            public void onError(Throwable e) {
                onLoadinged();
                mView.editComplete();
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
                // A reply with a code other than 200 gives no editComplete, unlike a failed
                // request, so in that case the view stays open.
                if (200 == bean.getCode()) {
                    mView.editComplete();
                }
            }
        });
    }

}
