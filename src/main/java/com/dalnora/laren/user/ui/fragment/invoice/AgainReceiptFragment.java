/*
 * Lets the user resend a receipt to an email address. initData prefills the email from the
 * fragment arguments. A submit tap validates the address and hands the invoice number and email to
 * the presenter. againSendResult reports success, broadcasts an event and closes the host
 * activity. Both argument values come from newInstance.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ResendCodeView;

import com.dalnora.laren.user.presenter.AgainReceiptPresenter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;
import com.tdft.user.R2;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AgainReceiptFragment extends BaseFragment<AgainReceiptPresenter> implements ResendCodeView {
    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R2.id.et_email)
    EditText etEmail;
    //开票单号
    private String mInvoiceNo;
    //邮件地址
    private String mEmail;

    @Override
    protected void initData() {
        mInvoiceNo = getArguments().getString("invoiceNo");
        mEmail = getArguments().getString("email");
        etEmail.setText(mEmail);
        // Places the cursor after the prefilled address so typing appends to it instead of
        // starting at the front.
        etEmail.setSelection(etEmail.getText().toString().length());
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.receipt_detail));
    }

    @Override
    @OnClick({R2.id.tv_submit})
    public void onClick(View v) {
        // The whole handler, including the fallback to super.onClick, is skipped while ClickUtils
        // reports a fast click.
        if (!ClickUtils.isFastClick()) {
            int i = v.getId();
            if (i == R.id.tv_submit) {//提交
                // A true result from the empty check ends the submit before the format check runs.
                if (InputValidator.checkEmptyViews(mActivity, new EditText[]{etEmail})) {
                    return;
                }
                if(!PriceFormatter.isEmail(etEmail.getText().toString())){
                    ToastUtils.show(getString(R.string.email_format_error));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("invoiceNo", mInvoiceNo);
                // Sends the edited field text, not the prefilled mEmail, so any change the user
                // made is what the presenter receives.
                map.put("email", etEmail.getText().toString());
                mvpPresenter.againSendReceipt(getActivity(),map);
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public AgainReceiptPresenter createPresenter() {
        return new AgainReceiptPresenter(this);
    }

    /**
     * 重新发送回执成功
     */
    @Override
    public void againSendResult() {
        ToastUtils.show(getString(R.string.submit_success));
        // Listeners on the default EventBus can react to RE_OPEN_RECEIPT before this activity
        // finishes.
        EventBus.getDefault().post(new EventMessage(EventType.RE_OPEN_RECEIPT));
        getActivity().finish();
    }

    public static AgainReceiptFragment newInstance(IFragmentParams<String[]> params) {
        AgainReceiptFragment fragment = new AgainReceiptFragment();
        String[] values = params.params;
        Bundle bundle = new Bundle();
        // values must hold at least two entries: index 0 is the invoice number and index 1 the
        // email.
        bundle.putString("invoiceNo", values[0]);
        bundle.putString("email", values[1]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_again_receipt;
    }
}
