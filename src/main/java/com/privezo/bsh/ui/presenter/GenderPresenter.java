package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IGenderView;

/**
 * Holds only the base wiring and sends no requests of its own.
 */
public class GenderPresenter extends BasePresenter<IGenderView> {
    public GenderPresenter(Activity mContext, IGenderView mView) {
        super(mContext, mView);
    }
}
