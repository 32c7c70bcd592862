/*
 * Connects StockholderDetailFragment's eight view fields to the views of its inflated layout,
 * finding each by its R.id and checking its class. The constructor fills the fields, and unbind
 * clears the same fields. A binding can be unbound only once.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.ui.view.RoundImageView;
import com.tdft.user.R;

public class StockholderDetailFragment_ViewBinding implements Unbinder {
  private StockholderDetailFragment target;

  public StockholderDetailFragment_ViewBinding(StockholderDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class. The quoted
    // field name is used in that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.rlActivateTime = Utils.findRequiredViewAsType(source, R.id.rl_activate_time, "field 'rlActivateTime'", RelativeLayout.class);
    target.tvActivateTime = Utils.findRequiredViewAsType(source, R.id.tv_activate_time, "field 'tvActivateTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    StockholderDetailFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view hierarchy, while
    // the fragment object itself lives on.
    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvState = null;
    target.tvAddTime = null;
    target.rlActivateTime = null;
    target.tvActivateTime = null;
    target.tvDelete = null;
  }
}
