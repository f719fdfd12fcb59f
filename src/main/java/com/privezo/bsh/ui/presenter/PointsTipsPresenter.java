/*
 * Links the points-tips view to the base presenter and adds no requests or state of its own.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IPointsTipsView;

public class PointsTipsPresenter extends BasePresenter<IPointsTipsView> {

    public PointsTipsPresenter(Activity pActivity, IPointsTipsView pView) {
        super(pActivity, pView);
    }

}
