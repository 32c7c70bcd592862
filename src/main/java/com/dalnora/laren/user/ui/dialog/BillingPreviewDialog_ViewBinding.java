/*
 * Binds a BillingPreviewDialog to its inflated layout. The constructor looks up every row, title,
 * container and separator by id and writes each into the dialog's field of the same name. It also
 * sends taps on the close icon and the commit text to the dialog's onClick. These fields must be
 * set before showBillingInfo runs, as it reads many of them. unbind clears all those fields and
 * both listeners, and throws if called a second time.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class BillingPreviewDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, null afterwards.
     */
    private BillingPreviewDialog target;

    /**
     * The close icon and commit text, kept so unbind can remove their listeners.
     */
    private View viewIvClose;
    private View viewTvCommit;

    public BillingPreviewDialog_ViewBinding(final BillingPreviewDialog target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is fetched once with findRequiredView,
        // then cast to the field type with castView, so one lookup serves both. The description
        // names both uses in any failure message.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // Debounced, so a quick double tap on close reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Typed lookups fail with the quoted description when the id is missing or the view is of
        // another class.
        target.tvBillingTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_billing_type_title, "field 'tvBillingTypeTitle'", TextView.class);
        target.tvBillingType = Utils.findRequiredViewAsType(source, R.id.tv_billing_type, "field 'tvBillingType'", TextView.class);
        // Separator fields are typed as plain View, so no cast is needed.
        target.vBillingLine1 = Utils.findRequiredView(source, R.id.v_billing_line1, "field 'vBillingLine1'");
        target.tvBillingTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_billing_total_title, "field 'tvBillingTotalTitle'", TextView.class);
        target.tvBillingTotal = Utils.findRequiredViewAsType(source, R.id.tv_billing_total, "field 'tvBillingTotal'", TextView.class);
        target.vBillingLine3 = Utils.findRequiredView(source, R.id.v_billing_line3, "field 'vBillingLine3'");
        target.tvBillingTaitouTitle = Utils.findRequiredViewAsType(source, R.id.tv_billing_taitou_title, "field 'tvBillingTaitouTitle'", TextView.class);
        target.tvBillingTaitou = Utils.findRequiredViewAsType(source, R.id.tv_billing_taitou, "field 'tvBillingTaitou'", TextView.class);
        target.llBillingTaitou = Utils.findRequiredViewAsType(source, R.id.ll_billing_taitou, "field 'llBillingTaitou'", LinearLayout.class);
        target.vBillingLine4 = Utils.findRequiredView(source, R.id.v_billing_line4, "field 'vBillingLine4'");
        target.tvBillingContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_billing_content_title, "field 'tvBillingContentTitle'", TextView.class);
        target.tvBillingContent = Utils.findRequiredViewAsType(source, R.id.tv_billing_content, "field 'tvBillingContent'", TextView.class);
        target.vBillingLine5 = Utils.findRequiredView(source, R.id.v_billing_line5, "field 'vBillingLine5'");
        // The contact, phone, address and remark rows bound from here on are the ones
        // showBillingInfo hides when isElectric is false.
        target.tvBillingContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_billing_contact_title, "field 'tvBillingContactTitle'", TextView.class);
        target.tvBillingContact = Utils.findRequiredViewAsType(source, R.id.tv_billing_contact, "field 'tvBillingContact'", TextView.class);
        target.vBillingLineX = Utils.findRequiredView(source, R.id.v_billing_line_x, "field 'vBillingLineX'");
        target.tvBillingContactPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_billing_contact_phone_title, "field 'tvBillingContactPhoneTitle'", TextView.class);
        target.tvBillingContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_billing_contact_phone, "field 'tvBillingContactPhone'", TextView.class);
        target.vBillingLine6 = Utils.findRequiredView(source, R.id.v_billing_line6, "field 'vBillingLine6'");
        target.tvBillingDetailAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_billing_detail_address_title, "field 'tvBillingDetailAddressTitle'", TextView.class);
        target.tvBillingDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_billing_detail_address, "field 'tvBillingDetailAddress'", TextView.class);
        target.llBillingDetailAddress = Utils.findRequiredViewAsType(source, R.id.ll_billing_detail_address, "field 'llBillingDetailAddress'", LinearLayout.class);
        target.vBillingLine7 = Utils.findRequiredView(source, R.id.v_billing_line7, "field 'vBillingLine7'");
        target.tvCustomerRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark_title, "field 'tvCustomerRemarkTitle'", TextView.class);
        target.tvCustomerRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'", TextView.class);
        target.llCustomerRemark = Utils.findRequiredViewAsType(source, R.id.ll_customer_remark, "field 'llCustomerRemark'", LinearLayout.class);
        // The email row and its separator are the ones hidden when isElectric is true.
        target.vBillingLine8 = Utils.findRequiredView(source, R.id.v_billing_line_8, "field 'vBillingLine8'");
        target.tvBillingEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_billing_email_title, "field 'tvBillingEmailTitle'", TextView.class);
        target.tvBillingEmail = Utils.findRequiredViewAsType(source, R.id.tv_billing_email, "field 'tvBillingEmail'", TextView.class);
        target.tvBillingAlert = Utils.findRequiredViewAsType(source, R.id.tv_billing_alert, "field 'tvBillingAlert'", TextView.class);
        // Commit is bound the same way as the close icon: one lookup, a cast, then the listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillingPreviewDialog target = this.target;
        // Guards against a second unbind. The target is read into a local first so the field can
        // be cleared before the views are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set to null so the dialog no longer holds the views.
        target.ivClose = null;
        target.tvBillingTypeTitle = null;
        target.tvBillingType = null;
        target.vBillingLine1 = null;
        target.tvBillingTotalTitle = null;
        target.tvBillingTotal = null;
        target.vBillingLine3 = null;
        target.tvBillingTaitouTitle = null;
        target.tvBillingTaitou = null;
        target.llBillingTaitou = null;
        target.vBillingLine4 = null;
        target.tvBillingContentTitle = null;
        target.tvBillingContent = null;
        target.vBillingLine5 = null;
        target.tvBillingContactTitle = null;
        target.tvBillingContact = null;
        target.vBillingLineX = null;
        target.tvBillingContactPhoneTitle = null;
        target.tvBillingContactPhone = null;
        target.vBillingLine6 = null;
        target.tvBillingDetailAddressTitle = null;
        target.tvBillingDetailAddress = null;
        target.llBillingDetailAddress = null;
        target.vBillingLine7 = null;
        target.tvCustomerRemarkTitle = null;
        target.tvCustomerRemark = null;
        target.llCustomerRemark = null;
        target.vBillingLine8 = null;
        target.tvBillingEmailTitle = null;
        target.tvBillingEmail = null;
        target.tvBillingAlert = null;
        target.tvCommit = null;

        // Removing both listeners drops the views' references to the dialog, and the stored views
        // are then released as well.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
