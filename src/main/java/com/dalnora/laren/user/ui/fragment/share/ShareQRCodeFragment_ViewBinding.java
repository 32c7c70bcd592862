/*
 * Binds ShareQRCodeFragment's title bar, picture frame and QR image by id, throwing if a view is
 * missing or of another type, and routes clicks on the save button to the fragment's onClick
 * through a debouncing listener. The save button is kept in a field only so unbind can detach its
 * listener; unbind then nulls every reference and throws if called twice.
 */
package com.dalnora.laren.user.ui.fragment.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ShareQRCodeFragment_ViewBinding implements Unbinder {
  private ShareQRCodeFragment target;

  private View viewShareSave;

  public ShareQRCodeFragment_ViewBinding(final ShareQRCodeFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.share_pic_ll, "field 'llPic'", FrameLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.share_qr_image, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_save, "method 'onClick'");
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareQRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llPic = null;
    target.ivQrCode = null;

    // Detaching the listener stops the button from holding a path back to the fragment.
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
  }
}
