/*
 * Shows one invoice record read from the fragment arguments and lets the user request it again.
 * initData reads the serialized record under the "receiptDetail" key and fills the text views. For
 * type 1 it shows the consignee block; for any other type it shows the email block. The again
 * button launches AgainReceiptFragment with the invoice number and, for records other than type 1,
 * the email. An event bus subscriber closes the hosting activity when a re-open event arrives.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.BalanceView;

import com.dalnora.laren.user.presenter.ReceiptDetailPresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.utils.date.DateFormatUtil;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.BillInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.mode.order.InvoiceStatus;
import com.telrobex.mode.order.ReceiptDetail;
import com.tdft.user.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ReceiptDetailFragment extends BaseFragment<ReceiptDetailPresenter> implements BalanceView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_receipt_title)
    TextView tvReceiptTitle;
    @BindView(R.id.tv_receipt_content)
    TextView tvReceiptContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_receipt_again)
    TextView tvReceiptAgain;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_consignee_info)
    LinearLayout llConsigneeInfo;
    /**
     * Set in initData and read again in onClick, so a click handled before initData has run would
     * find it unset.
     */
    private ReceiptDetail mReceipt;

    public static ReceiptDetailFragment newInstance() {
        return new ReceiptDetailFragment();
    }

    /**
     * Stores parms.params under the "receiptDetail" key that initData reads back.
     */
    public static ReceiptDetailFragment newInstance(IFragmentParams<BillInfo> parms) {
        Bundle args = new Bundle();
        args.putSerializable("receiptDetail", parms.params);
        ReceiptDetailFragment fragment = new ReceiptDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ReceiptDetailPresenter createPresenter() {
        return new ReceiptDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receipt_detail;
    }

    /**
     * Delivered on the main thread, so finishing the activity here happens on the UI thread; event
     * types other than RE_OPEN_RECEIPT are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage event) {
        EventType type = event.getEventType();
        switch (type) {
            case RE_OPEN_RECEIPT:
                getActivity().finish();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // The record must have been put into the arguments by newInstance(IFragmentParams).
        mReceipt = (ReceiptDetail) getArguments().getSerializable("receiptDetail");
        tvTime.setText(DateFormatUtil.format(mReceipt.getCreateDate()));
        tvReceiptTitle.setText(mReceipt.getInvoiceRise());
        tvReceiptContent.setText(mReceipt.getInvoiceCont());
        // Type 1 is treated as paper. The address line joins area and address with no separator:
        // area "A" and address "B" show as "AB".
        if (1 == mReceipt.getInvoiceType()) {
            tvType.setText(R.string.paper_invoice);
            tvContact.setText(mReceipt.getContact());
            tvContactNumber.setText(mReceipt.getContactPhone());
            tvAddress.setText(mReceipt.getArea() + mReceipt.getAddress());
            llEmail.setVisibility(View.GONE);
            llConsigneeInfo.setVisibility(View.VISIBLE);
        } else {
            // Every type other than 1 is shown as electronic, with the consignee block hidden and
            // the email row shown.
            tvType.setText(R.string.electron_invoice);
            llEmail.setVisibility(View.VISIBLE);
            llConsigneeInfo.setVisibility(View.GONE);
        }
        // Shows the price's string form followed by the currency unit string.
        tvTotalAmount.setText(mReceipt.getInvoicePrice() + getString(R.string.yuan));
        InvoiceStatus status = mReceipt.getInvoiceStatus();
        // Status is compared by reference against four known constants; null or any other value
        // leaves the status text empty.
        if (status == InvoiceStatus.waitOpen) {
            tvStatus.setText(R.string.wait_open);
        } else if (status == InvoiceStatus.waitSend) {
            tvStatus.setText(R.string.wait_send);
        } else if (status == InvoiceStatus.alreadySend) {
            tvStatus.setText(R.string.already_send);
        } else if (status == InvoiceStatus.alreadyOpen) {
            tvStatus.setText(R.string.already_open);
        } else {
            tvStatus.setText("");
        }
        // The email text is set for both types, but for paper invoices its row is hidden.
        tvEmail.setText(mReceipt.getEmail());
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.receipt_detail));
    }

    @Override
    @OnClick(R.id.tv_receipt_again)
    public void onClick(View v) {
        // Returns early on a fast repeat click, on top of the binder's own debouncing.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.tv_receipt_again) {
            if (1 == mReceipt.getInvoiceType()) {//纸质发票
                // Paper invoices pass an empty email slot, so the array always holds two entries:
                // invoice number, then email.
                FragmentLauncher.startFragment(mActivity, AgainReceiptFragment.class, new IFragmentParams(new String[]{mReceipt.getInvoiceNo(), ""}));
            } else {
                FragmentLauncher.startFragment(mActivity, AgainReceiptFragment.class, new IFragmentParams(new String[]{mReceipt.getInvoiceNo(), mReceipt.getEmail()}));
            }
        } else {
            super.onClick(v);
        }
    }
}
