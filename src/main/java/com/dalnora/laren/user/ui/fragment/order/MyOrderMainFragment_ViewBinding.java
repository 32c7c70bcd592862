/*
 * Looks up MyOrderMainFragment's ViewStub, title bar and root layout from the inflated view and
 * clears those fields on unbind.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class MyOrderMainFragment_ViewBinding implements Unbinder {
  private MyOrderMainFragment target;

  public MyOrderMainFragment_ViewBinding(MyOrderMainFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the named type.
    target.vtOrder = Utils.findRequiredViewAsType(source, R.id.vt_order, "field 'vtOrder'", ViewStub.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderMainFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtOrder = null;
    target.titleBar = null;
    target.llRootView = null;
  }
}
