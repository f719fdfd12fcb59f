package com.privezo.bsh.ui.adapter;

import android.content.Context;

import com.privezo.bsh.R;

/**
 * The points mall's menu: the home menu laid out as one scrolling row.
 */
public class IntegralMenuAdapter extends HomeMenuAdapter {

    public IntegralMenuAdapter(Context context) {
        super(context, R.layout.layout_integral_menu_item);
    }

    public interface OnItemClickListener extends HomeMenuAdapter.OnItemClickListener {
    }
}
