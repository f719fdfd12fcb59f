/*
 * Binds an ILogisticsView and the activity to the base presenter; it adds no requests or state of
 * its own.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.ILogisticsView;

public class LogisticsPresenter extends BasePresenter<ILogisticsView> {

    public LogisticsPresenter(Activity context, ILogisticsView view) {
        super(context, view);

    }
}
