package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.OrderBean;

/**
 * Orders to review tab.
 */
public interface IOrderCommentView {
    void updateData(OrderBean bean);
}
