/*
 * Binds an INickNameView and the activity to the base presenter, with no requests or state of its
 * own.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.INickNameView;

public class NickNamePresenter extends BasePresenter<INickNameView> {

    public NickNamePresenter(Activity context, INickNameView view) {
        super(context, view);

    }
}
