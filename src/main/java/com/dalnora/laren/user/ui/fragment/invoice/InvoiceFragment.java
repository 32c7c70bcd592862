/*
 * Shows the invoice menu screen: a title bar whose right-hand text opens a shared web page for the
 * Invoice request type, and three rows that each launch a separate fragment. Clicks reach onClick
 * through the ButterKnife binder, which routes them by view id. onResume and onPause bracket the
 * visible period with matching PageTracker start and end calls under the same fixed label.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.HistoryView;
import app.common.helper.PageTracker;

import com.dalnora.laren.user.presenter.InvoicePresenter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.telrobex.ui.view.AccountItemView;
import com.tdft.user.R;

/**
 * Declares HistoryView, but no view-callback methods appear here; createPresenter hands this
 * fragment to the presenter as its view.
 */
public class InvoiceFragment extends BaseFragment<InvoicePresenter> implements HistoryView {

    @BindView(R.id.invoice_get_invoice)
    AccountItemView tvOpenInvoice;
    @BindView(R.id.invoice_electronic_travel)
    AccountItemView tvElectronicTravel;
    @BindView(R.id.invoice_history)
    AccountItemView tvHistory;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    public static InvoiceFragment newInstance() {
        return new InvoiceFragment();
    }

    @Override
    public InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_invoice;
    }

    @Override
    protected void initView() {
        // Runs in initView, after the binder has filled titleBar, so the field is non-null here.
        titleBar.setTitle(getString(R.string.invoice));
        titleBar.setRightText(getString(R.string.invoice_tips));
        titleBar.setOnRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(
                        new RequestParam(RequestType.Invoice)));
            }
        });
    }

    @Override
    @OnClick({R.id.invoice_get_invoice, R.id.invoice_electronic_travel, R.id.invoice_history})
    public void onClick(View v) {
        // Ids are checked in the same order as the OnClick list; any other id falls through to the
        // base class handler.
        if (v.getId() == R.id.invoice_get_invoice) {
            FragmentLauncher.startFragment(mActivity, TripReceiptFragment.class, null);
        } else if (v.getId() == R.id.invoice_electronic_travel) {
            FragmentLauncher.startFragment(mActivity, InvoiceElectronicFragment.class, null);
        } else if (v.getId() == R.id.invoice_history) {
            FragmentLauncher.startFragment(mActivity, ReceiptListFragment.class, null);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This label must match the one in onResume so the tracker can pair the end with its
        // start.
        PageTracker.endPage(mActivity,"开发票");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity,"开发票");
    }
}
