/*
 * Lets the user type a new password twice and submit it. On confirm, the checks run in order: both
 * fields must be filled, each must pass InputValidator.checkPassword, and the two must be equal.
 * Only then does the password go to the presenter. The presenter reports back through
 * setPasswordSuccess, which returns RESULT_OK to the host activity and closes it.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;

import com.dalnora.laren.user.presenter.SetPasswordPresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class SetPasswordFragment extends BaseFragment<SetPasswordPresenter>  implements SetPasswordPresenter.SetPasswordView{


    public static SetPasswordFragment newInstance() {
        return new SetPasswordFragment();
    }

    @BindView(R.id.et_new_pswd)
    EditText etNewPswd;
    @BindView(R.id.et_new_pswd_2)
    EditText etNewPswd2;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    @Override
    protected void initView() {
        titleBar.setTitle("设置登录密码");
        etNewPswd.setTypeface(Typeface.SANS_SERIF);
        etNewPswd2.setTypeface(Typeface.SANS_SERIF);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_back})
    @Override
    public void onClick(View v) {
        // A click that ClickUtils reports as too fast is ignored, so one tap cannot submit twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_confirm) {
            showConfirm();
        } else if (viewId == R.id.iv_back) {
            super.onClick(v);
        }
    }

    //确认密码
    private void showConfirm() {
        String newPassword = etNewPswd.getText().toString();
        String confirmPassword = etNewPswd2.getText().toString();
        // A true result from checkEmptyViews ends the check, and no request is sent.
        if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etNewPswd, etNewPswd2})) {
            return;
        }
        if(!InputValidator.checkPassword(mActivity, newPassword)){
            return;
        }
        // The confirm entry is checked on its own, so a bad second entry is caught even when the
        // first passes.
        if(!InputValidator.checkPassword(mActivity, confirmPassword)){
            return;
        }
        // Mismatched entries show a toast and send nothing; equal ones go to the presenter with
        // the first field's text.
        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show(getString(R.string.more_passwd_not_equal));
        } else {
            mvpPresenter.updateDriverPassword(getActivity(), newPassword);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_password;
    }

    @Override
    public SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity,"设置密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "设置密码");
    }

    @Override
    public void setPasswordSuccess() {
        ToastUtils.show("密码设置成功");
        // RESULT_OK tells the activity that started this screen that the password was set, just
        // before it closes.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
