/*
 * Fills AftersaleActivity's view fields from its window and sends clicks from six views to the
 * single onViewClicked(View): back, the repair, exchange and return tabs, the area row and submit.
 * That method gets the tapped view, so it can tell them apart by id. The remaining fields, such as
 * the edit texts, the contact, bank and refund containers and the type spinner, are only looked up
 * and cast. unbind() first clears the activity's fields, then removes the listeners from the six
 * stored views. It may run once, after which the binding holds nothing.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds AftersaleActivity's own views; its two row holders have bindings of their own. Back, the
 * three type tabs, the area row and submit call onViewClicked(View).
 */
public class AftersaleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), and a null value means the binding is
   * already cleared.
   */
  private AftersaleActivity target;

  /**
   * The six clickable views are stored here as well as in the activity's fields, so their
   * listeners can still be removed after those fields are nulled.
   */
  private View ivBackView;
  private View tvRepairView;
  private View tvExchangeView;
  private View tvReturnView;
  private View tvAreaView;
  private View tvSubmitView;

  @UiThread
  public AftersaleActivity_ViewBinding(AftersaleActivity target) {
    // Uses the decor view as the root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AftersaleActivity_ViewBinding(final AftersaleActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from the layout or the view has a different
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The clicked view p0 is passed on, so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivSearch is bound, but no listener is attached to it here.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Each clickable view is looked up once, cast into its field, stored for unbind() and then
    // given a listener. The same steps repeat for exchange, return, area and submit.
    view = Utils.findRequiredView(source, R.id.tv_repair, "field 'tvRepair' and method 'onViewClicked'");
    target.tvRepair = Utils.castView(view, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    tvRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need no stored copy; setting the field is enough.
    target.tvNoUseTitle = Utils.findRequiredViewAsType(source, R.id.tv_noUseTitle, "field 'tvNoUseTitle'", TextView.class);
    target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_userName, "field 'edtUserName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    // Submit goes through the same onViewClicked(View) as the tabs and back, so the handler's id
    // switch decides what a tap does.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank, account, returned and refund views come after submit. Every id must exist in the
    // layout, or construction fails with IllegalStateException.
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.llReturned = Utils.findRequiredViewAsType(source, R.id.ll_returned, "field 'llReturned'", LinearLayout.class);
    target.llContextReturned = Utils.findRequiredViewAsType(source, R.id.ll_context_returned, "field 'llContextReturned'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    // Only the spinner field is set here; no selection listener is attached.
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AftersaleActivity target = this.target;
    // A second unbind() fails here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as cleared even if a later step throws.
    this.target = null;

    // Nulling the fields removes the activity's references to the views; any later use of them
    // fails with a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvRepair = null;
    target.tvExchange = null;
    target.tvReturn = null;
    target.tvNoUseTitle = null;
    target.llContext = null;
    target.edtUserName = null;
    target.edtPhone = null;
    target.tvArea = null;
    target.edtAddress = null;
    target.llContact = null;
    target.edtReason = null;
    target.tvSubmit = null;
    target.edtBank = null;
    target.llBank = null;
    target.edtAccount = null;
    target.llReturned = null;
    target.llContextReturned = null;
    target.llRefund = null;
    target.spType = null;

    // Listeners are removed through the stored views, because the matching activity fields are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRepairView.setOnClickListener(null);
    tvRepairView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
