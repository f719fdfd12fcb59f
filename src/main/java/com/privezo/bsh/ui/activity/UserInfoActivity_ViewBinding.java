/*
 * Wires UserInfoActivity's title, head picture and birthday views into its fields. It also routes
 * taps on the back button, the head picture row and the birthday row to the activity's
 * onViewClicked(View), which receives the tapped view and so can tell the three apart by id. The
 * constructor does all lookups at once, and unbind() undoes them and may run only once.
 */
package com.privezo.bsh.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;
import com.privezo.bsh.weidgets.CircleImageView;

/**
 * Binds UserInfoActivity's views; back and the two rows call onViewClicked(View).
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() call detects that null and throws.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept only so that unbind() can remove their listeners.
   */
  private View ivBackView;
  private View rlHeadPicView;
  private View rlBirthdayView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHeadPic = Utils.findRequiredViewAsType(source, R.id.civ_headPic, "field 'civHeadPic'", CircleImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores further debounced taps until the main thread has handled
    // this one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_headPic, "method 'onViewClicked'");
    rlHeadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.civHeadPic = null;
    target.tvBirthday = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlHeadPicView.setOnClickListener(null);
    rlHeadPicView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
  }
}
