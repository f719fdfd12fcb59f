package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.CardUseBean;

/**
 * Card use records screen.
 */
public interface ICardUseView {
    void updateData(CardUseBean bean);
}
