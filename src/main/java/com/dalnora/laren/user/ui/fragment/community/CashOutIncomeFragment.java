/*
 * Shows one month's income record, passed in as a HistoryIncome argument. The screen holds the
 * month's total, a list of withdrawal records, rows that open income details by category, and a
 * cash-out action. newInstance stores the record in the arguments. initView reads it back along
 * with the company id and builds the withdrawal list, and initData then fills in the total and may
 * hide cash-out. Category rows ask the presenter for details, showIncomeDetail opens a list screen
 * with a detail result, and a CLOSE_ENTERPRISE_INCOME event closes the host activity.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.CashOutIncomePresenter;
import com.dalnora.laren.user.ui.fragment.income.WithdrawalsFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.mode.bean.EnterpriseIncomeDetail;
import com.telrobex.mode.bean.HistoryIncome;
import com.telrobex.mode.bean.WithdrawalInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;

public class CashOutIncomeFragment extends BaseFragment<CashOutIncomePresenter> implements CashOutIncomePresenter.CashOutIncomeView {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rl_training_fees)
	RelativeLayout rlTrainingFees;
	@BindView(R.id.mtb_title_bar)
	MulaTitleBar mtbTitleBar;
	@BindView(R.id.tv_describtion)
	TextView tvDescribtion;
	@BindView(R.id.tv_title2)
	TextView tvTitle2;
	@BindView(R.id.rl_commission)
	RelativeLayout rlCommission;
	@BindView(R.id.tv_describtion2)
	TextView tvDescribtion2;
	@BindView(R.id.title_month_incom)
	TextView titleMonthIncom;
	@BindView(R.id.tv_month_incom)
	TextView tvMonthIncom;
	@BindView(R.id.tv_title3)
	TextView tvTitle3;
	@BindView(R.id.rl_stock_fees)
	RelativeLayout rlStockFees;
	@BindView(R.id.tv_describtion3)
	TextView tvDescribtion3;
	@BindView(R.id.tv_title4)
	TextView tvTitle4;
    @BindView(R.id.rl_bonus_incom)
    RelativeLayout rlBonusIncom;
    @BindView(R.id.tv_describtion4)
	TextView tvDescribtion4;
	@BindView(R.id.ll_discount_record)
	LinearLayout llDiscountRecord;
	@BindView(R.id.tv_cash_out)
	TextView tvCashOut;

	/**
	 * Set in initView from the arguments. initData and onClick both read it.
	 */
	private HistoryIncome historyIncome;
	private String companyId;

	public static CashOutIncomeFragment newInstance(IFragmentParams<HistoryIncome> params) {
		CashOutIncomeFragment cashOutIncomeFragment = new CashOutIncomeFragment();
		Bundle bundle = new Bundle();
		// params.params is stored under the historyIncome key, which initView reads back.
		bundle.putSerializable("historyIncome",params.params);
		cashOutIncomeFragment.setArguments(bundle);
		return cashOutIncomeFragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_cash_out_income;
	}

	/**
	 * Reads historyIncome, which stays null until initView has run, so initView must come first.
	 */
	@Override
	@SuppressLint("SetTextI18n")
	protected void initData() {
		// Prefixes the total with a yen sign and applies no number formatting.
		tvMonthIncom.setText("¥" + historyIncome.getTotalIncome());
		// Status 1 or 2 hides the cash-out button, and any other status leaves it as the layout
		// set it.
		if (historyIncome.getStatus() == 1 || historyIncome.getStatus() == 2) {
			tvCashOut.setVisibility(View.GONE);
		}
	}

	@Override
	@SuppressLint("SetTextI18n")
	protected void initView() {
		historyIncome = (HistoryIncome) getArguments().getSerializable("historyIncome");
		CompanyInfo companyInfo = UserManager.getUserHome().getCompanyInfo().getPubMemberCompanyDto();
		companyId = companyInfo.getCompanyId();
		mtbTitleBar.setTitle(historyIncome.getYear()  + "年" + historyIncome.getMonth() + "月收益");
		// The withdrawal list is made visible only when there is at least one record.
		if(historyIncome.getPubMemberForwardDetails()!=null&&historyIncome.getPubMemberForwardDetails().size()>0){
			llDiscountRecord.setVisibility(View.VISIBLE);
			for (int i = 0; i <historyIncome.getPubMemberForwardDetails().size();i++) {
				final HistoryIncome.PubMemberForwardDetails forwardDetails = historyIncome.getPubMemberForwardDetails().get(i);
				// Each record inflates its own row, made of a date line and a status label.
				View view = View.inflate(mActivity,R.layout.layout_discount_record,null);
				TextView tvDate = view.findViewById(R.id.tv_discont_date);
			    TextView tvStatus = view.findViewById(R.id.tv_discont_status);
			    tvDate.setText(forwardDetails.getForwardTime() + " 提现");
			    // Status codes 0 to 3 map to pending review, approved, withdrawal succeeded and
			    // withdrawal failed. Any other code leaves the label as inflated.
			    switch (forwardDetails.getStatus()){
					case 0:
						tvStatus.setText("待审核");
						break;
					case 1:
						tvStatus.setText("审核通过");
						break;
					case 2:
						tvStatus.setText("提现成功");
						break;
					case 3:
						tvStatus.setText("提现失败");
						break;
				}
				llDiscountRecord.addView(view);
				// An extra divider view is added after every row except the last. With one
				// record, none is added.
				if(i != historyIncome.getPubMemberForwardDetails().size() - 1){
					View mView = new View(mActivity);
					// The divider is 0.5dp tall and spans the full width, minus 13dp on the left
					// and 12dp on the right.
					mView.setBackgroundColor(ContextCompat.getColor(mActivity,com.telrobex.R.color.color_e5e5e5));
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.blankj.utilcode.util.SizeUtils.dp2px(0.5f));
					params.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(13);
					params.rightMargin = com.blankj.utilcode.util.SizeUtils.dp2px(12);
					mView.setLayoutParams(params);
					llDiscountRecord.addView(mView);
				}
				// Each row opens the withdrawal detail screen for the record captured in that
				// iteration.
				view.setOnClickListener(v -> FragmentLauncher.startFragment(mActivity,EnterpriceWithdrawalsDetailFragment.class,new IFragmentParams<>(forwardDetails)));

			}
		}
	}

	@Override
	@OnClick({R.id.iv_back,R.id.rl_commission,R.id.rl_training_fees,R.id.rl_stock_fees,R.id.rl_bonus_incom,R.id.tv_cash_out})
	public void onClick(View view) {
		if(view.getId() == R.id.iv_back){
			super.onClick(view);
		}else if(view.getId() == R.id.rl_commission){
			// Each category row requests details with its own type code, together with the company
			// id and the record's start date: commission 20, training fees 10, stock fees 30 and
			// bonus 40.
			mvpPresenter.getIncomeDetails(companyId,20,historyIncome.getStartDate());
		}else if(view.getId() == R.id.rl_training_fees){
			mvpPresenter.getIncomeDetails(companyId,10,historyIncome.getStartDate());
		}else if(view.getId() == R.id.rl_stock_fees){
			mvpPresenter.getIncomeDetails(companyId,30,historyIncome.getStartDate());
		}else if(view.getId() == R.id.rl_bonus_incom){
			mvpPresenter.getIncomeDetails(companyId,40,historyIncome.getStartDate());
		}else if(view.getId() == R.id.tv_cash_out){
			// The cash-out amount is the record's total converted with BigDecimal.valueOf. The
			// company id comes from the record's member company id, not from the companyId field
			// used for detail requests.
			WithdrawalInfo withdrawalInfo = new WithdrawalInfo(BigDecimal.valueOf(historyIncome.getTotalIncome()),true,mActivity.getString(R.string.withdrawal_tip));
			withdrawalInfo.setCompanyId(historyIncome.getMemberCompanyId());
			withdrawalInfo.setIncomeId(historyIncome.getIncomeId());
			FragmentLauncher.startFragment(mActivity, WithdrawalsFragment.class, new IFragmentParams<>(withdrawalInfo));
		}
	}

	@Override
	public void showIncomeDetail(EnterpriseIncomeDetail detail) {
		// Hands the detail result to IncomeListFragment.
		FragmentLauncher.startFragment(mActivity, IncomeListFragment.class, new IFragmentParams<>(detail));
	}

	@Override
	public CashOutIncomePresenter createPresenter() {
		return new CashOutIncomePresenter(this);
	}

	/**
	 * Runs on the main thread, as the annotation requests. Only CLOSE_ENTERPRISE_INCOME finishes
	 * the activity, and other event types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void handleEventBusCmd(EventMessage eventMessage) {
		if (eventMessage.getEventType() == EventType.CLOSE_ENTERPRISE_INCOME) {
			mActivity.finish();
		}
	}
}
