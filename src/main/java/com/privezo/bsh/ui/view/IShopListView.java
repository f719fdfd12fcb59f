package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.ShopItemBean;

/**
 * A shop's product sections.
 */
public interface IShopListView {
    void updateData(ShopItemBean bean);
}
