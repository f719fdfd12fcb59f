/*
 * Implemented by CartFragment, which shows updateData's stores and answers each of the three
 * ShopCarInfoBean callbacks by reloading the cart.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.ShopCarInfoBean;
import com.privezo.bsh.entity.resbean.ShopCarListBean;
import com.privezo.bsh.entity.resbean.ShoppingCarDataBean;

/**
 * Cart screen.
 */
public interface ICartView {
    void updateData(ShoppingCarDataBean bean, ShopCarListBean.DataBean data);
    void updateAmount(ShopCarInfoBean bean);
    void updateItemNum(ShopCarInfoBean bean);
    void updateDelete(ShopCarInfoBean bean);
}
