/*
 * Links the system view to the base presenter and adds no requests or state of its own.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ISysytemView;

public class SystemPresenter extends BasePresenter<ISysytemView> {

    public SystemPresenter(Activity pActivtiy, ISysytemView pView) {
        super(pActivtiy, pView);
    }


}
