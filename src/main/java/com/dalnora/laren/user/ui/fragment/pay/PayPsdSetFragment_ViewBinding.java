/*
 * Binds PayPsdSetFragment's title bar, hint, password input, Confirm button and mismatch text, and
 * sends Confirm clicks to onViewClicked. unbind clears these fields and the Confirm listener, and
 * may run only once.
 */
package com.dalnora.laren.user.ui.fragment.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.PayPsdInputView;
import com.tdft.user.R;

public class PayPsdSetFragment_ViewBinding implements Unbinder {
  private PayPsdSetFragment target;

  private View tvConfirmView;

  public PayPsdSetFragment_ViewBinding(final PayPsdSetFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    target.ppInputView = Utils.findRequiredViewAsType(source, R.id.pp_inputView, "field 'ppInputView'", PayPsdInputView.class);
    // Confirm is the only clickable view here; its View is kept so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // This debouncing works on top of the fragment's own isFastClick check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPsdInconformity = Utils.findRequiredViewAsType(source, R.id.tv_psd_inconformity, "field 'tvPsdInconformity'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPsdSetFragment target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTopHint = null;
    target.ppInputView = null;
    target.tvConfirm = null;
    target.tvPsdInconformity = null;

    // Detaching the listener drops the Confirm view's reference to the fragment.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
