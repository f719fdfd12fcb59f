/*
 * Card wallet on BaseTabActivity, with three tabs: cards still usable, used up and expired.
 */
package com.privezo.bsh.ui.activity;

import android.support.v4.app.Fragment;

import com.privezo.bsh.ui.fragmnet.EffectiveCardFragment;
import com.privezo.bsh.ui.fragmnet.InvalidCardFragment;
import com.privezo.bsh.ui.fragmnet.UsedCardFragment;

/**
 * My cards: usable, used up and expired.
 */
public class MyCardActivity extends BaseTabActivity {

    @Override
    protected String title() {
        return "我的卡券";
    }

    @Override
    protected String[] tabs() {
        // Labels pair by position with the fragments returned below; the two arrays must stay the
        // same length.
        return new String[]{"可使用", "已用完", "已失效"};
    }

    @Override
    protected Fragment[] fragments() {
        // Each fragment comes from its newInstance factory, in the same order as the tab labels.
        return new Fragment[]{EffectiveCardFragment.newInstance(), UsedCardFragment.newInstance(),
                InvalidCardFragment.newInstance()};
    }
}
