/*
 * updateReview is overloaded, so the argument's type, ReviewListBean or AdvisoryBean, picks the
 * method at compile time; updateCar takes a plain count.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.AdvisoryBean;
import com.privezo.bsh.entity.resbean.GoodsInfoBean;
import com.privezo.bsh.entity.resbean.ReviewListBean;

/**
 * Product screen.
 */
public interface IGoodsView {
    void updateInfo(GoodsInfoBean bean);
    void updateReview(ReviewListBean bean);
    void updateReview(AdvisoryBean bean);
    void updateCar(int count);
    void toPayView();
}
