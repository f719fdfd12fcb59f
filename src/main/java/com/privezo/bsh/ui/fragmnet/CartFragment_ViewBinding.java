/*
 * Finds each of CartFragment's bound views by id in the inflated layout and stores it in the
 * fragment's field. The three clickable views also get a DebouncingOnClickListener that forwards
 * to onViewClicked, and are kept in fields here so unbind can detach those listeners. unbind
 * clears the fragment's fields and the listeners and may run only once.
 */
package com.privezo.bsh.ui.fragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds CartFragment's views; cb_all, btn_order and btn_delete call onViewClicked(View).
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View cbAllView;

  private View btnOrderView;

  private View btnDeleteView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not of the stated type; the text
    // names the field in that error.
    target.elvCart = Utils.findRequiredViewAsType(source, R.id.elv_cart, "field 'elvCart'", ExpandableListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    // The debouncing listener drops a click that closely follows another before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", TextView.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.elvCart = null;
    target.tvEmpty = null;
    target.cbAll = null;
    target.tvTotalPrice = null;
    target.btnOrder = null;
    target.btnDelete = null;

    // Removing the listeners stops the views from holding on to the fragment through them.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
