/*
 * Shows one withdrawal record, read-only. newInstance stores the record in the arguments bundle
 * under a fixed key, and initView reads it back from there, so the fragment must be created
 * through newInstance. initView picks the result line colour, icon and text from the record's
 * status, and shows a failure reason only in the failure case. It then fills the amount, fee,
 * received amount, estimated time, time, name and account views.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dalnora.laren.user.presenter.EnterpriceWithdrawalsDetailPresenter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.HistoryIncome;
import com.tdft.user.R;

/**
 * @Description:提现详情页
 */
public class EnterpriceWithdrawalsDetailFragment extends BaseFragment<EnterpriceWithdrawalsDetailPresenter> implements EnterpriceWithdrawalsDetailPresenter.WithdrawalsDetailView {

    /**
     * These view fields are assigned by EnterpriceWithdrawalsDetailFragment_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_predict_time)
    TextView tvPredictTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_failure_cause)
    TextView tvFailureCause;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_forward_amount)
    TextView tvForwardAmount;
    @BindView(R.id.tv_procedure_fee)
    TextView tvProcedureFee;
    @BindView(R.id.tv_arrival_amount)
    TextView tvArrivalAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;


    /**
     * The record being shown; it is read from the arguments in initView and used only there.
     */
    private HistoryIncome.PubMemberForwardDetails info;


    /**
     * Stores log.params as a Serializable under the same key initView reads. If the two key
     * strings differ, initView gets null and fails on the first getStatus call.
     */
    public static EnterpriceWithdrawalsDetailFragment newInstance(IFragmentParams<HistoryIncome.PubMemberForwardDetails> log) {
        EnterpriceWithdrawalsDetailFragment fragment = new EnterpriceWithdrawalsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PubMemberForwardDetails", log.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments is null when the fragment was built without newInstance, and this line then
        // throws.
        info = (HistoryIncome.PubMemberForwardDetails) getArguments().getSerializable("PubMemberForwardDetails");
        titleBar.setTitle(getString(R.string.withdrawals_detail));
        // Status 0 and 1 share the grey line and grey icon but still show the succeed text. Status
        // 2 uses the coloured line and the succeed icon, and status 3 the failure icon. Any other
        // status matches no branch, so these views keep their layout defaults.
        if (info.getStatus() == 0 || info.getStatus() == 1) {
            viewLine.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_cccccc));
            ivResult.setImageResource(R.mipmap.withdrawal_succeed_grey);
            tvResult.setText(R.string.withdrawal_succeed);
        } else if (info.getStatus() == 2) {
            viewLine.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
            ivResult.setImageResource(R.mipmap.withdrawal_succeed);
            tvResult.setText(R.string.withdrawal_succeed);
        } else if (info.getStatus() == 3) {
            viewLine.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
            ivResult.setImageResource(R.mipmap.withdrawal_failure);
            tvResult.setText(getString(R.string.withdrawal_failure));
            // The reason view is made visible only for status 3 with a non-empty reason. A null or
            // empty reason leaves it as the layout defines it.
            if (!TextUtils.isEmpty(info.getReason())) {
                tvFailureCause.setVisibility(View.VISIBLE);
                tvFailureCause.setText(info.getReason());
            }
        }
        // Amounts go through PriceFormatter with a yuan sign prefix. The time, name and account
        // values are shown as returned.
        tvForwardAmount.setText("¥" + PriceFormatter.formatPrice(info.getForwardAmount()));
        tvProcedureFee.setText("¥" + PriceFormatter.formatPrice(info.getForwardFee()));
        tvArrivalAmount.setText("¥" + PriceFormatter.formatPrice(info.getRealGetAmount()));
        tvPredictTime.setText(getString(R.string.predict_time, info.getEstimateTime()));
        tvTime.setText(info.getForwardTime());
        tvName.setText(info.getUserName());
        tvBankName.setText(info.getAlipayName());
        tvBankAccount.setText(info.getAlipayAccount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprice_withdrawals_detail;
    }

    @Override
    public EnterpriceWithdrawalsDetailPresenter createPresenter() {
        return new EnterpriceWithdrawalsDetailPresenter(this);
    }
}
