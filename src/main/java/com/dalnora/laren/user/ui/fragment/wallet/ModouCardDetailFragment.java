/*
 * Shows one card's status, par value, number, password and creation date, all taken from the
 * serialized card in the fragment arguments, and lets an unused card be exchanged. Tapping the
 * exchange button first asks for confirmation. If the user confirms, the presenter exchanges the
 * card by its id and reports back through exchangeModouResult. That callback announces the change
 * on the event bus and closes the screen.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ModouExchangeView;

import com.dalnora.laren.user.presenter.ModouCardDetailPresenter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ModouCard;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

/**
 * 卡号详情
 */

public class ModouCardDetailFragment extends BaseFragment<ModouCardDetailPresenter> implements ModouExchangeView {
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_par_value)
    TextView tvParValue;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_now_exchange)
    TextView tvNowExchange;
    /**
     * Set in initData from the arguments; the exchange click reads its id.
     */
    private ModouCard mCard;

    public static ModouCardDetailFragment newInstance() {
        return new ModouCardDetailFragment();
    }

    /**
     * Stores the card under the key that initData reads back.
     */
    public static ModouCardDetailFragment newInstance(IFragmentParams<ModouCard> params) {
        Bundle args = new Bundle();
        args.putSerializable("modouCard", params.params);
        ModouCardDetailFragment fragment = new ModouCardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ModouCardDetailPresenter createPresenter() {
        return new ModouCardDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modou_card_detail;
    }

    /**
     * Shows a success toast and posts both the card-list and wallet-home refresh events so other
     * screens can reload, then finishes the host activity.
     */
    @Override
    public void exchangeModouResult() {
        ToastUtils.show(getString(R.string.exchange_success));
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_MODOU_CARD));
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_WALLET_HOME_INFO));
        getActivity().finish();
    }

    @Override
    protected void initData() {
        // Reads the card from the arguments, so the fragment has to be created through the
        // parameterised newInstance.
        mCard = (ModouCard) getArguments().getSerializable("modouCard");
        // State 1 marks an unused card and shows the exchange button. Every other state is shown
        // as used with the button hidden, so a used card cannot be exchanged from this screen.
        if (mCard.getState() == 1) {
            tvStatus.setText(getString(R.string.unused));
            tvNowExchange.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText(getString(R.string.used));
            tvNowExchange.setVisibility(View.GONE);
        }
        // The par value is shown only when the card's config has a quota; otherwise the field
        // keeps its layout text.
        if (mCard.getTmsChinaModouConfig().getQuota() != null) {
            tvParValue.setText(mCard.getTmsChinaModouConfig().getQuota().toString());
        }
        tvCardNumber.setText(mCard.getModouNumber());
        tvPassword.setText(mCard.getPassword());
        tvDate.setText(mCard.getCreateDate());
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.modou_card_detail));
    }

    /**
     * Only the exchange button is bound here, so the switch has a single case.
     */
    @OnClick(R.id.tv_now_exchange)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_now_exchange:
                new MessageDialog(getActivity())
                        .setContent(getString(R.string.exchange_dialog_titile))
                        .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean aBoolean) {
                                // The exchange runs only when the dialog returns true; cancelling
                                // sends nothing to the presenter.
                                if (aBoolean) {
                                    mvpPresenter.exchangeModou(getActivity(), mCard.getId());
                                }
                            }
                        })
                        .show();
                break;
        }
    }
}
