/*
 * Shows a company's income in two tabs: a current-month summary and a history list. companyId
 * comes from the arguments set by newInstance and is passed to every presenter request. initData
 * asks the presenter for month income, and showMonthIncome renders the two totals. The history tab
 * asks for history income, which showSubsidiaryList puts into IncomeAdapter. The category rows ask
 * for income details, and showIncomeDetail opens IncomeListFragment with the result. Tapping a
 * history row opens CashOutIncomeFragment with that row's record, and onResume reloads the history
 * while its list is shown with data.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.ViewVisibilityUtils;

import com.dalnora.laren.user.presenter.EnterpriceIncomePresenter;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.EnterpriseIncomeDetail;
import com.telrobex.mode.bean.HistoryIncome;
import com.tdft.user.R;

import java.util.List;

/**
 * @Description:企业粉丝收入
 */
public class EnterpriseIncomeFragment extends BaseFragment<EnterpriceIncomePresenter>
    implements EnterpriceIncomePresenter.IncomeView {

    /**
     * The month and history tab labels. onClick swaps their colours and backgrounds to mark the
     * selected tab.
     */
    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_history_income)
    TextView tvHistoryIncome;
    @BindView(R.id.rl_commission)
    RelativeLayout rlCommission;
    @BindView(R.id.rl_training_fees)
    RelativeLayout rlTrainingFees;
    @BindView(R.id.rl_stock_fees)
    RelativeLayout rlStockFees;
    @BindView(R.id.rl_bonus_incom)
    RelativeLayout rlBonusIncom;
    /**
     * The history list. Its visibility, together with a non-empty adapter, is what onResume checks
     * before reloading.
     */
    @BindView(R.id.lv_history_income)
    ListView lvHistoryIncome;
    @BindView(R.id.tv_income_recorded)
    TextView tvIncomeRecorded;
    @BindView(R.id.tv_wait_income_recorded)
    TextView tvWaitIncomeRecorded;
    @BindView(R.id.title_income_recorded)
    TextView titleIncomeRecorded;
    @BindView(R.id.title_wait_income_recorded)
    TextView titleWaitIncomeRecorded;
    /**
     * The empty view for lvHistoryIncome; it is attached in showSubsidiaryList.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_describtion)
    TextView tvDescribtion;
    @BindView(R.id.tv_describtion2)
    TextView tvDescribtion2;
    @BindView(R.id.tv_describtion3)
    TextView tvDescribtion3;
    @BindView(R.id.tv_describtion4)
    TextView tvDescribtion4;

    /**
     * Created in initView. The item click listener and onResume read its dataList, and
     * showSubsidiaryList replaces it.
     */
    private IncomeAdapter enterpriseIncomeAdapter;

    /**
     * Read once in initView and passed unchanged to each presenter request.
     */
    private String companyId;

    public static EnterpriseIncomeFragment newInstance(IFragmentParams<String> ipm) {
        EnterpriseIncomeFragment fragment = new EnterpriseIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", ipm.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public EnterpriceIncomePresenter createPresenter() {
        return new EnterpriceIncomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_enterprice_income;
    }

    @Override
    protected void initView() {
        companyId = getArguments().getString("companyId");
        enterpriseIncomeAdapter = new IncomeAdapter();
        lvHistoryIncome.setAdapter(enterpriseIncomeAdapter);
    }

    @Override
    protected void initData() {
        mvpPresenter.loadMonthIncome(companyId);
    }

    @Override
    protected void initEvent() {
        // position indexes the adapter's dataList directly. Any row, year header rows included,
        // therefore opens CashOutIncomeFragment with the HistoryIncome at that position.
        lvHistoryIncome.setOnItemClickListener((parent, view, position, id) -> FragmentLauncher
            .startFragment(mActivity, CashOutIncomeFragment.class,
                new IFragmentParams<>(enterpriseIncomeAdapter.dataList.get(position))));
    }

    @OnClick({R.id.iv_back, R.id.tv_month_income, R.id.tv_history_income,
        R.id.title_income_recorded, R.id.title_wait_income_recorded,
        R.id.rl_commission, R.id.rl_training_fees, R.id.rl_stock_fees, R.id.rl_bonus_incom})
    @Override
    public void onClick(View v) {
        // Back goes to the base class handling. Every other id is handled here and never reaches
        // super.
        if (v.getId() == R.id.iv_back) {
            super.onClick(v);
        } else if (v.getId() == R.id.rl_commission) {
            // The four category rows differ only in the fixed code passed with companyId to
            // getIncomeDetails.
            mvpPresenter.getIncomeDetails(companyId, 21);
        } else if (v.getId() == R.id.rl_training_fees) {
            mvpPresenter.getIncomeDetails(companyId, 11);
        } else if (v.getId() == R.id.rl_stock_fees) {
            mvpPresenter.getIncomeDetails(companyId, 30);
        } else if (v.getId() == R.id.rl_bonus_incom) {
            mvpPresenter.getIncomeDetails(companyId, 40);
        } else if (v.getId() == R.id.tv_month_income) {
            // Month tab: it highlights itself, clears the history tab's background, and hides the
            // list and its empty view. Nothing is requested, so the month totals stay as last
            // loaded.
            tvMonthIncome.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_ffffff));
            tvMonthIncome.setBackgroundResource(R.drawable.bg_oval_blue);
            tvHistoryIncome.setBackgroundResource(0);
            tvHistoryIncome.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
            ViewVisibilityUtils.setViewsHidden(mRootView, R.id.lv_history_income,R.id.ll_no_data);
        } else if (v.getId() == R.id.tv_history_income) {
            // History tab: it moves the highlight and asks for history. The list and empty view
            // become visible only when showSubsidiaryList receives rows.
            tvMonthIncome.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
            tvMonthIncome.setBackgroundResource(0);
            tvHistoryIncome.setBackgroundResource(R.drawable.bg_oval_blue);
            tvHistoryIncome.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_ffffff));
            mvpPresenter.loadHistoryIncome(companyId);
        } else if (v.getId() == R.id.title_income_recorded) {//已入账收益
            // The two title taps only show explanatory text in a dialog; no data is requested.
            showAlert("已入账收益", "已入账的商品佣金+培训费收益，不包括子企业分红。当月收益等系统在下个月第一天核算完成，在历史收益里申请提现");

        } else if (v.getId() == R.id.title_wait_income_recorded) {//待入账收益
            showAlert("待入账收益", "待入账收益包括：待入账商品佣金和待入账培训费：\n"
                + "1.待入账商品佣金：企业粉丝购买了产品，订单还未完成的收益\n"
                + "2.待入账培训费企业粉丝购买了会员还没选择赠品，或已选择赠品但未确认收货的订单带来的收益。\n"
                + "3.本月未入账的收益，计算到下个月收益");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the list is visible and already holds rows. Returning to this screen
        // after a history list was shown refreshes it, while a first resume (empty dataList) or
        // the month tab (hidden list) sends no request.
        if (lvHistoryIncome.getVisibility() == View.VISIBLE && enterpriseIncomeAdapter.dataList.size() > 0) {
            mvpPresenter.loadHistoryIncome(companyId);
        }
    }

    @Override
    public void showIncomeDetail(EnterpriseIncomeDetail incomeDetail) {
        FragmentLauncher
            .startFragment(mActivity, IncomeListFragment.class, new IFragmentParams<>(incomeDetail));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMonthIncome(double checkedAmount, double unCheckAmount) {
        // The doubles are turned into strings before formatting. For example, 12.5 becomes the
        // text 12.5, is passed to PriceFormatter, and is shown after a yuan sign.
        tvIncomeRecorded.setText("¥" + PriceFormatter.formatPrice(String.valueOf(checkedAmount)));
        tvWaitIncomeRecorded.setText("¥" + PriceFormatter.formatPrice(String.valueOf(unCheckAmount)));
    }

    private void showAlert(String title, String msg) {
        // Left gravity keeps the numbered, multi-line explanation aligned.
        new MessageDialog(mActivity)
            .setTitleText(title)
            .setContentGravity(Gravity.LEFT)
            .setContent(msg)
            .show();
    }

    @Override
    public void showSubsidiaryList(List<HistoryIncome> list) {
        // All four views are made visible first. setEmptyView then lets the ListView show either
        // the list or llNoData, depending on whether the new data is empty.
        ViewVisibilityUtils.setViewsVisible(mRootView,com.telrobex.R.id.v_status_bar,R.id.rl_title_bar,R.id.lv_history_income,R.id.ll_no_data);
        // Clearing before addAll replaces the previous rows instead of appending, so a reload from
        // onResume does not duplicate them.
        enterpriseIncomeAdapter.dataList.clear();
        enterpriseIncomeAdapter.dataList.addAll(list);
        enterpriseIncomeAdapter.notifyDataSetChanged();
        lvHistoryIncome.setEmptyView(llNoData);
    }

    /**
     * 列表适配
     */
    private class IncomeAdapter extends BaseListAdapter<HistoryIncome> {

        /**
         * ListView needs every getItemViewType result to be below this count. The types used are 1
         * and 2, so the count must be at least 3.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // A row whose type is "year" is a header (1). Every other type, null included, is a
            // month row (2), because the comparison is made on the literal.
            Object object = dataList.get(position);
            String time = ((HistoryIncome) object).getType();
            if ("year".equals(time)) {
                return 1;
            } else {
                return 2;
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ListView recycles views per type, so a non-null convertView comes from a row of
            // the same type. The tag casts below rely on that.
            int type = getItemViewType(position);
            MonthViewHolder monthHolder = null;
            YearViewHolder viewYEARHolder = null;
            switch (type) {
                case 1:
                    if (convertView == null) {
                        convertView = View.inflate(mActivity, R.layout.layout_incom_year, null);
                        viewYEARHolder = new YearViewHolder(convertView);
                        convertView.setTag(viewYEARHolder);
                    } else {
                        viewYEARHolder = (YearViewHolder) convertView.getTag();
                    }
                    break;
                case 2:
                    if (convertView == null) {
                        convertView = View.inflate(mActivity, R.layout.layout_incom_month, null);
                        monthHolder = new MonthViewHolder(convertView);
                        convertView.setTag(monthHolder);
                    } else {
                        monthHolder = (MonthViewHolder) convertView.getTag();
                    }
                    break;
                default:
                    break;
            }
            // Only the holder for this row's type is non-null, so exactly one branch fills the
            // row.
            if (viewYEARHolder != null) {
                viewYEARHolder.timeView.setText(dataList.get(position).getYear() + "年收益：");
                // Year totals are appended without PriceFormatter, unlike the month totals in
                // showMonthIncome.
                viewYEARHolder.incomeView.setText("+¥" + dataList.get(position).getTotalIncome());
            } else if (monthHolder != null) {
                monthHolder.yearView.setText(dataList.get(position).getYear());
                monthHolder.monthView.setText(dataList.get(position).getMonth() + "月");
                monthHolder.timeView.setText(dataList.get(position).getStartDate() + "至" + dataList.get(position).getEndDate());
                monthHolder.incomeView.setText("收益+¥" + dataList.get(position).getTotalIncome());
                int status = dataList.get(position).getStatus();
                // The status picks the label and colour: codes 0 and 2 share the highlight colour,
                // and 1 uses grey.
                switch (status) {
                    case 0:
                        monthHolder.statusView.setText("未提现");
                        monthHolder.statusView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00aeef));
                        break;
                    case 1:
                        monthHolder.statusView.setText("已提现");
                        monthHolder.statusView.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
                        break;
                    case 2:
                        monthHolder.statusView.setText("审核中");
                        monthHolder.statusView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00aeef));
                        break;
                    default:
                }
                // The divider is hidden under the last row and under a month row directly followed
                // by a year header. For example, rows [year, month, month, year, month] hide it at
                // positions 2 and 4 and show it at position 1.
                if (position == dataList.size() - 1 || (position + 1 < dataList.size() && getItemViewType(position + 1) == 1)) {
                    monthHolder.dividerView.setVisibility(View.INVISIBLE);
                } else {
                    monthHolder.dividerView.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        /**
         * 月度收益列表 - ViewHolder
         */
        private class MonthViewHolder {
            TextView yearView;
            TextView monthView;
            TextView timeView;
            TextView incomeView;
            TextView statusView;
            View dividerView;

            /**
             * Looks up the month row's views once, so getView can reuse them through the view tag.
             */
            MonthViewHolder(View rootView) {
                yearView = (TextView) rootView.findViewById(R.id.tv_year);
                monthView = (TextView) rootView.findViewById(R.id.tv_month);
                timeView = (TextView) rootView.findViewById(R.id.tv_time);
                incomeView = (TextView) rootView.findViewById(R.id.tv_income);
                ImageView enterImageView = (ImageView) rootView.findViewById(R.id.iv_enter);
                statusView = (TextView) rootView.findViewById(R.id.tv_status);
                dividerView = rootView.findViewById(R.id.v_divider_line);
            }
        }

        /**
         * 分隔年收益 - YearViewHolder
         */
        private class YearViewHolder {
            TextView timeView;
            TextView incomeView;

            /**
             * The year header layout uses the same tv_time and tv_income ids, looked up in its own
             * inflated view.
             */
            YearViewHolder(View rootView) {
                timeView = (TextView) rootView.findViewById(R.id.tv_time);
                incomeView = (TextView) rootView.findViewById(R.id.tv_income);
            }
        }
    }
}
