/*
 * Callback through which a presenter shows the products a search returned.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.GoodsBean;

/**
 * Search screen.
 */
public interface ISearchView {
    void updateProducts(GoodsBean bean);
}
