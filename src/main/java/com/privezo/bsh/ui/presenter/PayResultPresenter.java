/*
 * Links the payment-result view to the base presenter and adds no requests or state of its own.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IPayResultView;

public class PayResultPresenter extends BasePresenter<IPayResultView> {

    public PayResultPresenter(Activity pActivity, IPayResultView pView) {
        super(pActivity, pView);
    }

}
