/*
 * Shows one training income entry. The id passed in the arguments is sent to the presenter, and
 * getTrainingDetailResult fills in the amount, role, related text and time, then reveals the
 * amount and content areas.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.mvp.view.TrainingView;

import com.dalnora.laren.user.presenter.TrainingDetailPresenter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.TrainingDetail;
import com.tdft.user.R;

public class TrainingDetailFragment extends BaseFragment<TrainingDetailPresenter> implements TrainingView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar    titleBar;
    @BindView(R.id.tv_amount)
    TextView        tvAmount;
    @BindView(R.id.tv_role)
    TextView        tvRole;
    @BindView(R.id.tv_order_amount)
    TextView        tvOrderAmount;
    @BindView(R.id.tv_correlation)
    TextView        tvCorrelation;
    @BindView(R.id.tv_time)
    TextView        tvTime;
    @BindView(R.id.rl_amount)
    View            rlAmount;
    @BindView(R.id.ll_content)
    View            llContent;

    public static TrainingDetailFragment newInstance() {
        return new TrainingDetailFragment();
    }

    public static TrainingDetailFragment newInstance(IFragmentParams<String> fragmentParams) {
        Bundle bundle = new Bundle();
        // Puts the id under the key "id"; initData reads it back with getString, which returns the
        // stored String.
        bundle.putSerializable("id", fragmentParams.params);
        TrainingDetailFragment fragment = new TrainingDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public TrainingDetailPresenter createPresenter() {
        return new TrainingDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("详情");
    }

    @Override
    protected void initData() {
        // No request is made when the arguments are absent or the id is null or empty, so the
        // screen keeps its initial state.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("id"))) {
            mvpPresenter.getIncomeDetail(mActivity, getArguments().getString("id"));
        }

    }

    @Override
    public void getTrainingDetailResult(TrainingDetail data) {
        // The two areas become visible only once data arrives.
        rlAmount.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        // The earned amount gets a plus sign before the yuan sign, while the order amount shows
        // only the yuan sign.
        tvAmount.setText("+¥" + PriceFormatter.format(data.getMemberCashRevenue()));
        tvOrderAmount.setText("¥" + PriceFormatter.format(data.getMemberAmount()));
        tvRole.setText(data.getRoleStr());
        tvCorrelation.setText(data.getPeiXunStr());
        tvTime.setText(data.getCreateDate());
    }
}
