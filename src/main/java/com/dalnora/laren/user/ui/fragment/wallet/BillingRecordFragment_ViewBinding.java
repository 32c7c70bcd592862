/*
 * Connects the BillingRecordFragment view fields to the inflated layout. The constructor looks up
 * each view by id in source and casts it to its field's type, and unbind clears the fields again.
 * Each binding may be unbound only once.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class BillingRecordFragment_ViewBinding implements Unbinder {

    private BillingRecordFragment target;

    public BillingRecordFragment_ViewBinding(BillingRecordFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here, and the quoted field description is
        // used in the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount_money, "field 'tvAmountMoney'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTransactionAccount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_account, "field 'tvTransactionAccount'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        BillingRecordFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvAmountMoney = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvTransactionAccount = null;
        target.tvRemark = null;
    }
}
