/*
 * Receives one CollectGoodsBean with the collected products to list.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.CollectGoodsBean;

/**
 * Collected products tab.
 */
public interface ICollectGoodsView {
    void updateData(CollectGoodsBean bean);
}
