/*
 * Asks settings to show an update, its force flag passed as text.
 */
package com.privezo.bsh.ui.view;

/**
 * Settings screen.
 */
public interface ISettingView {
    void showUpdate(String isForce);
}
