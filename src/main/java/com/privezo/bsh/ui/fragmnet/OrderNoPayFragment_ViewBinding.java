/*
 * Butter Knife binding for OrderNoPayFragment: looks up the four bound views in the constructor
 * and nulls them in unbind.
 */
package com.privezo.bsh.ui.fragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderNoPayFragment_ViewBinding implements Unbinder {
    private OrderNoPayFragment target;

    @UiThread
    public OrderNoPayFragment_ViewBinding(OrderNoPayFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or holds a view of another type, and
        // the message names the field.
        target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
        target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
        target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderNoPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means any second unbind throws instead of running
        // again.
        this.target = null;

        // Clears the view fields so the fragment keeps no views after unbinding.
        target.elvShoppingCar = null;
        target.ivNoContant = null;
        target.rlNoContant = null;
        target.refreshLayout = null;
    }
}
