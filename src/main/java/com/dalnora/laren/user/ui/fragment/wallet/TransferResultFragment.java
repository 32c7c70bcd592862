/*
 * Shows the outcome of a transfer from a TransferResult in the argument bundle, with all the work
 * done in initView. Result code 0 shows the failure cause and an acknowledge button; any other
 * code shows the amount with a unit suffix. Transfer types 1, 2 and 3 choose the texts and whether
 * the payee row appears. The title bar's back image is hidden, leaving the bottom button, which
 * finishes the host activity, as the on-screen exit.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.SpanBuilder;

import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.TransferResult;
import com.tdft.user.R;

/**
 * 转账结果页面
 */
public class TransferResultFragment extends BaseFragment {

  @BindView(R.id.mtb_title_bar)
  MulaTitleBar titleBar;
  @BindView(R.id.image_result)
  ImageView imageResult;
  @BindView(R.id.tv_result)
  TextView tvResult;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.ll_payee)
  LinearLayout llPayee;
  @BindView(R.id.tv_payee)
  TextView tvPayee;
  @BindView(R.id.tv_failure_cause)
  TextView tvFailureCause;
  @BindView(R.id.tv_bottom_btn)
  TextView tvBottomBtn;

  /**
   * Sets no arguments, while initView reads the "transferResult" entry that only the params
   * overload fills.
   */
  public static TransferResultFragment newInstance() {
    return new TransferResultFragment();
  }

  public static TransferResultFragment newInstance(IFragmentParams<TransferResult> params) {
    Bundle args = new Bundle();
    args.putSerializable("transferResult", params.params);
    TransferResultFragment fragment = new TransferResultFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.zlr_fragment_transfer_result;
  }

  @Override
  protected void initView() {
    titleBar.setTitle(getString(R.string.payment_result));
    // Hides the back image so the page is left through the bottom button.
    titleBar.getBackImage().setVisibility(View.GONE);

    TransferResult result = (TransferResult) getArguments().getSerializable("transferResult");
    // 0 means failure; any other code takes the success branch.
    if (result.getTransferResult() == 0) {
      imageResult.setImageResource(R.mipmap.transfer_failure);
      llPayee.setVisibility(View.GONE);
      tvAmount.setVisibility(View.GONE);
      tvFailureCause.setVisibility(View.VISIBLE);
      tvFailureCause.setText(result.getFailureCause());
      tvPayee.setText(result.getPayee());
      tvBottomBtn.setText(getText(com.telrobex.R.string.i_known));
      // Types outside 1 to 3 leave the result title as laid out.
      if (result.getTransferType() == 1) {
        tvResult.setText(getString(R.string.transfer_failure));
      } else if (result.getTransferType() == 2) {
        tvResult.setText(getString(R.string.presented_failure));
      } else if (result.getTransferType() == 3) {
        tvResult.setText(getString(R.string.deal_failure));
      }
    } else {
      imageResult.setImageResource(R.mipmap.transfer_success);
      tvFailureCause.setVisibility(View.GONE);
      tvAmount.setVisibility(View.VISIBLE);
      tvBottomBtn.setText(getText(R.string.finish));

      // Types 1 and 2 show the payee row and type 3 hides it. Each type builds the amount with the
      // same styling and differs only in its unit suffix and title.
      if (result.getTransferType() == 1) {
        llPayee.setVisibility(View.VISIBLE);
        tvPayee.setText(result.getPayee());

        // Sets size 23 after creating the builder from the amount, then size 16 and a baseline
        // shift of -2 after appending the unit, so the number and unit are styled separately.
        SpanBuilder spanBuilder = SpanBuilder.create(result.getAmount());
        spanBuilder.setAbsoluteSize(23);
        spanBuilder.append(" 摩点");
        spanBuilder.setAbsoluteSize(16);
        spanBuilder.setBaselineShift(-2);
        tvAmount.setText(spanBuilder.build());
        tvResult.setText(getString(R.string.transfer_success));
      } else if (result.getTransferType() == 2) {
        llPayee.setVisibility(View.VISIBLE);
        tvPayee.setText(result.getPayee());
        tvResult.setText(getString(R.string.presented_successful));

        SpanBuilder spanBuilder = SpanBuilder.create(result.getAmount());
        spanBuilder.setAbsoluteSize(23);
        spanBuilder.append(" 积分");
        spanBuilder.setAbsoluteSize(16);
        spanBuilder.setBaselineShift(-2);
        tvAmount.setText(spanBuilder.build());
      } else if (result.getTransferType() == 3) {
        llPayee.setVisibility(View.GONE);
        tvResult.setText(getString(R.string.deal_successful));

        SpanBuilder spanBuilder = SpanBuilder.create(result.getAmount());
        spanBuilder.setAbsoluteSize(23);
        spanBuilder.append(" 元");
        spanBuilder.setAbsoluteSize(16);
        spanBuilder.setBaselineShift(-2);
        tvAmount.setText(spanBuilder.build());
      }
    }
  }

  @OnClick(R.id.tv_bottom_btn)
  public void onViewClicked(View view) {
    // Fast repeated clicks, as reported by ClickUtils, are ignored.
    if (ClickUtils.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_bottom_btn:
        getActivity().finish();
        break;
      default:
        // Other ids are passed to the base class handler.
        super.onClick(view);
    }
  }
}
