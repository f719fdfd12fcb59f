/*
 * Receives the whole card detail as one CardDetailBean to show.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.CardDetailBean;

/**
 * Card detail screen.
 */
public interface ICardDetailView {
    void updateData(CardDetailBean bean);
}
