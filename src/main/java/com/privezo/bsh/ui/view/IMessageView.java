/*
 * Receives the messages as one AdvisoryBean, the same type the questions screen uses.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.AdvisoryBean;

/**
 * Messages tab.
 */
public interface IMessageView {
    void updateData(AdvisoryBean bean);
}
