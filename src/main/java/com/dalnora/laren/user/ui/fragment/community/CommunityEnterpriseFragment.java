/*
 * Shows a company dashboard. initData reads the signed-in user's company record from UserManager
 * and blocks disabled accounts with a dialog that closes the activity; otherwise it asks the
 * presenter to load the full company info, which returns through showCompanyInfo and fills the
 * bound views. initView only styles the customer service line, so the other views keep their
 * layout values until data arrives. onClick opens a fragment through FragmentLauncher for each
 * entrance, passing either the whole CompanyInfo or just the company id, and hands other bound ids
 * to the base class. mCompanyId and mComapnyFanUrl are shared between the data callbacks and the
 * click handlers.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.ViewVisibilityUtils;

import com.dalnora.laren.user.presenter.CommunityEnterprisePresenter;
import com.dalnora.laren.user.ui.fragment.CommonInterfaceWebFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.mode.bean.CompanyInfo;
import com.tdft.user.R;

/*
 *企业运营后台主页面
 */
public class CommunityEnterpriseFragment
    extends BaseFragment<CommunityEnterprisePresenter>
    implements CommunityEnterprisePresenter.CompanyInfoView {

  @BindView(R.id.iv_enterprise_logo)
  ImageView ivEnterpriseLogo;
  @BindView(R.id.tv_enterprise_name)
  TextView tvEnterpriseName;
  @BindView(R.id.ll_community_enterprise)
  LinearLayout llCommunityEnterprise;
  @BindView(R.id.v_horizonter_line)
  View vHorizonterLine;
  @BindView(R.id.tv_fans_add)
  TextView tvFansAdd;
  @BindView(R.id.tv_monthly_income_title)
  TextView tvMonthlyIncomeTitle;
  @BindView(R.id.tv_monthly_income)
  TextView tvMonthlyIncome;
  @BindView(R.id.tv_company_fans_num)
  TextView tvCompanyFansNum;
  @BindView(R.id.tv_subsidiary_count)
  TextView tvSubsidiaryCount;
  @BindView(R.id.tv_msg_num)
  TextView tvMsgNum;
  @BindView(R.id.tv_income)
  TextView tvIncome;
  @BindView(R.id.tv_customer_service_phone)
  TextView tvCustomerServicePhone;

  /**
   * Null until showCompanyInfo runs; the enterprise-name click passes it as it is to the launched
   * fragment.
   */
  private CompanyInfo mCompanyInfo;
  /**
   * Empty until initData finds a company record, so clicks before that pass an empty id to the
   * launched fragments.
   */
  private String mCompanyId = "";
  /**
   * Set only by showCompanyInfo, so a fans click before the info loads builds its address with an
   * empty suffix.
   */
  private String mComapnyFanUrl = "";

  public static CommunityEnterpriseFragment newInstance() {
    return new CommunityEnterpriseFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_community_enterprise;
  }

  @Override
  public CommunityEnterprisePresenter createPresenter() {
    return new CommunityEnterprisePresenter(this);
  }

  /**
   * Single-button dialog whose result callback finishes the host activity, so confirming it leaves
   * the screen without loading data.
   */
  private void showHintDialog(String content) {
    new MessageDialog(getActivity())
        .hideTitle()
        .setContent(content)
        .setSingleButton()
        .setCallback((MessageDialog.ResultCallback<Boolean>) result -> mActivity.finish())
        .show();
  }

  @Override
  protected void initData() {
    CompanyInfo pubMemberCompanyDto = UserManager
        .getUserHome()
        .getCompanyInfo()
        .getPubMemberCompanyDto();
    // With no company record there is no id and no load, and the page keeps its layout defaults.
    if (pubMemberCompanyDto == null) return;
    mCompanyId = pubMemberCompanyDto.getCompanyId();
    if (pubMemberCompanyDto.getStatus() == 4) showHintDialog("对不起！您的社群企业还未启用，"
        + " 请联系星途客服开启。");
    // Status 4 or 5 shows its hint and skips loading.
    else if (pubMemberCompanyDto.getStatus() == 5) showHintDialog("对不起！您的社群企业账号被停用，"
        + " 请联系星途客服处理。");
    else mvpPresenter.loadCompanyInfo(mCompanyId);
  }

  @Override
  protected void initView() {
    ViewVisibilityUtils.updateParentVisibility(mRootView);
    String textString = getString(R.string.customer_service_phone, "400-1234567");
    // Adding 1 places the split just after the full-width colon. If the colon sits at position 4,
    // index is 5, so characters 0 to 4 are grey and 5 to the end blue. If the colon is absent,
    // indexOf gives -1 and index becomes 0, so the grey span is empty and the whole line is blue.
    int index = textString.indexOf("：") + 1;
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textString);
    spannableStringBuilder.setSpan(
        new ForegroundColorSpan(Color.parseColor("#333333"))
        , 0
        , index
        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableStringBuilder.setSpan(
        new ForegroundColorSpan(Color.parseColor("#00AEF1"))
        , index
        , textString.length()
        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvCustomerServicePhone.setText(spannableStringBuilder);
  }

  @OnClick({R.id.tv_enterprise_name,
      R.id.iv_back,
      R.id.ll_enterprice_entrance,
      R.id.ll_msg_entrance,
      R.id.ll_income_2,
      R.id.ll_income_1,
      R.id.ll_fans_add,
      R.id.ll_fans,
      R.id.tv_customer_service_phone})
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_enterprise_name) {
      FragmentLauncher.startFragment(mActivity,
          EnterpriseManagerFragment.class,
          new IFragmentParams(mCompanyInfo));
    } else if (v.getId() == R.id.ll_enterprice_entrance) {
      FragmentLauncher.startFragment(mActivity,
          EnterpriseListFragment.class,
          new IFragmentParams(mCompanyId));
    } else if (v.getId() == R.id.ll_msg_entrance) {
      FragmentLauncher.startFragment(mActivity,
          EnterpriseMsgFragment.class,
          new IFragmentParams(mCompanyId));
      // The badge is hidden as soon as the message screen opens; showCompanyInfo never makes it
      // visible again, so it stays hidden for this view's life.
      tvMsgNum.setVisibility(View.GONE);
    } else if (v.getId() == R.id.ll_income_2
        || v.getId() == R.id.ll_income_1) {
      FragmentLauncher.startFragment(mActivity,
          EnterpriseIncomeFragment.class,
          new IFragmentParams(mCompanyId));
    } else if (v.getId() == R.id.ll_fans_add || v.getId() == R.id.ll_fans) {
      FragmentLauncher.startFragment(mActivity,
          CommonInterfaceWebFragment.class,
          new IFragmentParams("http://api.ridehail.example/" + mComapnyFanUrl));
    } else if (v.getId() == R.id.tv_customer_service_phone) {
      JumpHelper.showCustomerServiceDialog(mActivity);
    } else {
      // Other ids in the @OnClick list, such as iv_back, are left to BaseFragment.
      super.onClick(v);
    }
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void showCompanyInfo(CompanyInfo companyInfo) {
    // The record and fan URL are stored first so that later clicks use this latest data.
    mCompanyInfo = companyInfo;
    mComapnyFanUrl = companyInfo.getComapnyFanUrl();
    ViewVisibilityUtils.setViewsHidden(mRootView);
    GlideImageLoader.loadWithTransform(
        ivEnterpriseLogo, companyInfo.getLogoImage(), R.mipmap.icon_enterprice_default4);
    tvEnterpriseName.setText(companyInfo.getEnterpriseName());
    tvFansAdd.setText(String.valueOf(companyInfo.getMonthCompanyFansNum()));
    // Amounts and counts are joined as the getters return them, with a currency sign before or a
    // unit after, so their display format depends on those return types.
    tvMonthlyIncome.setText("¥" + companyInfo.getMonthIncome());
    tvCompanyFansNum.setText(companyInfo.getCompanyFansNum() + "人");
    tvSubsidiaryCount.setText(companyInfo.getSubsidiaryCount() + "个");
    tvIncome.setText("¥" + companyInfo.getCompanyTotalIncome());
    // A zero or negative count hides the badge instead of showing 0.
    if (companyInfo.getMessageCount() > 0) {
      tvMsgNum.setText(String.valueOf(companyInfo.getMessageCount()));
    } else {
      tvMsgNum.setVisibility(View.GONE);
    }
  }
}
