/*
 * Binds the views of a SharePictureDialog layout to the dialog's fields and routes the close,
 * share and save clicks to its onClick. The constructor looks up each required view in source and
 * fails with a message naming the field or method if one is absent. unbind later nulls those
 * fields and removes the three click listeners. It may run only once per binding.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class SharePictureDialog_ViewBinding implements Unbinder {
  private SharePictureDialog target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View viewIvClose;

  private View viewTvSharing;

  private View viewTvSaving;

  public SharePictureDialog_ViewBinding(SharePictureDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a burst of taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    // The title view id comes from the com.telrobex R class, while the other ids in this
    // constructor come from com.tdft.user.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.telrobex.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrainPrice = Utils.findRequiredViewAsType(source, R.id.tv_orain_price, "field 'tvOrainPrice'", TextView.class);
    target.rlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sharing, "method 'onClick'");
    viewTvSharing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saving, "method 'onClick'");
    viewTvSaving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SharePictureDialog target = this.target;
    // A second unbind fails here instead of touching fields and listeners that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivQrcode = null;
    target.ivPicture = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOrainPrice = null;
    target.rlPicture = null;
    target.rlTitle = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSharing.setOnClickListener(null);
    viewTvSharing = null;
    viewTvSaving.setOnClickListener(null);
    viewTvSaving = null;
  }
}
