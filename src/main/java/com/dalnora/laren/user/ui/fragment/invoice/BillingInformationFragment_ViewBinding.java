/*
 * Looks up each view of the invoice form inside the given root view, stores it in the matching
 * field of BillingInformationFragment, and attaches click listeners to four of those views. The
 * constructor does every lookup at once, so each listed id must exist in the inflated layout with
 * a compatible view type, or binding fails on the spot. Every clickable view forwards to the
 * single target.onClick, which must tell the views apart by their id. unbind reverses the work: it
 * clears the fragment's fields, then detaches the listeners, and it may be called only once per
 * binding.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

/**发票填写*/
public class BillingInformationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here; unbind sets this to null, which also marks the
     * binding as cleared so a second unbind call can be detected.
     */
    private BillingInformationFragment target;

    /**
     * Views that received click listeners, kept only so unbind can detach those listeners later;
     * viewBack has no fragment field, so its entry here is the only reference to that view.
     */
    private View viewBillingInfoDesc;
    private View viewLocation;
    private View viewNextStep;
    private View viewBack;

    /**
     * Each required lookup throws an exception whose message uses the description string to name
     * the field or method. A layout missing one of these ids therefore stops binding at the first
     * missing view instead of leaving a null field behind.
     */
    public BillingInformationFragment_ViewBinding(final BillingInformationFragment target, View source) {
        this.target = target;

        View view;
        target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
        target.tvBillingType = Utils.findRequiredViewAsType(source, R.id.tv_billing_type, "field 'tvBillingType'", TextView.class);
        target.rbElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.rb_electronic_invoice, "field 'rbElectronicInvoice'", RadioButton.class);
        target.rbPaperInvoice = Utils.findRequiredViewAsType(source, R.id.rb_paper_invoice, "field 'rbPaperInvoice'", RadioButton.class);
        target.rgBillingType = Utils.findRequiredViewAsType(source, R.id.rg_billing_type, "field 'rgBillingType'", RadioGroup.class);
        target.tvOtherBillingInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_billing_info, "field 'tvOtherBillingInfo'", TextView.class);
        // The description names both the field and onClick because this view serves twice: it is
        // found as a plain View, cast to TextView for the field, and kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.tv_billing_info_desc, "field 'tvBillingInfoDesc' and method 'onClick'");
        target.tvBillingInfoDesc = Utils.castView(view, R.id.tv_billing_info_desc, "field 'tvBillingInfoDesc'", TextView.class);
        viewBillingInfoDesc = view;
        // The debouncing wrapper drops a click that arrives while an earlier one is still being
        // handled, so rapid taps reach onClick once; all four clickable views use the same
        // wrapper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDirection = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
        // Divider fields such as this one are fetched as plain View with no cast, so any view type
        // under that id in the layout is accepted.
        target.vBillingLine = Utils.findRequiredView(source, R.id.v_billing_line, "field 'vBillingLine'");
        target.tvTaxIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_identification_number, "field 'tvTaxIdentificationNumber'", TextView.class);
        target.etTaxIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_identification_number, "field 'etTaxIdentificationNumber'", EditText.class);
        target.vBillingLine6 = Utils.findRequiredView(source, R.id.v_billing_line6, "field 'vBillingLine6'");
        target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
        target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", EditText.class);
        target.etBillingTaitou = Utils.findRequiredViewAsType(source, R.id.et_billing_taitou, "field 'etBillingTaitou'", EditText.class);
        target.etBillingEmail = Utils.findRequiredViewAsType(source, R.id.et_billing_email, "field 'etBillingEmail'", EditText.class);
        target.tvBillingContent = Utils.findRequiredViewAsType(source, R.id.tv_billing_content, "field 'tvBillingContent'", TextView.class);
        target.vBillingLine7 = Utils.findRequiredView(source, R.id.v_billing_line7, "field 'vBillingLine7'");
        target.tvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tvRegisterPhone'", TextView.class);
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.vBillingLine8 = Utils.findRequiredView(source, R.id.v_billing_line8, "field 'vBillingLine8'");
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.vBillingLine9 = Utils.findRequiredView(source, R.id.v_billing_line9, "field 'vBillingLine9'");
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
        target.vBillingLine10 = Utils.findRequiredView(source, R.id.v_billing_line10, "field 'vBillingLine10'");
        target.tvConstactName = Utils.findRequiredViewAsType(source, R.id.tv_constact_name, "field 'tvConstactName'", TextView.class);
        target.etInputConstactName = Utils.findRequiredViewAsType(source, R.id.et_input_constact_name, "field 'etInputConstactName'", EditText.class);
        target.vBillingLine11 = Utils.findRequiredView(source, R.id.v_billing_line11, "field 'vBillingLine11'");
        target.tvConstactPhone = Utils.findRequiredViewAsType(source, R.id.tv_constact_phone, "field 'tvConstactPhone'", TextView.class);
        target.etInputConstactPhone = Utils.findRequiredViewAsType(source, R.id.et_input_constact_phone, "field 'etInputConstactPhone'", EditText.class);
        target.vBillingLine12 = Utils.findRequiredView(source, R.id.v_billing_line12, "field 'vBillingLine12'");
        // This id comes from the com.telrobex R class rather than com.tdft.user's, so the layout must
        // use that module's id for this view.
        target.tvLocation = Utils.findRequiredViewAsType(source, com.telrobex.R.id.tv_location, "field 'tvLocation'", TextView.class);
        // Although named like an input, etLocation is cast to TextView and given a click listener,
        // so taps on it go to onClick. The cast also accepts an EditText, which is a TextView
        // subclass.
        view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation' and method 'onClick'");
        target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", TextView.class);
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vBillingLine13 = Utils.findRequiredView(source, R.id.v_billing_line13, "field 'vBillingLine13'");
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
        target.vBillingLine14 = Utils.findRequiredView(source, R.id.v_billing_line14, "field 'vBillingLine14'");
        target.tvClientRemark = Utils.findRequiredViewAsType(source, R.id.tv_client_remark, "field 'tvClientRemark'", TextView.class);
        target.etClientRemark = Utils.findRequiredViewAsType(source, R.id.et_client_remark, "field 'etClientRemark'", EditText.class);
        target.tvRemaningChar = Utils.findRequiredViewAsType(source, R.id.tv_remaning_char, "field 'tvRemaningChar'", TextView.class);
        target.rlPaperInvoice = Utils.findRequiredViewAsType(source, R.id.rl_paper_invoice, "field 'rlPaperInvoice'", RelativeLayout.class);
        target.tvEMail = Utils.findRequiredViewAsType(source, R.id.tv_e_mail, "field 'tvEMail'", TextView.class);
        target.rlEMail = Utils.findRequiredViewAsType(source, R.id.rl_e_mail, "field 'rlEMail'", RelativeLayout.class);
        target.rlPaperInvoiceAdditional = Utils.findRequiredViewAsType(source, R.id.rl_paper_invoice_additional, "field 'rlPaperInvoiceAdditional'", RelativeLayout.class);
        target.tvBillingPrice = Utils.findRequiredViewAsType(source, R.id.tv_billing_price, "field 'tvBillingPrice'", TextView.class);
        // The next-step view is both a fragment field and a click source routed to onClick.
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow is bound only for its click and gets no fragment field. viewBack is
        // therefore the sole reference that unbind uses to detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local first, so a second call finds null and throws instead of
        // clearing an already cleared fragment.
        BillingInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view tree, so
        // fragment code that runs after unbind sees null rather than stale views.
        target.mtbTitleBar = null;
        target.tvBillingType = null;
        target.rbElectronicInvoice = null;
        target.rbPaperInvoice = null;
        target.rgBillingType = null;
        target.tvOtherBillingInfo = null;
        target.tvBillingInfoDesc = null;
        target.ivDirection = null;
        target.vBillingLine = null;
        target.tvTaxIdentificationNumber = null;
        target.etTaxIdentificationNumber = null;
        target.vBillingLine6 = null;
        target.tvRegisterAddress = null;
        target.etRegisterAddress = null;
        target.etBillingTaitou = null;
        target.etBillingEmail = null;
        target.tvBillingContent = null;
        target.vBillingLine7 = null;
        target.tvRegisterPhone = null;
        target.etRegisterPhone = null;
        target.vBillingLine8 = null;
        target.tvBank = null;
        target.etBank = null;
        target.vBillingLine9 = null;
        target.tvBankAccount = null;
        target.etBankAccount = null;
        target.vBillingLine10 = null;
        target.tvConstactName = null;
        target.etInputConstactName = null;
        target.vBillingLine11 = null;
        target.tvConstactPhone = null;
        target.etInputConstactPhone = null;
        target.vBillingLine12 = null;
        target.tvLocation = null;
        target.etLocation = null;
        target.vBillingLine13 = null;
        target.tvDetailAddress = null;
        target.etDetailAddress = null;
        target.vBillingLine14 = null;
        target.tvClientRemark = null;
        target.etClientRemark = null;
        target.tvRemaningChar = null;
        target.rlPaperInvoice = null;
        target.tvEMail = null;
        target.rlEMail = null;
        target.rlPaperInvoiceAdditional = null;
        target.tvBillingPrice = null;
        target.tvNextStep = null;

        // Listeners are detached after the fields are cleared. Without this step the views would
        // keep the anonymous listeners alive, and those listeners hold the fragment through
        // target.
        viewBillingInfoDesc.setOnClickListener(null);
        viewBillingInfoDesc = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
