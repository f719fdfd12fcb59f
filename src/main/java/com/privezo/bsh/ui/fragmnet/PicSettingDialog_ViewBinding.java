/*
 * Finds the photo, camera and cancel views in the dialog, stores them in its fields and sends each
 * click to onViewClicked, which tells them apart by view id. Each view is also kept here, so
 * unbind can detach its listener after the dialog's fields are cleared.
 */
package com.privezo.bsh.ui.fragmnet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privezo.bsh.R;

public class PicSettingDialog_ViewBinding implements Unbinder {
  private PicSettingDialog target;

  private View tvPhotoView;

  private View tvCameraView;

  private View tvCancleView;

  @UiThread
  public PicSettingDialog_ViewBinding(final PicSettingDialog target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps so the untyped View can be kept for unbind while the
    // field receives it as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    tvPhotoView = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled on
    // the main thread, so a quick double tap posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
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
    PicSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than reach the listener removal with
    // views already null.
    this.target = null;

    target.tvPhoto = null;
    target.tvCamera = null;
    target.tvCancle = null;

    // Removing each listener breaks its reference to the dialog, so the views no longer hold the
    // dialog once unbound.
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
