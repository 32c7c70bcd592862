/*
 * Binds PayManageFragment's title bar and sends clicks on the three menu rows to its
 * onViewClicked. It keeps the rows so that unbind can remove their listeners. unbind may be called
 * once; a second call throws.
 */
package com.dalnora.laren.user.ui.fragment.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class PayManageFragment_ViewBinding implements Unbinder {
  private PayManageFragment target;

  private View rlModifyPsdView;

  private View rlForgetPsdView;

  private View rlSetPsdView;

  public PayManageFragment_ViewBinding(final PayManageFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    // The rows have no field in the fragment, so each View is stored here only so that unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.rl_modify_psd, "method 'onViewClicked'");
    rlModifyPsdView = view;
    // All three rows share one onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_psd, "method 'onViewClicked'");
    rlForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_psd, "method 'onViewClicked'");
    rlSetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayManageFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Removing each listener drops that row's reference to the fragment.
    rlModifyPsdView.setOnClickListener(null);
    rlModifyPsdView = null;
    rlForgetPsdView.setOnClickListener(null);
    rlForgetPsdView = null;
    rlSetPsdView.setOnClickListener(null);
    rlSetPsdView = null;
  }
}
