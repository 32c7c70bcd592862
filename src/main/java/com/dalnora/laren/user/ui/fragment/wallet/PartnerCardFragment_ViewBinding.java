/*
 * Binds PartnerCardFragment's title bar, list and empty-state layout from the inflated view, with
 * each lookup throwing if its id is missing or of the wrong type, and nulls those fields on
 * unbind.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class PartnerCardFragment_ViewBinding implements Unbinder {
  private PartnerCardFragment target;

  public PartnerCardFragment_ViewBinding(PartnerCardFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.partner_list, "field 'listView'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.partner_no_data_ll, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields are cleared is what makes a second unbind call throw.
    PartnerCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.llNoData = null;
  }
}
