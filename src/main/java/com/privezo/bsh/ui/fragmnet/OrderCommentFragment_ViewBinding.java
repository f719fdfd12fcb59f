/*
 * Butter Knife binding for OrderCommentFragment: the constructor fills its four view fields from
 * the inflated layout and unbind sets them back to null.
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

public class OrderCommentFragment_ViewBinding implements Unbinder {
    private OrderCommentFragment target;

    @UiThread
    public OrderCommentFragment_ViewBinding(OrderCommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, naming the field in its message.
        target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
        target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
        target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind reach the exception above.
        this.target = null;

        // Dropping these references keeps the fragment from holding views after unbinding.
        target.elvShoppingCar = null;
        target.ivNoContant = null;
        target.rlNoContant = null;
        target.refreshLayout = null;
    }
}
