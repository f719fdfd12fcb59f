/*
 * Binds the seven views of one address row to the holder's fields, then releases them. The
 * constructor finds each child view by id inside the row view, casts it to its expected type and
 * stores it straight into the holder's package-visible fields. unbind clears the same fields. The
 * constructor must run before unbind, and each binding can be unbound only once, because unbind
 * also drops its own target reference.
 */
package com.privezo.bsh.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, and that null is how a second unbind is
   * detected.
   */
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type. The quoted field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cbIsDefault = Utils.findRequiredViewAsType(source, R.id.cb_isDefault, "field 'cbIsDefault'", CheckBox.class);
    target.llIsDefault = Utils.findRequiredViewAsType(source, R.id.ll_isDefault, "field 'llIsDefault'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference lets the row's views be collected while the holder object itself may
    // still be held.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.cbIsDefault = null;
    target.llIsDefault = null;
    target.llDelete = null;
    target.llEdit = null;
  }
}
