/*
 * Binds IncomeListFragment's title bar, list, no-data layout and empty-text view by id. Each
 * lookup throws with the quoted field name if the view is missing or of the wrong type, and unbind
 * nulls all four fields.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IncomeListFragment_ViewBinding implements Unbinder {
  private IncomeListFragment target;

  public IncomeListFragment_ViewBinding(IncomeListFragment target, View source) {
    this.target = target;

    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.lvIncome = Utils.findRequiredViewAsType(source, R.id.lv_income, "field 'lvIncome'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvEmptyAlert = Utils.findRequiredViewAsType(source, R.id.tv_empty_alert, "field 'tvEmptyAlert'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeListFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.lvIncome = null;
    target.llNoData = null;
    target.tvEmptyAlert = null;
  }
}
