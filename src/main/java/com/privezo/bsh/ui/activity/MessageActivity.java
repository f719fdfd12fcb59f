/*
 * Message centre built on BaseTabActivity, with one page per tab: messages, system and logistics.
 */
package com.privezo.bsh.ui.activity;

import android.support.v4.app.Fragment;

import com.privezo.bsh.ui.fragmnet.LogisticsFragment;
import com.privezo.bsh.ui.fragmnet.MessageFragment;
import com.privezo.bsh.ui.fragmnet.SystemFragment;

/**
 * Messages, with the system and logistics tabs.
 */
public class MessageActivity extends BaseTabActivity {

    @Override
    protected String title() {
        return "消息中心";
    }

    @Override
    protected String[] tabs() {
        // Tab labels pair by position with the fragments below, so both arrays must keep the same
        // order and length.
        return new String[]{"消息", "系统", "物流"};
    }

    @Override
    protected Fragment[] fragments() {
        // A new set of fragments is built on each call.
        return new Fragment[]{new MessageFragment(), new SystemFragment(), new LogisticsFragment()};
    }
}
