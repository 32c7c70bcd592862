/*
 * Connects ModianTransferFragment's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id and assigns it into the fragment. For
 * the transfer button, the all-amount link, the area code row and the title bar's right text, it
 * installs a debouncing listener that forwards to onClick. unbind reverses all of this and may be
 * called only once.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ModianTransferFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind finds null and throws.
   */
  private ModianTransferFragment target;

  /**
   * The clickable views are kept in these fields so that unbind can detach their listeners.
   */
  private View viewTransfer;

  private View viewAllTransfer;

  private View viewCode;

  private View viewRight;

  public ModianTransferFragment_ViewBinding(final ModianTransferFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    // The transfer button is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClick'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    viewTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvCanAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_amount, "field 'tvCanAmount'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_transfer, "method 'onClick'");
    viewAllTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onClick'");
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This id belongs to the com.telrobex resource class rather than the app's own R, because it
    // is the title bar's right text.
    view = Utils.findRequiredView(source, com.telrobex.R.id.tv_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ModianTransferFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references to the views.
    target.titleBar = null;
    target.tvTransfer = null;
    target.etAmount = null;
    target.tvCanAmount = null;
    target.tvCode = null;
    target.etPhone = null;
    target.llTop = null;
    target.llBottom = null;

    // The listeners are removed so the views no longer reference the fragment.
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
    viewAllTransfer.setOnClickListener(null);
    viewAllTransfer = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
