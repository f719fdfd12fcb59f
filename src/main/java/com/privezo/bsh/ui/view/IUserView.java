/*
 * Lets a presenter fill the profile tab with loaded user info.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.UserInfo;

/**
 * Profile tab.
 */
public interface IUserView {
    void updateData(UserInfo info);
}
