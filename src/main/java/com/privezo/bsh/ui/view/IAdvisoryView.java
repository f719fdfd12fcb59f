/*
 * Receives one AdvisoryBean holding the product's questions to show.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.AdvisoryBean;

/**
 * Product questions screen.
 */
public interface IAdvisoryView {
    void updateReview(AdvisoryBean bean);
}
