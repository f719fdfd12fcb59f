package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.CardBean;

/**
 * A tab of the user's cards.
 */
public interface ICardView {
    void updateData(CardBean bean);
}
