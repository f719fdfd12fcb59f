package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.OrderBean;

/**
 * Orders awaiting shipment tab.
 */
public interface IOrderUnshippedView {
    void updateData(OrderBean bean);
}
