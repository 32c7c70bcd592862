/*
 * Collects a phone number and area code and asks the presenter to check that number as a
 * shareholder of the signed-in user's company. initData reads the company id from the user's home
 * data. The confirm button is enabled only while the phone field holds text. The area code is
 * picked on a country-code screen, and its result comes back through onActivityResult. When the
 * presenter reports success through addSuccess, an update event is posted and the host activity is
 * closed.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.presenter.AddStockholderPresenter;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CountryCodeFragment;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AddStockholderFragment  extends BaseFragment<AddStockholderPresenter> implements
    AddStockholderPresenter.AddStockholderView {

  /**
   * Request code that ties the country-code screen launch to its result in onActivityResult.
   */
  private static final int REQUEST_CHOOSE = 1001;

  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R.id.tv_area_code)
  TextView tvAreaCode;
  @BindView(R.id.et_phone)
  EditText etPhone;

  /**
   * Stays null when the user's home data has no member company.
   */
  private String companyId;

  public static AddStockholderFragment newInstance() {
    return new AddStockholderFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_add_stockholder;
  }

  @Override
  protected void initData() {
    CompanyInfo companyInfo = UserManager.getUserHome().getCompanyInfo().getPubMemberCompanyDto();
    if (null != companyInfo){
      companyId = companyInfo.getCompanyId();
    }
  }

  @Override
  protected void initEvent() {
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Empty text, including a field cleared by the user, disables confirm, and any character
        // enables it again.
        if (TextUtils.isEmpty(s)){
          tvConfirm.setEnabled(false);
        }else {
          tvConfirm.setEnabled(true);
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The picked code arrives in the countryNumber extra and replaces the area code shown on
    // screen.
    if (requestCode == REQUEST_CHOOSE && resultCode == Activity.RESULT_OK) {
      String result = data.getExtras().getString("countryNumber");
      tvAreaCode.setText(result);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  @OnClick({R.id.tv_confirm, R.id.rl_area_code})
  public void onClick(View view) {
    // Clicks that ClickUtils.isFastClick flags are dropped before any branch runs.
    if (ClickUtils.isFastClick()) {
      return;
    }
    if (view.getId() == R.id.tv_confirm) {
      // The handler stops here when the phone field is empty, and on the next step when the number
      // fails the check against the shown area code.
      if (InputValidator.checkEmptyViews(mActivity, etPhone)) {
        return;
      }
      if (!InputValidator.checkPhone(mActivity, etPhone.getText().toString(),
          tvAreaCode.getText().toString())) {
        return;
      }
      // The request fixes isVerify to "0" and passes the shown area code through removePlusPrefix
      // before sending it.
      Map<String, String> params = new HashMap<>();
      params.put("isVerify","0");
      params.put("areaCode", InputValidator.removePlusPrefix(tvAreaCode.getText().toString()));
      params.put("phone",etPhone.getText().toString());
      params.put("companyId",companyId);
      mvpPresenter.checkShareholder(params);
    } else if (view.getId() == R.id.rl_area_code) {
      FragmentLauncher.startFragmentForResult(mActivity, CountryCodeFragment.class, null,
          REQUEST_CHOOSE);
    }else {
      // Any other bound id falls back to the base fragment's click handling.
      super.onClick(view);
    }
  }


  @Override
  public AddStockholderPresenter createPresenter() {
    return new AddStockholderPresenter(this);
  }

  @Override
  public void addSuccess() {
    // The update event is posted before finish, for subscribers to UPDATE_STOCKHOLDER_LIST.
    EventBus.getDefault().post(new EventMessage(EventType.UPDATE_STOCKHOLDER_LIST));
    mActivity.finish();
  }
}
