/*
 * Connects AgainReceiptFragment to its layout. The constructor looks up the title bar, email field
 * and submit view in source and assigns them to the fragment. Submit taps are routed through a
 * debouncing listener to onClick, and unbind reverses all of this once.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class AgainReceiptFragment_ViewBinding implements Unbinder {
  private AgainReceiptFragment target;

  private View viewSubmit;

  public AgainReceiptFragment_ViewBinding(final AgainReceiptFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgainReceiptFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etEmail = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
