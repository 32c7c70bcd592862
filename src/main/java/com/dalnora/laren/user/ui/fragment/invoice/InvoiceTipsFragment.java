/*
 * Displays a static tips page. Its only runtime setup is the title text, and the rest of the
 * content comes from its layout. It uses the base fragment without a presenter type.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import butterknife.BindView;

import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class InvoiceTipsFragment extends BaseFragment {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    public static InvoiceTipsFragment newInstance() {
        return new InvoiceTipsFragment();
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.invoice_tips));
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_invoice_tips;
    }
}
