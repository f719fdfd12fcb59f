package com.privezo.bsh.ui.view;

/**
 * Address add/edit screen.
 */
public interface IAddressEditView {
    void editComplete();
}
