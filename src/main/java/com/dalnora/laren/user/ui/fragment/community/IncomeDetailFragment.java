/*
 * Shows one income record passed in as a serializable argument. initView reads the record back and
 * sets the title. initData then makes the amount and content blocks visible and fills in the
 * amount, order amount, role, related item and time. initData needs incomeDetail to be set by
 * initView first.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.IncomeDetail;
import com.tdft.user.R;

public class IncomeDetailFragment extends BaseFragment {
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_correlation)
    TextView tvCorrelation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_amount)
    View rlAmount;
    @BindView(R.id.ll_content)
    View llContent;

    private IncomeDetail incomeDetail;

    public static IncomeDetailFragment newInstance(IFragmentParams<IncomeDetail> params) {

        Bundle args = new Bundle();

        // The "IncomeDetail" key must match the one initView reads.
        args.putSerializable("IncomeDetail",params.params);
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        rlAmount.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);

        // The (Object) cast picks the Object overload of formatValue. Both amounts are turned into
        // strings with String.valueOf before formatting. "+¥" marks the income and "¥" marks the
        // order amount.
        tvAmount.setText("+¥" + PriceFormatter.formatValue((Object) String.valueOf(incomeDetail.getMoney())));
        tvOrderAmount.setText("¥" + PriceFormatter.formatValue((Object) String.valueOf(incomeDetail.getOrderAmount())));
        tvRole.setText(incomeDetail.getRoleStr());
        tvCorrelation.setText(incomeDetail.getPeiXunStr());
        tvTime.setText(incomeDetail.getCreateDate());
    }

    @Override
    protected void initView() {
        incomeDetail = (IncomeDetail) getArguments().getSerializable("IncomeDetail");
        titleBar.setTitle("详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail;
    }
}
