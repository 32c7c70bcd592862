/*
 * Shows the details of one wallet transaction taken from a WalletTransaction in the argument
 * bundle. initView only sets the title. initData reads the transaction and writes each amount as a
 * negative value truncated to two decimals. It hides the optional deduction rows whose amount is
 * missing or not above zero, then fills the time, remark and order number.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.WalletTransaction;
import com.tdft.user.R;

import java.math.BigDecimal;

/**
 * 交易详情
 */
public class TransactionDetailFragment extends BaseFragment {

  @BindView(R.id.mtb_title_bar)
  MulaTitleBar titleBar;
  @BindView(R.id.tv_amount_money)
  TextView tvAmountMoney;
  @BindView(R.id.tv_modian_deduct)
  TextView tvModianDeduct;
  @BindView(R.id.tv_modou_deduct)
  TextView tvModouDeduct;
  @BindView(R.id.tv_coupon_deduction)
  TextView tvCouponDeduction;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.tv_order_number)
  TextView tvOrderNumber;
  @BindView(R.id.tv_score)
  TextView tvScore;
  @BindView(R.id.rl_modou)
  RelativeLayout rlModou;
  @BindView(R.id.rl_coupon)
  RelativeLayout rlCoupon;
  @BindView(R.id.rl_score)
  RelativeLayout rlScore;

  /**
   * Sets no arguments, while initData reads the "detail" entry that only the params overload
   * fills.
   */
  public static TransactionDetailFragment newInstance() {
    return new TransactionDetailFragment();
  }

  public static TransactionDetailFragment newInstance(IFragmentParams<WalletTransaction> params) {
    Bundle args = new Bundle();
    args.putSerializable("detail", params.params);
    TransactionDetailFragment fragment = new TransactionDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_transaction_detail;
  }

  @Override
  protected void initView() {
    titleBar.setTitle(getString(R.string.transaction_detail));
  }

  @Override
  protected void initData() {
    WalletTransaction detail = (WalletTransaction) getArguments().getSerializable("detail");
    if (detail.getTotalPrice() != null) {
      // ROUND_DOWN truncates rather than rounds: 12.349 becomes "-12.34" and 5 becomes "-5.00".
      // When the total is null, the view keeps its layout text.
      tvAmountMoney.setText("-" + detail.getTotalPrice().setScale(2, BigDecimal.ROUND_DOWN).toString());
    }
    if (detail.getRechangeMd() != null) {
      tvModianDeduct.setText("-" + detail.getRechangeMd().setScale(2, BigDecimal.ROUND_DOWN).toString());
    }
    // compareTo returns -1, 0 or 1, so == 1 means strictly positive; an amount of 0 or null hides
    // the whole row instead of showing "-0.00".
    if (detail.getRechangeModou() != null && detail.getRechangeModou().compareTo(new BigDecimal(0)) == 1) {
      rlModou.setVisibility(View.VISIBLE);
      tvModouDeduct.setText("-" + detail.getRechangeModou().setScale(2, BigDecimal.ROUND_DOWN).toString());
    } else {
      rlModou.setVisibility(View.GONE);
    }
    if (detail.getDiscountPrice() != null && detail.getDiscountPrice().compareTo(new BigDecimal(0)) == 1) {
      rlCoupon.setVisibility(View.VISIBLE);
      tvCouponDeduction.setText("-" + detail.getDiscountPrice().setScale(2, BigDecimal.ROUND_DOWN).toString());
    } else {
      rlCoupon.setVisibility(View.GONE);
    }
    if (detail.getRechangeScore() != null && detail.getRechangeScore().compareTo(new BigDecimal(0)) == 1) {
      rlScore.setVisibility(View.VISIBLE);
      tvScore.setText("-" + detail.getRechangeScore().setScale(2, BigDecimal.ROUND_DOWN).toString());
    } else {
      rlScore.setVisibility(View.GONE);
    }
    // These three fields are set without null checks, unlike the amounts above.
    tvTime.setText(detail.getPaidDate());
    tvRemark.setText(detail.getRemark());
    tvOrderNumber.setText(detail.getNumber());
  }
}
