/*
 * Shows the outcome of one withdrawal. The fragment is built with a WithdrawalsInfo in its
 * arguments, and initData reads it back. If it carries a forward id, initData asks the
 * WithdrawalDetailsPresenter to fetch the detail, and the presenter hands the result to
 * getWithdrawalDetailResult, which reveals and fills the state and detail sections. The action
 * string in withdrawalsInfo is read twice: first to swap the back arrow for a finish button, then
 * to choose which account labels and values are shown. The field must therefore stay set between
 * initData and the result.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.mvp.view.WithdrawalsDetailView;

import com.dalnora.laren.user.mode.bean.WithdrawalsInfo;
import com.dalnora.laren.user.presenter.WithdrawalDetailsPresenter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.WithdrawalsDetail;
import com.tdft.user.R;

/**
 * account withdrawals
 *
 */


public class WithdrawalsDetailFragment extends BaseFragment<WithdrawalDetailsPresenter> implements WithdrawalsDetailView {
    /**
     * Filled from the inflated layout by WithdrawalsDetailFragment_ViewBinding and set back to
     * null by its unbind, so these views are usable only between those two calls.
     */
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_predict_time)
    TextView tvPredictTime;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_failure_cause)
    TextView tvFailureCause;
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
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.tv_account_title)
    TextView tvAccountTitle;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Kept from initData so that getWithdrawalDetailResult can check the same action when the
     * detail arrives later.
     */
    private WithdrawalsInfo withdrawalsInfo;

    /**
     * Stores params.params under the key "withdrawalsInfo", which initData reads back, so the two
     * keys must stay identical.
     */
    public static WithdrawalsDetailFragment newInstance(IFragmentParams<WithdrawalsInfo> params) {
        WithdrawalsDetailFragment withdrawalsDetailFragment = new WithdrawalsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("withdrawalsInfo", params.params);
        withdrawalsDetailFragment.setArguments(bundle);
        return withdrawalsDetailFragment;
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.withdrawals_detail));

    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // With no arguments, the fragment keeps only its title, makes no request and leaves the
        // sections as laid out.
        if (arguments == null) return;
        withdrawalsInfo = (WithdrawalsInfo) arguments.getSerializable("withdrawalsInfo");

        // Action "withdrawals" turns the right text into a finish button and hides the back arrow,
        // so the listener set in initEvent becomes the way out.
        if ("withdrawals".equals(withdrawalsInfo.getAction())) {
            titleBar.setRightText(getString(R.string.finish));
            titleBar.getBackImage().setVisibility(View.GONE);
        }

        // A null or empty forward id skips the request, so getWithdrawalDetailResult is never
        // called and llState and llDetail keep their layout visibility.
        if (!TextUtils.isEmpty(withdrawalsInfo.getForwardId())) {
            mvpPresenter.getWithdrawalDetail(mActivity, withdrawalsInfo.getForwardId());
        }
    }

    @Override
    protected void initEvent() {
        // Finishes the whole host activity, not only this fragment.
        titleBar.setOnRightTxtClickListener(view -> mActivity.finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawals_detail;
    }

    @Override
    public WithdrawalDetailsPresenter createPresenter() {
        return new WithdrawalDetailsPresenter(this);
    }

    @Override
    public void getWithdrawalDetailResult(WithdrawalsDetail withdrawalsDetail) {
        // Both sections are made visible only once detail data has arrived.
        llState.setVisibility(View.VISIBLE);
        llDetail.setVisibility(View.VISIBLE);

        // The status picks the line color, icon and result text. Statuses 0 and 1 use the grey
        // icon with color_cccccc, 2 uses the other icon with color_00adef (both show the succeed
        // text), and 3 shows the failure text. Any other value leaves these three views as laid
        // out.
        if (withdrawalsDetail.getStatus() == 0 ||
                withdrawalsDetail.getStatus() == 1) {
            viewLine.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_cccccc));
            ivResult.setImageResource(R.mipmap.withdrawal_succeed_grey);
            tvResult.setText(R.string.withdrawal_succeed);
        } else if (withdrawalsDetail.getStatus() == 2) {
            viewLine.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
            ivResult.setImageResource(R.mipmap.withdrawal_succeed);
            tvResult.setText(R.string.withdrawal_succeed);
        } else if (withdrawalsDetail.getStatus() == 3) {
            viewLine.setBackgroundColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
            ivResult.setImageResource(R.mipmap.withdrawal_failure);
            tvResult.setText(getString(R.string.withdrawal_failure));
            // The cause row appears only for a non-empty remark; otherwise tvFailureCause keeps
            // its layout visibility.
            if (!TextUtils.isEmpty(withdrawalsDetail.getRemarks())) {
                tvFailureCause.setVisibility(View.VISIBLE);
                tvFailureCause.setText(withdrawalsDetail.getRemarks());
            }
        }

        // Each amount is PriceFormatter output prefixed with "¥"; the fee shown is
        // getForwardRmbFee.
        tvForwardAmount.setText("¥" + PriceFormatter.format(withdrawalsDetail.getForwardAmount()));
        tvProcedureFee.setText("¥" + PriceFormatter.format(withdrawalsDetail.getForwardRmbFee()));
        tvArrivalAmount.setText("¥" + PriceFormatter.format(withdrawalsDetail.getRealGetAmount()));
        // The estimate time is passed as the format argument of the predict_time string.
        tvPredictTime.setText(getString(R.string.predict_time, withdrawalsDetail.getEstimateTime()));
        tvTime.setText(withdrawalsDetail.getForwardTime());

        // The labels and values depend on the action. For action "withdrawals", the three rows
        // show user name, alipay name and alipay account. For any other action, they show alipay
        // name, alipay account and identity number. The row titles are literal strings set here,
        // not resources.
        if ("withdrawals".equals(withdrawalsInfo.getAction())) {
            tvAccountTitle.setText("开户行名称");
            tvCardTitle.setText("开户行账号");
            tvName.setText(withdrawalsDetail.getUserName());
            tvAlipayAccount.setText(withdrawalsDetail.getAlipayName());
            tvIdCard.setText(withdrawalsDetail.getAlipayAccount());
        } else {
            tvAccountTitle.setText("支付宝账号");
            tvCardTitle.setText("身份证号码");
            tvName.setText(withdrawalsDetail.getAlipayName());
            tvAlipayAccount.setText(withdrawalsDetail.getAlipayAccount());
            tvIdCard.setText(withdrawalsDetail.getIdentityNo());
        }
    }

}
