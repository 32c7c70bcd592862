/*
 * Assigns the dialog's seven view fields from the given root view. Taps on the cancel and confirm
 * views go to the dialog's single onClick, which tells them apart by id. Both click listeners are
 * debounced. unbind nulls the fields, removes both listeners and clears target, so a second call
 * throws.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

public class AdministrativeDivisionDialog_ViewBinding implements Unbinder {
  private AdministrativeDivisionDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public AdministrativeDivisionDialog_ViewBinding(final AdministrativeDivisionDialog target,
      View source) {
    this.target = target;

    View view;
    // The cancel view is looked up once, cast into the tvCancel field and given the listener.
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // Shares onClick with cancel; the id of p0 decides between dismissing and confirming.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeHeader = Utils.findRequiredViewAsType(source, R.id.time_header, "field 'timeHeader'", LinearLayout.class);
    target.timeListSheng = Utils.findRequiredViewAsType(source, R.id.time_list_sheng, "field 'timeListSheng'", WheelView.class);
    target.timeListShi = Utils.findRequiredViewAsType(source, R.id.time_list_shi, "field 'timeListShi'", WheelView.class);
    target.timeListQu = Utils.findRequiredViewAsType(source, R.id.time_list_qu, "field 'timeListQu'", WheelView.class);
  }

  @Override
  public void unbind() {
    AdministrativeDivisionDialog target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDialogTitle = null;
    target.tvConfirm = null;
    target.timeHeader = null;
    target.timeListSheng = null;
    target.timeListShi = null;
    target.timeListQu = null;

    // Removing both listeners drops the anonymous handlers, and with them their references to the
    // dialog, before the view references are cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
