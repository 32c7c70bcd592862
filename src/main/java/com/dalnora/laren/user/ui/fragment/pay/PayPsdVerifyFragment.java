/*
 * Verifies the user's current payment password before a new one can be set. When the password
 * input view reports a complete entry, the text goes to the presenter's payPsdVerify together with
 * a callback that can bring the soft keyboard back. The fragment answers the InputView callbacks:
 * cleanInputView empties the digits, and payPsdVerifySuccess opens PayPsdSetFragment with the
 * verified password and finishes the host activity. initView and initEvent rely on the three view
 * fields already being bound.
 */
package com.dalnora.laren.user.ui.fragment.pay;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import app.mvp.view.InputView;

import com.dalnora.laren.user.presenter.PayPsdVerifyPresenter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.PayPsdInputView;
import com.telrobex.mode.bean.PayInfo;
import com.tdft.user.R;

public class PayPsdVerifyFragment extends BaseFragment<PayPsdVerifyPresenter> implements InputView {
    public static PayPsdVerifyFragment newInstance() {
        return new PayPsdVerifyFragment();
    }

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar      titleBar;
    @BindView(R.id.tv_top_hint)
    TextView          tvTopHint;
    @BindView(R.id.pp_inputView)
    PayPsdInputView   ppInputView;

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.modify_password));
    }

    @Override
    protected void initEvent() {
        // Resize mode shrinks the window's content area for the soft keyboard instead of letting
        // it cover the input; it is set on the host activity's window, so it holds for the whole
        // activity.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Both focus flags are set before requestFocus so the input view can take focus on a touch
        // screen and receive keystrokes without being tapped.
        ppInputView.setFocusable(true);
        ppInputView.setFocusableInTouchMode(true);
        ppInputView.requestFocus();
        ppInputView.setPasswordListener(new PayPsdInputView.PasswordCompleteListener() {
            @Override
            public void onPasswordComplete(String psd) {
                // The lambda goes to the presenter as a callback; whether and when it runs is up
                // to the presenter.
                mvpPresenter.payPsdVerify(psd, () -> showInput());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paypsd_verify;
    }

    @Override
    public PayPsdVerifyPresenter createPresenter() {
        return new PayPsdVerifyPresenter(this);
    }

    @Override
    public void cleanInputView() {
        ppInputView.clearPassword();
    }

    @Override
    public void payPsdVerifySuccess(String psd) {
        // The verified password travels to PayPsdSetFragment inside PayInfo; finishing the
        // activity afterwards means Back does not return to this verification screen.
        IFragmentParams params = new IFragmentParams(new PayInfo(2, psd));
        FragmentLauncher.startFragment(mActivity, PayPsdSetFragment.class, params);
        mActivity.finish();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Asks the input method to show the keyboard for ppInputView 100 ms later, run on the UI
     * thread through the view's own handler; flag 0 requests no special show behaviour.
     */
    private void showInput() {
        ppInputView.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(ppInputView, 0);
            }
        }, 100);
    }
}
