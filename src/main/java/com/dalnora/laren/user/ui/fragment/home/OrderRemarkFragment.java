/*
 * Shows an edit box for an order remark and returns the checked, trimmed text to the calling
 * activity. The starting text comes from the "remark" argument set by newInstance. The OK button
 * validates the input, hides the keyboard, puts the result under the same "remark" key and
 * finishes the activity.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.VehicleView;

import com.dalnora.laren.user.presenter.OrderRemarkPresenter;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class OrderRemarkFragment extends BaseFragment<OrderRemarkPresenter> implements VehicleView {
  @BindView(R.id.title_view)
  MulaTitleBar titleBar;

  @BindView(R.id.et_remark)
  EditText etRemark;

  @Override
  protected void initView() {
    titleBar.setTitle(getString(R.string.reservation_notes));
    // A missing bundle or an empty remark leaves the box empty. newInstance stores params.params,
    // which may be null.
    if (getArguments() != null){
      String remark = getArguments().getString("remark");
      if (!TextUtils.isEmpty(remark)){
        etRemark.setText(remark);
        try {
          // Moves the cursor to the end of the restored text. If this call throws, the error is
          // printed and the text stays as set.
          etRemark.setSelection(remark.length());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  @OnClick(R.id.tv_ok)
  public void onClick(View v) {
    // Repeated taps within ClickUtils' interval are ignored, so the result is not sent twice.
    if (ClickUtils.isFastClick()){
      return;
    }
    if (v.getId() == R.id.tv_ok){
      String before = etRemark.getText().toString();
      String after = etRemark.getText().toString().trim();
      // Rejects text made only of whitespace: "   " trims to "", so a warning is shown. Fully
      // empty input passes this check and returns an empty remark.
      if (!TextUtils.isEmpty(before) && TextUtils.isEmpty(after)){
        ToastUtils.show(getString(R.string.please_input_remark));
        return;
      } else if (InputValidator.isLengthExceeded(etRemark.getText().toString(), 60)){
        ToastUtils.show(getString(R.string.personal_max_msg));
        return;
      } else if (InputValidator.hasInvalidChar(etRemark.getText().toString())){
        ToastUtils.show(getString(com.telrobex.base.R.string.not_input_emoji));
        return;
      }
      StatusBarUtils.hideKeyboard(getActivity(), etRemark);
      Intent intent = new Intent();
      // Only the trimmed text is returned, so "  a " comes back as "a".
      intent.putExtra("remark", etRemark.getText().toString().trim());
      mActivity.setResult(Activity.RESULT_OK, intent);
      mActivity.finish();
    } else {
      super.onClick(v);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Hides the soft keyboard whenever the fragment stops, not only after OK.
    InputMethodManager imm=(InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(etRemark.getWindowToken(), 0);
  }

  @Override
  public OrderRemarkPresenter createPresenter() {
    return new OrderRemarkPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.zlr_fragment_order_remark;
  }

  public static OrderRemarkFragment newInstance(IFragmentParams params){
    OrderRemarkFragment fragment = new OrderRemarkFragment();
    Bundle bundle = new Bundle();
    // The cast requires params.params to be a String or null; any other type throws
    // ClassCastException.
    bundle.putString("remark", (String) params.params);
    fragment.setArguments(bundle);
    return fragment;
  }
}
