/*
 * Binds WalletTransactionFragment's list, empty view and title bar to views found under source by
 * ID, and fails at once when a required view is missing or has the wrong type. unbind clears those
 * fields and the target reference, so later calls are rejected.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class WalletTransactionFragment_ViewBinding implements Unbinder {
  private WalletTransactionFragment target;

  public WalletTransactionFragment_ViewBinding(WalletTransactionFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
  }

  @Override
  public void unbind() {
    WalletTransactionFragment target = this.target;
    // Guards against a double unbind: after the first call target is null, so this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ll_empty = null;
    target.titleBar = null;
  }
}
