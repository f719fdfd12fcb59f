/*
 * Fills RefundDetailActivity's ten view fields from a source view. Clicks on back, cancel and
 * commit all go to the single onViewClicked(View), which branches on the clicked view's id. Each
 * clickable view is kept in its own field here, so unbind can detach exactly those three
 * listeners. unbind nulls the activity's fields and then the listeners, and it may run only once.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

/**
 * Binds RefundDetailActivity's views; back, cancel and commit call onViewClicked(View).
 */
public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  private View ivBackView;
  private View tvCancleView;
  private View tvCommitView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Lookups default to the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the layout lacks the id or holds
    // another view class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    // tv_cancle is both a field and a click target, so one lookup is cast for the field and also
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch on getId can tell the three
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    // Back and commit have no fields on the activity. They are found only to attach listeners, and
    // the messages name the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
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
    RefundDetailActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatue = null;
    target.tvType = null;
    target.tvReason = null;
    target.tvItems = null;
    target.tvLogistics = null;
    target.llLogistics = null;
    target.edtCompany = null;
    target.edtNumber = null;
    target.tvCancle = null;

    // Listeners are removed through the views saved here, since the activity holds no field for
    // back or commit.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
