/*
 * Gets one call with no data after the review is handled.
 */
package com.privezo.bsh.ui.view;

/**
 * Review-writing screen.
 */
public interface ICommentView {
    void updateView();
}
