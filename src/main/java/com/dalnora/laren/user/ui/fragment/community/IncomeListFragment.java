/*
 * Lists the income records of one bill category, all taken from the EnterpriseIncomeDetail passed
 * as an argument; nothing is loaded here. initView picks the title and the empty-list text from
 * the category's bill type, copies its rows into IncomeAdapter and attaches the empty view. The
 * adapter mixes month header rows with record rows, choosing a layout and holder for each row from
 * its isTitle flag and bill type. initEvent opens IncomeDetailFragment for rows of bill type 10 or
 * 11.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.EnterpriseIncomeDetail;
import com.telrobex.mode.bean.IncomeDetail;
import com.tdft.user.R;

public class IncomeListFragment extends BaseFragment {
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R.id.lv_income)
    ListView lvIncome;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_empty_alert)
    TextView tvEmptyAlert;

    private IncomeAdapter mIncomeAdapter;
    private EnterpriseIncomeDetail enterpriseIncomeDetail;

    public static IncomeListFragment newInstance(IFragmentParams<EnterpriseIncomeDetail> params) {

        IncomeListFragment fragment = new IncomeListFragment();
        Bundle args = new Bundle();
        args.putSerializable("EnterpriseIncomeDetail",params.params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvent() {
        lvIncome.setOnItemClickListener((parent, view, position, id) -> {
            // Positions index the adapter's list directly, header rows included, since no header
            // views are added to the list here.
            IncomeDetail data = mIncomeAdapter.dataList.get(position);
            int billType = mIncomeAdapter.dataList.get(position).getBillType();
            // Only bill types 10 and 11 open a detail page, matching the rows that getView gives
            // an arrow icon; taps on other rows do nothing.
            if (billType == 10 || billType == 11) {
                FragmentLauncher.startFragment(mActivity,IncomeDetailFragment.class,new IFragmentParams<>(data));
            }
        });
    }

    @Override
    protected void initView() {
        // A bill type outside 10, 11, 20, 21, 30 and 40 matches no case, so it keeps the title and
        // empty text from the layout.
        enterpriseIncomeDetail = (EnterpriseIncomeDetail) getArguments().getSerializable("EnterpriseIncomeDetail");
        // 10/11 培训费佣金，20/21 商品佣金，30 子企业收益，40 上级企业分红
        switch (enterpriseIncomeDetail.getBillType()) {
            case 10:
            case 11:
                mtbTitleBar.setTitle("培训费佣金");
                tvEmptyAlert.setText("暂无培训费佣金");
                break;
            case 20:
            case 21:
                mtbTitleBar.setTitle("商品佣金");
                tvEmptyAlert.setText("暂无商品佣金");
                break;
            case 30:
                mtbTitleBar.setTitle("子企业收益");
                tvEmptyAlert.setText("暂无子企业收益");
                break;
            case 40:
                mtbTitleBar.setTitle("上级企业分红");
                tvEmptyAlert.setText("暂无上级企业分红");
        }
        mIncomeAdapter = new IncomeAdapter();
        // Rows are copied once here and never changed afterwards. llNoData shows when getData
        // yields an empty list.
        mIncomeAdapter.dataList.addAll(enterpriseIncomeDetail.getData());
        lvIncome.setAdapter(mIncomeAdapter);
        lvIncome.setEmptyView(llNoData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_income_list;
    }

    private class IncomeAdapter extends BaseListAdapter<IncomeDetail> {
        @Override
        public int getViewTypeCount() {
            return 4;
        }

        // 1 年份标题，2 佣金明细，3 其他收益
        @Override
        public int getItemViewType(int position) {
            // The title flag is checked before the bill type. Examples: isTitle true with bill
            // type 20 gives 1; the same row with isTitle false gives 2; bill type 30 or 40 without
            // the flag gives 3.
            if (dataList.get(position).isTitle()) {
                return 1;
            }
            int billType = dataList.get(position).getBillType();
            if (billType == 10 || billType == 11 ||
                    billType == 20 || billType == 21) {
                return 2;
            }

            return 3;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder = null;
            YearViewHolder yearHolder = null;
            // A recycled convertView is reused as it is, relying on ListView to hand back only a
            // view of the same type, so its tag holds the matching holder class.
            int type = getItemViewType(position);
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        if (convertView == null) {
                            convertView = View.inflate(mActivity, R.layout.layout_enterprise_income_item, null);
                            // The holder is built with the bill type of the row being inflated,
                            // which decides which child views it looks up.
                            holder = new ItemViewHolder(convertView, dataList.get(position).getBillType());
                            convertView.setTag(holder);
                        } else {
                            holder = (ItemViewHolder) convertView.getTag();
                        }
                    }
                } else {
                    if (convertView == null) {
                        convertView = View.inflate(mActivity, R.layout.layout_estimate_incom_month, null);
                        holder = new ItemViewHolder(convertView, dataList.get(position).getBillType());
                        convertView.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) convertView.getTag();
                    }
                }
            } else {
                if (convertView == null) {
                    convertView = View.inflate(mActivity, R.layout.layout_incom_year, null);
                    yearHolder = new YearViewHolder(convertView);
                    convertView.setTag(yearHolder);
                } else {
                    yearHolder = (YearViewHolder) convertView.getTag();
                }
            }

            // Exactly one holder is set at this point, because getItemViewType only returns 1, 2
            // or 3.
            if (yearHolder != null) {
                double money = dataList.get(position).getMoney();
                // Headers with bill type 40 show only the month and hide the amount. Other headers
                // add a colon and the total: month 3 with money 120.0 gives "3月：" and "¥" plus
                // formatPrice("120.0").
                if (dataList.get(position).getBillType() == 40) {
                    yearHolder.tvTime.setText(dataList.get(position).getMonth() + "月");
                    yearHolder.tvIncome.setVisibility(View.INVISIBLE);
                } else {
                    yearHolder.tvTime.setText(dataList.get(position).getMonth() + "月：");
                    yearHolder.tvIncome.setText("¥" + PriceFormatter.formatPrice(String.valueOf(money)));
                }
            } else if (holder != null) {
                IncomeDetail incomeDetail = dataList.get(position);
                // Visibility is reset because a recycled row may keep changes made for an earlier
                // row. The amount text is the record's prefix, then "¥", then the formatted money.
                holder.tvIncome.setVisibility(View.VISIBLE);
                holder.tvIncome.setText(incomeDetail.getPrefix() + "¥" + PriceFormatter.formatPrice(String.valueOf(incomeDetail.getMoney())));
                int billType = incomeDetail.getBillType();
                // Commission rows (10, 11, 20, 21) always show their date. Types 10 and 11 add the
                // inviter and the arrow; types 20 and 21 show the order amount and hide the arrow.
                if (billType == 10 || billType == 11 ||
                        billType == 20 || billType == 21) {
                    holder.tvTime.setText(incomeDetail.getCreateDate());
                    if (billType == 10 || billType == 11) {
                        holder.tvOrderAmount.setText("邀请人：" + incomeDetail.getYaoqingren());
                        holder.ivEnter.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvOrderAmount.setText("订单金额：¥" + PriceFormatter.formatPrice(String.valueOf(incomeDetail.getOrderAmount())));
                        holder.ivEnter.setVisibility(View.GONE);
                    }
                } else {
                    // For other records, only bill type 40 shows its date. findViewById returns
                    // null when a layout has no such view, so tvTime is checked before it is
                    // hidden.
                    if (billType == 40) {
                        holder.tvTime.setText(incomeDetail.getCreateDate());
                        holder.tvTime.setVisibility(View.VISIBLE);
                    } else if (holder.tvTime != null) {
                        holder.tvTime.setVisibility(View.GONE);
                    }
                }
                holder.tvBillType.setText(incomeDetail.getTitle());

                // The last row hides its divider, and every other row shows it again, undoing any
                // hide left on a recycled view.
                if (position == mIncomeAdapter.dataList.size() - 1) {
                    holder.vDividerLine.setVisibility(View.INVISIBLE);
                } else {
                    holder.vDividerLine.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        private class ItemViewHolder {
            TextView tvBillType;
            TextView tvIncome;
            TextView tvTime;
            TextView tvOrderAmount;
            View vDividerLine;
            ImageView ivEnter;

            /**
             * Commission types look up six views and every other type looks up four. For the
             * others, tvOrderAmount and ivEnter stay null, and getView never touches them for
             * those rows.
             */
            ItemViewHolder(View itemView, int type) {
                if (type == 10 || type == 11 ||
                        type == 20 || type == 21) {
                    tvBillType = itemView.findViewById(R.id.tv_bill_type);
                    tvTime = itemView.findViewById(R.id.tv_time);
                    tvIncome = itemView.findViewById(R.id.tv_income);
                    tvOrderAmount = itemView.findViewById(R.id.tv_order_amount);
                    ivEnter = itemView.findViewById(R.id.iv_enter);
                    vDividerLine = itemView.findViewById(R.id.v_divider_line);
                } else {
                    tvBillType = itemView.findViewById(R.id.tv_bill_type);
                    tvIncome = itemView.findViewById(R.id.tv_income);
                    tvTime = itemView.findViewById(R.id.tv_time);
                    vDividerLine = itemView.findViewById(R.id.v_divider_line);
                }
            }
        }

        /**
         * Holds a month header row's label and amount.
         */
        private class YearViewHolder {
            TextView tvTime;
            TextView tvIncome;

            YearViewHolder(View view) {
                tvTime = view.findViewById(R.id.tv_time);
                tvIncome = view.findViewById(R.id.tv_income);
            }
        }
    }
}
