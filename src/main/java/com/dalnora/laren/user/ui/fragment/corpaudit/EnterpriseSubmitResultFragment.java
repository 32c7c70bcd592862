/*
 * Shows the outcome of an enterprise submission for one of two state codes, "-2" or "2", read from
 * the fragment arguments. newInstance packs three strings into the arguments. initView then picks
 * the title, icon, texts and a tappable customer-service span by state. initEvent wires the action
 * button either to close the activity or to close it and reopen the info form for the same company
 * id. Any other state leaves the layout as inflated and makes the button do nothing.
 */
package com.dalnora.laren.user.ui.fragment.corpaudit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.common.helper.SpanBuilder;

import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EnterpriseSubmitResultFragment extends BaseFragment {

  @BindView(R.id.iv_status)
  ImageView ivStatus;

  @BindView(R.id.tv_status)
  TextView tvStatus;

  @BindView(R.id.tv_explain)
  TextView tvExplain;

  @BindView(R.id.tv_afresh)
  TextView tvAfresh;

  @BindView(R.id.tv_advisory)
  TextView tvAdvisory;

  @BindView(R.id.mtb_title_bar)
  MulaTitleBar titleBar;

  /**
   * Empty until initView reads the arguments; it becomes null if the key is absent, which is why
   * the comparisons put the literal first.
   */
  private String mState = "";

  private String mCompanyId = "";

  /**
   * params.params must hold at least three entries in the order state, company id, reason; a
   * shorter array throws ArrayIndexOutOfBoundsException here.
   */
  public static EnterpriseSubmitResultFragment newInstance(IFragmentParams<String[]> params) {
    EnterpriseSubmitResultFragment fragment = new EnterpriseSubmitResultFragment();
    String[] p = params.params;
    Bundle bundle = new Bundle();
    bundle.putString("state", p[0]);
    bundle.putString("companyId", p[1]);
    bundle.putString("reason", p[2]);
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override
  protected void initEvent() {
    tvAfresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // mState is read at click time, so this works whatever order initEvent and initView run
        // in.
        if ("-2".equals(mState)) {
          mActivity.finish();
        } else if ("2".equals(mState)) {
          mActivity.finish();
          // For state "2" the current screen closes and the info form starts with mCompanyId as
          // its sole parameter.
          FragmentLauncher.startFragment(mActivity, EnterpriseInfoFillFragment.class
              , new IFragmentParams<>(mCompanyId));
        }
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_enterprise_submit_result;
  }

  @Override
  protected void initView() {
    if (getArguments() == null) {
      return;
    }
    mState = getArguments().getString("state");
    mCompanyId = getArguments().getString("companyId");
    String reason = getArguments().getString("reason");
    if ("-2".equals(mState)) {
      titleBar.setTitle(getString(R.string.submit_result));
      ivStatus.setImageResource(R.mipmap.red_exclamation_mark);
      tvStatus.setText(getString(R.string.unsuccessful_submission));
      tvAdvisory.setVisibility(View.GONE);
      tvAfresh.setText(getString(R.string.resubmit));

      // LinkMovementMethod is required for the clickable span built below to receive taps; without
      // it the number would show but do nothing.
      tvExplain.setMovementMethod(LinkMovementMethod.getInstance());
      SpanBuilder explain = SpanBuilder.create("您可以联系星程客服（");
      explain.append("400-0000000");
      explain.setColor(ContextCompat.getColor(mActivity, R.color.color_00aeef));
      explain.setClickListener((v) -> {
        JumpHelper.showCustomerServiceDialog(mActivity);
      });
      explain.setStyle(new BackgroundColorSpan(Color.WHITE));
      explain.append("）或重新提交");
      tvExplain.setText(explain.build());

    } else if ("2".equals(mState)) {
      titleBar.setTitle(getString(R.string.audit_result));
      ivStatus.setImageResource(R.mipmap.transfer_failure);
      tvStatus.setText(getString(R.string.not_approved));
      tvExplain.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_ca0813));
      // The reason comes straight from the third argument and may be null, which leaves the text
      // empty.
      tvExplain.setText(reason);
      tvAfresh.setText(getString(R.string.reapply));
      tvAdvisory.setVisibility(View.VISIBLE);
      tvAdvisory.setMovementMethod(LinkMovementMethod.getInstance());
      SpanBuilder advisory = SpanBuilder.create(getString(R.string.consult_customer_service));
      advisory.append("400-0000000");
      advisory.setColor(ContextCompat.getColor(mActivity, R.color.color_00aeef));
      advisory.setClickListener((v) -> {
        JumpHelper.showCustomerServiceDialog(mActivity);
      });
      advisory.setStyle(new BackgroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.app_bg)));
      tvAdvisory.setText(advisory.build());
    }
  }

}
