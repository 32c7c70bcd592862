/*
 * Lets a shareholder send an appeal text for the current user's company. initData takes the
 * company id from the user's stored home data and the shareholder id from the arguments. A submit
 * click checks the text field and passes both ids and the text to the presenter. The presenter
 * calls appealResult back, which shows a confirmation dialog.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnora.laren.user.presenter.StockholderAppealPresenter;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.CompanyInfo;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.Map;

public class StockholderAppealFragment extends BaseFragment<StockholderAppealPresenter> implements StockholderAppealPresenter.AppealView {
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  /**
   * Both ids start empty and stay empty if initData returns early, so a submit then sends empty
   * strings.
   */
  private String mCompanyId = "";
  private String shareholderId = "";

  public static StockholderAppealFragment newInstance(IFragmentParams<String> params) {
    StockholderAppealFragment fragment = new StockholderAppealFragment();
    Bundle args = new Bundle();
    args.putString("shareholderId",params.params);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void appealResult() {
    new MessageDialog(getActivity())
        .setTitleText(getString(R.string.submit_success))
        .setContent("北辰客服将会在 1-7个工作日内与您联系")
        .setSingleButton()
        .setCallback((MessageDialog.ResultCallback<Boolean>) confirmed -> {
          // Only a confirmed result finishes the host activity; any other result leaves the screen
          // open.
          if (confirmed) {
            mActivity.finish();
          }
        })
        .show();
  }

  @Override protected void initData() {
    // With no company record, initData returns before the shareholder id is read, so both ids stay
    // "".
    CompanyInfo pubMemberCompanyDto = UserManager.getUserHome().getCompanyInfo().getPubMemberCompanyDto();
    if (pubMemberCompanyDto == null) {
      return;
    }
    mCompanyId = pubMemberCompanyDto.getCompanyId();
    if (getArguments() != null) {
      shareholderId = getArguments().getString("shareholderId");
    }
  }

  @Override protected void initEvent() {
    tvSubmit.setOnClickListener(v -> {
      // Nothing is sent when the empty-field check on etContent returns true.
      if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etContent})){
        return;
      }
      Map<String, Object> params = new HashMap<>();
      // isVerify is always sent as 0, together with the two ids and the typed text.
      params.put("isVerify",0);
      params.put("companyId",mCompanyId);
      params.put("shareholderId",shareholderId);
      params.put("feedbackContent",etContent.getText().toString());
      mvpPresenter.shareholderAppeal(params);
    });

    etContent.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // The button is enabled only while the field holds text. Before the first edit it keeps
        // whatever state the layout gives it.
        if (TextUtils.isEmpty(s.toString())){
          tvSubmit.setEnabled(false);
        } else {
          tvSubmit.setEnabled(true);
        }
      }
    });

  }

  @Override public StockholderAppealPresenter createPresenter() {
    return new StockholderAppealPresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.layout_stock_holder_appeal;
  }
}
