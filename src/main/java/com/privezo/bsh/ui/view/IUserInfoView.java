/*
 * Presenter commands: show the picture dialog or calendar, or open photo or camera views.
 */
package com.privezo.bsh.ui.view;

/**
 * Profile info screen.
 */
public interface IUserInfoView {
    void showPicDialog();
    void showCalender();
    void toPhotoView();
    void toCameraView();
}
