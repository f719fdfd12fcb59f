package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.ShopItemBean;

/**
 * Points mall product sections.
 */
public interface IIntegralListView {
    void updateData(ShopItemBean bean);
}
