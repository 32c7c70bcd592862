/*
 * Connects EnterpriseMsgFragment's title bar, list and no-message layout to the views in its
 * layout by id, and unbind clears them again. Each lookup throws with the quoted field name if the
 * view is missing or of another type.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EnterpriseMsgFragment_ViewBinding implements Unbinder {
  private EnterpriseMsgFragment target;

  public EnterpriseMsgFragment_ViewBinding(EnterpriseMsgFragment target, View source) {
    this.target = target;

    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'listView'", ListView.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.no_message_ll, "field 'llNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseMsgFragment target = this.target;
    // unbind works once: the first call sets target to null, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.listView = null;
    target.llNoMessage = null;
  }
}
