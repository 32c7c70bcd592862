/*
 * Displays one record entry that is passed in as a serialized argument. newInstance stores the
 * object in the fragment's arguments under "Bean", and initData reads it back and fills the price,
 * card name, date and recipient text views. With no arguments or no stored object, the views keep
 * whatever the layout gives them.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnora.laren.user.presenter.PartnerDetailPresenter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.PartnerRecordBean;
import com.tdft.user.R;
import com.tdft.user.R2;

public class PartnerDetailFragment extends BaseFragment<PartnerDetailPresenter>
        implements PartnerDetailPresenter.PartnerDetailView {

    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R2.id.partner_price)
    TextView tvPrice;
    @BindView(R2.id.partner_grade)
    TextView tvGrade;
    @BindView(R2.id.partner_time)
    TextView tvTime;
    @BindView(R2.id.partner_person_name)
    TextView tvPersonName;
    @BindView(R2.id.partner_person_phone)
    TextView tvPersonPhone;
    @BindView(R2.id.partner_person_email)
    TextView tvPersonEmail;

    private PartnerRecordBean.ListBean mBean;

    public static PartnerDetailFragment newInstance(IFragmentParams<PartnerRecordBean> params) {
        PartnerDetailFragment fragment = new PartnerDetailFragment();

        Bundle bundle = new Bundle();
        // initData casts this back to PartnerRecordBean.ListBean, so the object passed in must be
        // one at runtime, and it must be Serializable to go into the Bundle.
        bundle.putSerializable("Bean", params.params);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("明细");
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mBean = (PartnerRecordBean.ListBean) getArguments().getSerializable("Bean");
        }

        if (mBean != null) {
            // The price is turned into a string with String.valueOf before formatting, and the
            // currency sign is added here, not by the formatter.
            tvPrice.setText("¥" + PriceFormatter.formatPrice(String.valueOf(mBean.getCardPrice())));
            tvGrade.setText(mBean.getCardName());
            tvTime.setText(mBean.getUseDate());
            tvPersonName.setText(mBean.getUseUserName());
            // Joins area code and number with a leading plus: area code 44 and number 1234 show as
            // "+44 1234".
            tvPersonPhone.setText(String.format("+%1$s %2$s", mBean.getUseUserAreaCode(), mBean.getUseUserPhone()));
            tvPersonEmail.setText(mBean.getEmail());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_detail;
    }
}
