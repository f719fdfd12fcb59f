/*
 * Receives the after-sale data, and a data-free signal once an application goes through.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.AfterSaleBean;

/**
 * After-sale application screen.
 */
public interface IAftersaleView {
    void updateData(AfterSaleBean bean);
    void applyComplete();
}
