/*
 * Gets the UserInfo of the signed-in user once login completes.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.UserInfo;

/**
 * Login screen.
 */
public interface ILoginView {
    void loginComplete(UserInfo userInfo);
}
