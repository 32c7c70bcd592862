/*
 * A centered dialog that shows invoice details from a string map for the user to check before
 * submitting. The constructor sizes the window and calls showBillingInfo. That method hides one
 * group of rows depending on the isElectric flag and fills every text row from fixed map keys
 * through getInfoText. Closing just dismisses; committing hands the same map back to the listener
 * and then dismisses.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.base.dialog.IDialog;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.HashMap;

public class BillingPreviewDialog extends IDialog implements View.OnClickListener {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_billing_type_title)
    TextView tvBillingTypeTitle;
    @BindView(R2.id.tv_billing_type)
    TextView tvBillingType;
    @BindView(R2.id.v_billing_line1)
    View vBillingLine1;
    @BindView(R2.id.tv_billing_total_title)
    TextView tvBillingTotalTitle;
    @BindView(R2.id.tv_billing_total)
    TextView tvBillingTotal;
    @BindView(R2.id.v_billing_line3)
    View vBillingLine3;
    @BindView(R2.id.tv_billing_taitou_title)
    TextView tvBillingTaitouTitle;
    @BindView(R2.id.tv_billing_taitou)
    TextView tvBillingTaitou;
    @BindView(R2.id.ll_billing_taitou)
    LinearLayout llBillingTaitou;
    @BindView(R2.id.v_billing_line4)
    View vBillingLine4;
    @BindView(R2.id.tv_billing_content_title)
    TextView tvBillingContentTitle;
    @BindView(R2.id.tv_billing_content)
    TextView tvBillingContent;
    @BindView(R2.id.v_billing_line5)
    View vBillingLine5;
    @BindView(R2.id.tv_customer_remark_title)
    TextView tvCustomerRemarkTitle;
    @BindView(R2.id.tv_customer_remark)
    TextView tvCustomerRemark;
    @BindView(R2.id.ll_customer_remark)
    LinearLayout llCustomerRemark;
    @BindView(R2.id.v_billing_line_8)
    View vBillingLine8;
    @BindView(R2.id.tv_billing_email_title)
    TextView tvBillingEmailTitle;
    @BindView(R2.id.tv_billing_email)
    TextView tvBillingEmail;
    @BindView(R2.id.v_billing_line6)
    View vBillingLine6;
    @BindView(R2.id.ll_billing_detail_address)
    LinearLayout llBillingDetailAddress;
    @BindView(R2.id.tv_billing_alert)
    TextView tvBillingAlert;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;
    @BindView(R2.id.tv_billing_detail_address_title)
    TextView tvBillingDetailAddressTitle;
    @BindView(R2.id.tv_billing_detail_address)
    TextView tvBillingDetailAddress;
    @BindView(R2.id.v_billing_line7)
    View vBillingLine7;
    @BindView(R2.id.tv_billing_contact_phone_title)
    TextView tvBillingContactPhoneTitle;
    @BindView(R2.id.tv_billing_contact_phone)
    TextView tvBillingContactPhone;
    @BindView(R2.id.v_billing_line_x)
    View vBillingLineX;
    @BindView(R2.id.tv_billing_contact_title)
    TextView tvBillingContactTitle;
    @BindView(R2.id.tv_billing_contact)
    TextView tvBillingContact;

    /**
     * Set by showBillingInfo and read by getInfoText and the submit handler. The map passed in is
     * stored as is, not copied.
     */
    private HashMap<String, String> billingInfo;
    private OnSubmitListener submitListener;



    public BillingPreviewDialog(FragmentActivity activity, boolean isElectric, HashMap<String, String> billingInfo, OnSubmitListener listener) {
        super(activity, R.layout.zlr_billing_info_layout);
        this.submitListener = listener;

        // Touches outside the window do not dismiss it.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            getWindow().getAttributes().gravity = Gravity.CENTER;
            // Width is six sevenths and height four fifths of the screen, using integer division;
            // a 1080 by 1920 screen gives 925 by 1536.
            getWindow().getAttributes().width = ScreenUtils.getScreenWidth() * 6 / 7;
            getWindow().getAttributes().height = ScreenUtils.getScreenHeight() * 4 / 5;
        }
        showBillingInfo(billingInfo, isElectric);
    }

    /**
     * Views are only hidden here, never made visible, so calling this again with the other flag
     * keeps the rows hidden by an earlier call.
     */
    public void showBillingInfo(HashMap<String, String> info, boolean isElectric) {
        this.billingInfo = info;
        // A true flag hides only the email row and its separator. False hides the remark, detail
        // address, contact phone and contact rows and their separators.
        if (isElectric) {
            tvBillingEmail.setVisibility(View.GONE);
            tvBillingEmailTitle.setVisibility(View.GONE);
            vBillingLine8.setVisibility(View.GONE);
        } else {
            llCustomerRemark.setVisibility(View.GONE);
            tvCustomerRemarkTitle.setVisibility(View.GONE);
            vBillingLine7.setVisibility(View.GONE);
            llBillingDetailAddress.setVisibility(View.GONE);
            tvBillingDetailAddress.setVisibility(View.GONE);
            tvBillingDetailAddressTitle.setVisibility(View.GONE);
            vBillingLine6.setVisibility(View.GONE);
            tvBillingContactPhone.setVisibility(View.GONE);
            tvBillingContactPhoneTitle.setVisibility(View.GONE);
            vBillingLineX.setVisibility(View.GONE);
            tvBillingContact.setVisibility(View.GONE);
            tvBillingContactTitle.setVisibility(View.GONE);
        }

        // All rows are filled even when hidden, and absent keys show as empty text.
        tvBillingType.setText(getInfoText("showInvoiceType"));
        // The amount is shown as given with the 元 suffix; a missing amount shows only the suffix.
        tvBillingTotal.setText(getInfoText("invoicePrice") + "元");
        tvBillingTaitou.setText(getInfoText("invoiceRise"));
        tvBillingContent.setText(getInfoText("invoiceCont"));
        tvBillingEmail.setText(getInfoText("email"));
        tvBillingContact.setText(getInfoText("contact"));
        tvBillingContactPhone.setText(getInfoText("contactPhone"));
        tvBillingDetailAddress.setText(getInfoText("showDetailAddress"));
        tvCustomerRemark.setText(getInfoText("remark"));
    }

    public interface OnSubmitListener {
        void onSubmit(HashMap<String, String> billingInfo);
    }

    @OnClick({R2.id.iv_close, R2.id.tv_commit})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_commit) {
            // The listener is optional, and the dialog dismisses either way.
            if (submitListener != null) submitListener.onSubmit(billingInfo);
            dismiss();
        }
    }

    private String getInfoText(String key) {
        // A missing key and a null value both yield an empty string.
        if (billingInfo.get(key) == null) return "";
        return billingInfo.get(key).toString();
    }
}
