/*
 * Assigns each of AddAlipayAccountFragment's eight view fields from the inflated root by id;
 * unbind sets them all back to null. No click listeners are attached here, because the fragment
 * wires its own in initEvent.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

/**
 * fragment_add_alipay_account.xml
 */

public class AddAlipayAccountFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind knows which fragment to clear, and set to null to mark the bindings as
   * released.
   */
  private AddAlipayAccountFragment target;

  public AddAlipayAccountFragment_ViewBinding(AddAlipayAccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or resolves to a different view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.ivDelAccount = Utils.findRequiredViewAsType(source, R.id.iv_del_account, "field 'ivDelAccount'", ImageView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.ivDelName = Utils.findRequiredViewAsType(source, R.id.iv_del_name, "field 'ivDelName'", ImageView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.ivDelId = Utils.findRequiredViewAsType(source, R.id.iv_del_id, "field 'ivDelId'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAlipayAccountFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etAlipayAccount = null;
    target.ivDelAccount = null;
    target.etAccountName = null;
    target.ivDelName = null;
    target.etIdCard = null;
    target.ivDelId = null;
    target.tvSubmit = null;
  }
}
