/*
 * Shows the outcome of a wallet recharge from a RechargeResult passed in the argument bundle.
 * initView reads that result, caches its recharge activity, and sets the title, icon and retry
 * button for failure (code 0) or success (any other code). initData then builds the hint text, or
 * hands off to showActivityInfo for a qualifying first-recharge activity. Clicks on the three
 * action views close the host activity or open another app. onDestroy tells wallet listeners to
 * refresh, but only after a success coded 1.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RechargeActivityBean;
import com.telrobex.mode.bean.RechargeResult;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

/**
 * 充值结果页
 */
public class RechargeResultFragment extends BaseFragment {

  @BindView(R.id.mtb_title_bar)
  MulaTitleBar titleBar;
  @BindView(R.id.image_result)
  ImageView imageResult;
  @BindView(R.id.tv_result_title)
  TextView tvResultTitle;
  @BindView(R.id.tv_result)
  TextView tvResult;
  @BindView(R.id.tv_recharge_again)
  TextView tvRechargeAgain;
  @BindView(R.id.iv_marketing)
  ImageView ivMarketing;
  @BindView(R.id.tv_explain)
  TextView tvExplain;
  @BindView(R.id.tv_go_look)
  TextView tvGoLook;
  @BindView(R.id.tv_download_app)
  TextView tvDownloadApp;

  /**
   * Set once in initView from the arguments; initData, showActivityInfo and onDestroy all
   * dereference it, so they need initView to have run first.
   */
  private RechargeResult mResult;
  /**
   * May be null; initData checks for null before showActivityInfo dereferences it.
   */
  private RechargeActivityBean mRechargeActivity;

  /**
   * Sets no arguments, while initView reads the "rechargeResult" entry; only the params overload
   * fills that entry.
   */
  public static RechargeResultFragment newInstance() {
    return new RechargeResultFragment();
  }

  public static RechargeResultFragment newInstance(IFragmentParams<RechargeResult> params) {
    Bundle args = new Bundle();
    // This key must match the one read back in initView.
    args.putSerializable("rechargeResult", params.params);
    RechargeResultFragment fragment = new RechargeResultFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.zlr_fragment_recharge_result;
  }

  @Override
  protected void initView() {
    mResult = (RechargeResult) getArguments().getSerializable("rechargeResult");
    mRechargeActivity = mResult.getRechargeActivity();
    // Only 0 is treated as failure; any other code takes the success branch.
    if (mResult.getRechargeResult() == 0) {
      titleBar.setTitle(getString(R.string.recharge_fail));
      tvResultTitle.setText(getString(R.string.recharge_fail));
      tvRechargeAgain.setVisibility(View.VISIBLE);
      imageResult.setImageResource(R.mipmap.recharge_fail);
    } else {
      titleBar.setTitle(getString(R.string.recharge_success));
      tvResultTitle.setText(getString(R.string.recharge_success));
      tvRechargeAgain.setVisibility(View.GONE);
      imageResult.setImageResource(R.mipmap.recharge_success);
    }
  }

  @Override
  protected void initData() {
    String payWay;
    // Mode 0 selects the WeChat label and every other mode the Alipay label; the label is then
    // substituted into the fail or success hint format.
    if (mResult.getRechargeMode() == 0) {
      payWay = getString(R.string.wechat);
    } else {
      payWay = getString(com.telrobex.R.string.alipay);
    }
    if (mResult.getRechargeResult() == 0) {
      tvResult.setText(String.format(getString(R.string.recharge_fail_hint), payWay));
    } else {
      // The activity view replaces the plain success hint only when all three conditions hold: an
      // activity exists, its first-recharge flag is 1, and the result reached the standard. For
      // example, flag 1 with isReachStandard false falls back to the hint.
      if (mRechargeActivity == null || mRechargeActivity.getShouChong() != 1
          || !mResult.isReachStandard()) {
        tvResult.setText(String.format(getString(R.string.recharge_success_hint), payWay));
      } else {
        showActivityInfo();
      }
    }
  }

  /**
   * 有首充活动，且符合条件，展示活动信息
   */
  private void showActivityInfo() {
    tvResult.setVisibility(View.GONE);
    // Type "1" shows a marketing image plus the download button; every other type shows the
    // go-look button and, when a reach-standard bean exists, the explanation text.
    if ("1".equals(mRechargeActivity.getType())) {
      tvDownloadApp.setVisibility(View.VISIBLE);
      ivMarketing.setVisibility(View.VISIBLE);
      // The image is loaded at screen width minus 50dp; for example, a 1080px screen at density 3
      // gives 1080 - 150 = 930px.
      ImageLoader
          .loadImage(mActivity, mRechargeActivity.getRechargeLastImg(), ivMarketing,
              ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f));
    } else {
      tvGoLook.setVisibility(View.VISIBLE);
      RechargeActivityBean.FangweiBean bean = mResult.getReachStandardFw();
      if (bean != null) {
        tvExplain.setVisibility(View.VISIBLE);
        // Fills the template placeholders. With amount 100, proportion 5 and 30 days, "#money#"
        // becomes 100, "#youhui#" becomes 5 and "#day#" becomes 30.
        tvExplain.setText(mRechargeActivity.getRechargeLastText()
            .replace("#money#", mResult.getRechargeAmount().toString())
            .replace("#youhui#", String.valueOf(bean.getLrProportion()))
            .replace("#day#", String.valueOf(bean.getEffectiveDate()))
        );
      }
    }
  }

  @OnClick({R.id.tv_go_look, R.id.tv_recharge_again, R.id.tv_download_app})
  public void onViewClicked(View view) {
    // Drops the click when ClickUtils reports a fast repeat click.
    if (ClickUtils.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      // Retry and go-look both just finish the host activity, returning to the screen that
      // launched it.
      case R.id.tv_recharge_again:
        getActivity().finish();
        break;
      case R.id.tv_go_look:
        getActivity().finish();
        break;
      case R.id.tv_download_app:
        // If "com.telrobex.travel" is installed, it is launched directly. Otherwise its market page is
        // opened.
        Intent launchIntent = mActivity.getPackageManager()
            .getLaunchIntentForPackage("com.telrobex.travel");
        if (launchIntent != null) {
          startActivity(launchIntent);
        } else {
          JumpHelper.openMarket(mActivity, "com.telrobex.travel");
        }
        break;
      default:
        // Unmatched ids go to the base class handler.
        super.onClick(view);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only code 1 posts the refresh event; a non-zero code other than 1 still shows success but
    // sends nothing.
    if (mResult.getRechargeResult() == 1) {
      EventBus.getDefault()
          .post(new EventMessage(EventType.UPDATE_WALLET_INFO));
    }
  }
}
