/*
 * Callback through which a presenter shows the loaded after-sale request list.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.RefundListBean;

/**
 * After-sale list screen.
 */
public interface IRefundView {
    void updateData(RefundListBean bean);
}
