/*
 * Order list on BaseTabActivity, with five status tabs (all, unpaid, unshipped, shipped, to
 * review). firstTab reads the "index" extra as text and parses it to choose the opening tab.
 */
package com.privezo.bsh.ui.activity;

import android.support.v4.app.Fragment;

import com.privezo.bsh.ui.fragmnet.OrderAllFragment;
import com.privezo.bsh.ui.fragmnet.OrderCommentFragment;
import com.privezo.bsh.ui.fragmnet.OrderNoPayFragment;
import com.privezo.bsh.ui.fragmnet.OrderShippedFragment;
import com.privezo.bsh.ui.fragmnet.OrderUnshippedFragment;

/**
 * My orders by status. The "index" extra ("0".."3") picks the first tab; without it, all orders.
 */
public class OrderAllActivity extends BaseTabActivity {

    @Override
    protected String title() {
        return "我的订单";
    }

    @Override
    protected String[] tabs() {
        // Labels pair by position with the fragments below: index 0 is all orders, 4 is to review.
        return new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    }

    @Override
    protected Fragment[] fragments() {
        // Fragments are built in the same order as the tab labels.
        return new Fragment[]{OrderAllFragment.newInstance(), OrderNoPayFragment.newInstance(),
                OrderUnshippedFragment.newInstance(), OrderShippedFragment.newInstance(),
                OrderCommentFragment.newInstance()};
    }

    @Override
    protected int firstTab() {
        // The index arrives as a String extra, not an int, so it is parsed here; PaymentActivity
        // sends "0".
        String index = getIntent().getStringExtra("index");
        // No extra opens tab 0. Text that is not a number makes parseInt throw
        // NumberFormatException.
        return index == null ? 0 : Integer.parseInt(index);
    }
}
