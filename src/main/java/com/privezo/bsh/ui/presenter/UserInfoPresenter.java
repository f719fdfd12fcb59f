/*
 * Forwards user-info screen actions straight to the view: the picture dialog, the calendar, the
 * photo picker and the camera. No requests are made and no state is kept, so each method is a
 * single view call.
 */
package com.privezo.bsh.ui.presenter;

import android.app.Activity;

import com.privezo.bsh.ui.base.BasePresenter;
import com.privezo.bsh.ui.view.IUserInfoView;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    public UserInfoPresenter(Activity pActivity, IUserInfoView pView) {
        super(pActivity, pView);
    }

    public void showPicDialog() {
        mView.showPicDialog();
    }

    public void showCalender() {
        mView.showCalender();
    }

    public void toPhotoView() {
        mView.toPhotoView();
    }

    public void toCameraView() {
        mView.toCameraView();
    }
}
