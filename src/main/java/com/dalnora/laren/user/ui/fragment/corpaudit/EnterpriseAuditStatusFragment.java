/*
 * Shows a company's audit result and lets the user accept the cooperation agreement. newInstance
 * packs three strings into the arguments, and initView reads them back to pick a layout: state "0"
 * hides the agreement block and confirm button, "3" shows them and recolours the progress markers,
 * and any other value leaves the inflated layout unchanged. The checkbox controls whether confirm
 * is enabled. Confirm sends an update through the presenter, whose updateResult callback closes
 * the host activity; the agreement link opens the stored URL in a web fragment.
 */
package com.dalnora.laren.user.ui.fragment.corpaudit;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.SpanBuilder;

import com.dalnora.laren.user.presenter.UpdateCompanyPresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.PhotoInfo;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.Map;

public class EnterpriseAuditStatusFragment extends BaseFragment<UpdateCompanyPresenter> implements UpdateCompanyPresenter.UpdateCompanyView {
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.iv_connect_line)
    ImageView ivConnectLine;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_audit)
    TextView tvAudit;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_hint)
    TextView tvStateHint;
    @BindView(R.id.cb_agreed)
    CheckBox cbAgreed;
    @BindView(R.id.tv_cooperation_agreement)
    TextView tvCooperationAgreement;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_advisory)
    TextView tvAdvisory;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    /**
     * Both start empty and keep that value if there are no arguments; initView overwrites them,
     * and Bundle.getString yields null for a missing key.
     */
    String mCompanyId = "";
    String mAgreementUrl = "";

    /**
     * 通过Fragment传参
     */
    public static EnterpriseAuditStatusFragment newInstance(IFragmentParams<String[]> params) {
        EnterpriseAuditStatusFragment fragment = new EnterpriseAuditStatusFragment();
        // The array must hold at least three items in the order state, company id, agreement URL,
        // or indexing throws ArrayIndexOutOfBoundsException; the bundle keys must match those read
        // in initView.
        String[] arg = params.params;
        Bundle bundle = new Bundle();
        bundle.putString("state", arg[0]);
        bundle.putString("companyId", arg[1]);
        bundle.putString("agreementUrl", arg[2]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_audit_status;
    }

    @Override
    protected void initEvent() {
        // Confirm is enabled exactly while the box is ticked; until the first change, its enabled
        // state comes from the layout.
        cbAgreed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setEnabled(false);
            }
        });
        // LinkMovementMethod is what lets clickable spans in this text receive taps; without it
        // the click listener set below would never fire.
        tvAdvisory.setMovementMethod(LinkMovementMethod.getInstance());
        // The consult-service string is followed by a number that is coloured, clickable (it opens
        // the customer service dialog) and given a white background.
        SpanBuilder spanBuilder = SpanBuilder.create(getString(R.string.consult_customer_service));
        spanBuilder.append("400-0000000");
        spanBuilder.setColor(ContextCompat.getColor(mActivity, R.color.color_00aeef));
        spanBuilder.setClickListener(v -> {
            JumpHelper.showCustomerServiceDialog(mActivity);
        });
        //背景色
        spanBuilder.setStyle(new BackgroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.white)));
        tvAdvisory.setText(spanBuilder.build());
    }

    @Override
    protected void initView() {
        // With no arguments, the fields keep their empty strings and the layout stays as inflated.
        if (getArguments() == null) {
            return;
        }
        String state = getArguments().getString("state");
        mCompanyId = getArguments().getString("companyId");
        mAgreementUrl = getArguments().getString("agreementUrl");
        // In this state, confirm is hidden, so onClick cannot reach the updateCompany call.
        if ("0".equals(state)) {//审核中
            titleBar.setTitle(getString(R.string.submit_result));
            tvStateHint.setVisibility(View.VISIBLE);
            llAgreement.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        } else if ("3".equals(state)) {//已通过
            // The connecting line, the circle behind tvTwo and the tvAudit label switch to the
            // blue resources.
            titleBar.setTitle(getString(R.string.audit_result));
            tvState.setText(getString(R.string.congratulations_approval));
            tvStateHint.setVisibility(View.GONE);
            llAgreement.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            ivConnectLine.setImageResource(R.mipmap.blue_connect_line);
            tvTwo.setBackgroundResource(R.drawable.blue_circle_bg);
            tvAudit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00aeef));
        }
    }

    @Override
    public void uploadPhotoResult(PhotoInfo url) {

    }

    @Override
    public void updateResult(String message) {
        // On success the whole host activity is finished; the message is ignored.
        mActivity.finish();
    }

    @Override
    public UpdateCompanyPresenter createPresenter() {
        return new UpdateCompanyPresenter(this);
    }

    @Override
    @OnClick({R.id.tv_confirm, R.id.tv_cooperation_agreement})
    public void onClick(View v) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener installed by the
        // view binding.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_confirm) {
            // The request sends fixed values isVerify 0 and protocol 1 with the company id taken
            // from the arguments.
            Map<String, Object> params = new HashMap<>();
            params.put("isVerify", 0);
            params.put("protocol", 1);
            params.put("companyId", mCompanyId);
            mvpPresenter.updateCompany(getActivity(), params, "");
        } else if (v.getId() == R.id.tv_cooperation_agreement) {//合作协议
            // The agreement URL is wrapped in a RequestParam for the web fragment; if the argument
            // was missing, it is null.
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams<RequestParam>(new RequestParam(mAgreementUrl)));
        } else {
            // Ids not handled here fall through to BaseFragment's click handling.
            super.onClick(v);
        }
    }
}
