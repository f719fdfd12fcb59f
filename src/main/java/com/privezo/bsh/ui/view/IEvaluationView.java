/*
 * Receives the review list, and a data-free signal after a deletion.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.ReviewListBean;

/**
 * Reviews screen.
 */
public interface IEvaluationView {
    void updateReview(ReviewListBean bean);
    void deleteComplete();
}
