/*
 * Collects a new payment password twice and submits it once both entries match. The first complete
 * entry is stored and the input is cleared. The second entry either enables Confirm or, on a
 * mismatch, resets the page through recoverPageUI. The source type in the PayInfo argument picks
 * the title and decides which presenter call and request fields Confirm sends. Presenter callbacks
 * then notify other screens over EventBus, update LocalStorage and finish the activity, or reset
 * the page on failure.
 */
package com.dalnora.laren.user.ui.fragment.pay;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.PayPasswordSetView;
import app.common.helper.LocalStorage;

import com.dalnora.laren.user.presenter.PayPsdSetPresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.PayPsdInputView;
import com.telrobex.mode.bean.PayInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * @func 支付密码设置页面
 */
public class PayPsdSetFragment extends BaseFragment<PayPsdSetPresenter> implements PayPasswordSetView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.pp_inputView)
    PayPsdInputView ppInputView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_psd_inconformity)
    TextView tvPsdInconformity;

    //上送接口所需参数
    private PayInfo mPsdSetParams;
    //第一输入密码 vs 确认密码
    private boolean firstSet = true;
    //第一步输入密码
    private String firstPsd;
    //来源：1=设置，2=修改，4=忘记
    private int mFromType;
    //上送添加支付宝
    private boolean isAddAlipay;

    @Override
    public PayPsdSetPresenter createPresenter() {
        return new PayPsdSetPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paypsd_set;
    }

    /**
     * initData reads the PayInfo back from the "psdSetParams" argument, so the fragment depends on
     * being created with it.
     */
    public static PayPsdSetFragment newInstance(IFragmentParams<PayInfo> params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("psdSetParams", params.params);
        PayPsdSetFragment fragment = new PayPsdSetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        mPsdSetParams = (PayInfo) getArguments().getSerializable("psdSetParams");
        // Only source type 1 reads isAddAlipay from PayInfo; for every other type it keeps its
        // default of false.
        mFromType = mPsdSetParams.getFromType();
        //支付密码管理、添加支付宝支付
        if (mFromType == 1) {
            titleBar.setTitle(getString(R.string.set_pay_psd));
            isAddAlipay = mPsdSetParams.getIsAddAlipay();
        } else if (mFromType == 2) {
            //修改支付密码
            titleBar.setTitle(getString(R.string.modify_pay_psd));
        } else if (mFromType == 4) {
            titleBar.setTitle(getString(R.string.forget_pay_psd));
        }
    }


    @Override
    protected void initEvent() {
        // Resize mode keeps the password input and Confirm reachable above the soft keyboard.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ppInputView.setFocusable(true);
        ppInputView.setFocusableInTouchMode(true);
        // Focus is requested so typing goes into the password view at once.
        ppInputView.requestFocus();

        // The back arrow and the system back both go through showExitHintDiglog instead of leaving
        // directly.
        titleBar.getBackImage().setOnClickListener((v)->{
            mvpPresenter.showExitHintDiglog(mActivity, mFromType);
        });
        ppInputView.setPasswordListener(new PayPsdInputView.PasswordChangeListener() {
            @Override
            public void onPasswordChanged(String s) {
                // During the second entry, any edit that no longer equals the first password
                // disables Confirm again, so the two entries must match at the moment Confirm is
                // clicked.
                if (!firstSet && !firstPsd.equals(s)) {
                    //重新设置“确认”按钮不可用
                    tvConfirm.setEnabled(false);
                }
            }

            @Override
            public void onPasswordComplete(String s) {
                psdInputFinished(s);
            }
        });
    }


    @Override
    protected void initView() {
        tvTopHint.setText(getString(R.string.paypsd_set_hint1));
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press and leaves the exit decision to the dialog.
        mvpPresenter.showExitHintDiglog(mActivity, mFromType);
        return true;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        if ( ClickUtils.isFastClick() ){
            return;
        }
        if (view.getId() == R.id.tv_confirm) {
            submitPayPsdSet();
        }
    }

    @Override
    public void payPsdSetFailure() {
        //页面恢复到第一次输入密码的状态
        recoverPageUI(1);
    }

    @Override
    public void payPsdSetSuccess() {
        //第一次设置支付密码成功
        if (mFromType == 1) {
            //通知PayManageFragment隐藏设置支付密码界面
            EventBus.getDefault().post(new EventMessage(EventType.FIRST_PAYPSD_SUCCESS));
            LocalStorage.setPayPsdChecked(true);
        }
        // Checked apart from the type, but only type 1 can set isAddAlipay; the first password
        // travels with the event.
        if (isAddAlipay) {
            //第一次设置支付密码成功、添加支付宝
            EventBus.getDefault().post(new EventMessage(firstPsd, EventType.SUBMIT_ADD_ALIPAY));
        }
        getActivity().finish();
    }

    @Override
    public void payPsdUpdateSuccess() {
        ToastUtils.show(getString(R.string.modify_pay_psd_success));
        getActivity().finish();
    }


    /**
     * 密码输入完成
     */
    private void psdInputFinished(String s) {
        // firstSet switches between the two entries. For example, typing 123456 stores it and
        // clears the view. Typing 123456 again enables Confirm, while typing 654321 resets to the
        // first entry and shows the mismatch hint.
        if (firstSet) {
            firstPsd = s;
            firstSet = false;
            ppInputView.clearPassword();
            //设置“确认”按钮不可用
            tvConfirm.setEnabled(false);
            tvConfirm.setVisibility(View.VISIBLE);
            tvPsdInconformity.setVisibility(View.INVISIBLE);
            tvTopHint.setText(getString(R.string.paypsd_set_hint2));
        } else {
            if (firstPsd.equals(s)) {
                tvConfirm.setEnabled(true);
            } else {
                //两次输入不一致，页面恢复到第一次输入
                recoverPageUI(1);
            }
        }

    }

    /**
     * Builds the request from the source type. Type 1 sends type 1 and the password. Type 2 sends
     * the old password from PayInfo together with the new one. Type 4 sends type 2 with the code
     * and phone from identity verification. Any other type sends nothing.
     */
    private void submitPayPsdSet() {
        Map<String, Object> map = new HashMap<>();
        //支付密码管理界面
        if (mFromType == 1) {
            map.put("type", 1);
            map.put("password", firstPsd);
            mvpPresenter.payPsdSet(map);
        } else if (mFromType == 2) {
            //修改支付密码
            map.put("password", mPsdSetParams.getPassword());
            map.put("newPassword", firstPsd);
            mvpPresenter.psdSetUpdate(this, map);
        } else if (mFromType == 4) {
            //忘记支付密码，身份校验页面跳转而来
            map.put("type", 2);
            map.put("code", mPsdSetParams.getCheckCode());
            map.put("phone", mPsdSetParams.getPhoneNo());
            map.put("password", firstPsd);
            mvpPresenter.payPsdSet(map);
        }
    }

    /**
     * Returns to the first-entry state. A type of 1 shows the mismatch text; any other value hides
     * it with INVISIBLE, so it still takes up its space in the layout.
     */
    public void recoverPageUI(int type) {
        firstPsd = "";
        firstSet = true;
        ppInputView.clearPassword();
        tvConfirm.setEnabled(false);
        tvConfirm.setVisibility(View.GONE);
        tvTopHint.setText(getString(R.string.paypsd_set_hint1));
        if (type == 1) {
            tvPsdInconformity.setVisibility(View.VISIBLE);
        } else {
            tvPsdInconformity.setVisibility(View.INVISIBLE);
        }
    }
}
