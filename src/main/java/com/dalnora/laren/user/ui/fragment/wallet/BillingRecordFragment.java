/*
 * Shows the details of one bill record. The BillInfo arrives through the arguments under the
 * "billInfo" key: newInstance(IFragmentParams) stores it there and initData reads it back to fill
 * the title bar and the text views. createPresenter supplies a BillingRecordPresenter bound to
 * this view, and getLayoutId names the layout those views come from. A form value of 1 is shown as
 * income; any other value is shown as a plain transaction.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import app.mvp.view.DriverView;
import com.dalnora.laren.user.presenter.BillingRecordPresenter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.BillInfo;
import com.tdft.user.R;
import com.tdft.user.R2;

public class BillingRecordFragment extends BaseFragment<BillingRecordPresenter> implements DriverView {

    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R2.id.tv_amount_money)
    TextView tvAmountMoney;// 交易金额
    @BindView(R2.id.tv_type)
    TextView tvType;// 交易类型
    @BindView(R2.id.tv_time)
    TextView tvTime;// 交易时间
    @BindView(R2.id.tv_transaction_account)
    TextView tvTransactionAccount;// 交易流水号
    @BindView(R2.id.tv_remark)
    TextView tvRemark;// 交易明细

    public static BillingRecordFragment newInstance() {
        return new BillingRecordFragment();
    }

    @Override
    protected void initData() {
        // The key must match the one newInstance(IFragmentParams) uses, or the cast receives null.
        BillInfo info = (BillInfo) getArguments().getSerializable("billInfo");
        tvType.setText(info.getTitle());
        tvTime.setText(info.getCreateDate());
        tvTransactionAccount.setText(info.getSerialNumber());
        tvRemark.setText(info.getRemarks());
        // For form 1 the amount reads prefix, then "¥", then the formatted amount (prefix "+"
        // gives "+¥" followed by the number); for any other form the "¥" is left out.
        if (info.getForm() == 1){
            titleBar.setTitle(getString(R.string.income_record_detail));
            tvAmountMoney.setText(info.getPrefix() + "¥" + PriceFormatter.format(info.getRechargeModianZh()));
        }else{
            titleBar.setTitle(getString(R.string.transaction_detail));
            tvAmountMoney.setText(info.getPrefix() + PriceFormatter.format((info.getRechargeModianZh())));
        }
    }

    public static BillingRecordFragment newInstance(IFragmentParams<BillInfo> params){
        Bundle bundle = new Bundle();
        // The BillInfo is stored as Serializable so it can be restored from the arguments later.
        bundle.putSerializable("billInfo", params.params);
        BillingRecordFragment fragment = new BillingRecordFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public BillingRecordPresenter createPresenter() {
        return new BillingRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_billing_record;
    }
}
