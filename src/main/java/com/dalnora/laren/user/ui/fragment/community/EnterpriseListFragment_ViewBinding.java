/*
 * Binds the list fragment's title bar, list and empty-state layout by id, and fails with an
 * IllegalStateException if any of them is absent or of another type. None of these views gets a
 * listener.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EnterpriseListFragment_ViewBinding implements Unbinder {
  private EnterpriseListFragment target;

  public EnterpriseListFragment_ViewBinding(EnterpriseListFragment target, View source) {
    this.target = target;

    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_enterprice, "field 'listView'", ListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes a second unbind throw; the three fragment fields are cleared
    // after that.
    EnterpriseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.listView = null;
    target.llEmpty = null;
  }
}
