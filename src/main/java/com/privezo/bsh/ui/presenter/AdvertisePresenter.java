/*
 * Ties an IAdvertiseView and its activity to the base presenter, adding no requests or state of
 * its own.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IAdvertiseView;

public class AdvertisePresenter extends BasePresenter<IAdvertiseView> {
    public AdvertisePresenter(Activity activity, IAdvertiseView view) {
        super(activity, view);
    }
}
