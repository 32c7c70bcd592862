/*
 * Connects WithdrawalsFragment's fields to layout views by id and sends clicks from the four
 * action views to the fragment's onClick. The constructor does all lookups through ButterKnife's
 * Utils, which fail fast when a required view is missing or has the wrong type. unbind undoes this
 * once, clearing the fields and detaching the listeners.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

/**
 * Holds the fragment until unbind; a null target marks the bindings as already cleared.
 */
public class WithdrawalsFragment_ViewBinding implements Unbinder {
    private WithdrawalsFragment target;

    /**
     * Keeps the four clickable views so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View view2953;
    private View view3455;
    private View view2934;
    private View view2918;

    /**
     * Lookups run in a fixed order, and the first missing view throws. source is the fragment's
     * inflated root.
     */
    public WithdrawalsFragment_ViewBinding(final WithdrawalsFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        // Clickable views are looked up once, stored both in the fragment's field and here, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_add_alipay, "field 'tvAddAlipay' and method 'onClick'");
        target.tvAddAlipay = Utils.castView(view, R.id.tv_add_alipay, "field 'tvAddAlipay'", TextView.class);
        view2953 = view;
        // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, on
        // top of the fragment's own fast-click check. Every click goes to the fragment's onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onClick'");
        target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
        view3455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCreditedAmount = Utils.findRequiredViewAsType(source, R.id.tv_credited_amount, "field 'tvCreditedAmount'", TextView.class);
        target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onClick'");
        target.tvWithdrawals = Utils.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
        view2918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etWithdrawalsAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawals_amount, "field 'etWithdrawalsAmount'", EditText.class);
        target.tvCanWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawals, "field 'tvCanWithdrawals'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvCredited = Utils.findRequiredViewAsType(source, R.id.tv_credited, "field 'tvCredited'", TextView.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
        target.tvExceedBalance = Utils.findRequiredViewAsType(source, R.id.tv_exceed_balance, "field 'tvExceedBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_withdrawals, "field 'tvAllWithdrawals' and method 'onClick'");
        target.tvAllWithdrawals = Utils.castView(view, R.id.tv_all_withdrawals, "field 'tvAllWithdrawals'", TextView.class);
        view2934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlWithdrawalInfo = Utils.findRequiredViewAsType(source, R.id.rl_withdrawal_info, "field 'rlWithdrawalInfo'", RelativeLayout.class);
        target.flAccountAmount = Utils.findRequiredViewAsType(source, R.id.fl_account_amount, "field 'flAccountAmount'", FlexboxLayout.class);
    }

    /**
     * Must be called at most once; the fields are nulled so the fragment no longer refers to views
     * after teardown.
     */
    @Override
    public void unbind() {
        WithdrawalsFragment target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBar = null;
        target.tvAddAlipay = null;
        target.tvBankAccount = null;
        target.ivArrow = null;
        target.llAlipay = null;
        target.tvName = null;
        target.tvAlipayAccount = null;
        target.tvUnbind = null;
        target.tvCreditedAmount = null;
        target.tvPoundage = null;
        target.tvWithdrawals = null;
        target.etWithdrawalsAmount = null;
        target.tvCanWithdrawals = null;
        target.tvRule = null;
        target.tvCredited = null;
        target.tvYuan = null;
        target.tvExceedBalance = null;
        target.tvAllWithdrawals = null;
        target.llTop = null;
        target.llBottom = null;
        target.rlWithdrawalInfo = null;
        target.flAccountAmount = null;

        // Removing the listeners lets a retained view stop calling back into the fragment.
        view2953.setOnClickListener(null);
        view2953 = null;
        view3455.setOnClickListener(null);
        view3455 = null;
        view2918.setOnClickListener(null);
        view2918 = null;
        view2934.setOnClickListener(null);
        view2934 = null;
    }
}
