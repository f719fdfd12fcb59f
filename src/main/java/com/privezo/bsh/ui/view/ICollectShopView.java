/*
 * Receives one CollectShopBean with the collected shops to list.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.CollectShopBean;

/**
 * Collected shops tab.
 */
public interface ICollectShopView {
    void updateData(CollectShopBean bean);
}
