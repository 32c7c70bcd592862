/*
 * Connects IncomeTransferFragment to its layout. The constructor finds the title bar, amount
 * field, labels and two containers by id, failing if a view is missing or has the wrong type. It
 * routes clicks on the transfer and transfer-all views to the fragment's onClick through
 * debouncing listeners. The transfer view is both a field and a click target, while the
 * transfer-all view is only a click target. unbind clears every reference and listener and may run
 * only once.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IncomeTransferFragment_ViewBinding implements Unbinder {
  private IncomeTransferFragment target;

  public IncomeTransferFragment_ViewBinding(IncomeTransferFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    View view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClick'");
    // The view already found is cast to TextView for the field, so one lookup serves both the
    // field and the listener.
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvCanAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_amount, "field 'tvCanAmount'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The local view variable is reused for the second click target, and its own reference is kept
    // separately for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all_transfer, "method 'onClick'");
    allTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  private View transferView;

  private View allTransferView;

  @Override
  public void unbind() {
    IncomeTransferFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTransfer = null;
    target.etAmount = null;
    target.tvCanAmount = null;
    target.tvRule = null;
    target.llTop = null;
    target.llBottom = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the fragment.
    transferView.setOnClickListener(null);
    transferView = null;
    allTransferView.setOnClickListener(null);
    allTransferView = null;
  }
}
