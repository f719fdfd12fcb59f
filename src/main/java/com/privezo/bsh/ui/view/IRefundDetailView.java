/*
 * Presenter callbacks: show an after-sale request's details, and report an operation completed.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.RefundDetailBean;

/**
 * After-sale detail screen.
 */
public interface IRefundDetailView {
    void updateData(RefundDetailBean bean);
    void operateCommplet();
}
