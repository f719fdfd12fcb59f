/*
 * Receives one GoodsBean with the products for the home grid.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.GoodsBean;

/**
 * Home product grid.
 */
public interface IHomeListView {
    void updateProducts(GoodsBean bean);
}
