/*
 * Gets one call, carrying no data, when the question is sent.
 */
package com.privezo.bsh.ui.view;

/**
 * Ask-a-question screen.
 */
public interface IAskView {
    void onSuccess();
}
