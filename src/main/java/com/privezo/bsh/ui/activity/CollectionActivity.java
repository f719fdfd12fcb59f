/*
 * Shows collected products and collected shops as the two tabs of BaseTabActivity; the labels are
 * in the same order as the fragments.
 */
package com.privezo.bsh.ui.activity;

import android.support.v4.app.Fragment;

import com.privezo.bsh.ui.fragmnet.CollectGoodsFragment;
import com.privezo.bsh.ui.fragmnet.CollectShopFragment;

/**
 * Collected products and shops.
 */
public class CollectionActivity extends BaseTabActivity {

    @Override
    protected String title() {
        return "我的收藏";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"商品", "店铺"};
    }

    @Override
    protected Fragment[] fragments() {
        // New fragments are created on every call; BaseTabActivity calls this once in each
        // initView.
        return new Fragment[]{new CollectGoodsFragment(), new CollectShopFragment()};
    }
}
