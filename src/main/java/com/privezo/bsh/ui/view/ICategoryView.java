/*
 * Receives the category data as one CategoryBean to build the screen from.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.CategoryBean;

/**
 * Category screen.
 */
public interface ICategoryView {
    void updateView(CategoryBean bean);
}
