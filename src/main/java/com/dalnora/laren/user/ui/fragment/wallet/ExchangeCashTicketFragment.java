/*
 * Lets the user exchange part of their modian balance for a cash ticket. newInstance stores a
 * WalletHomeInfo under "WalletHomeInfo", and initData reads it into mInfo and shows the balance.
 * The text watcher in initEvent enables the exchange button and limits the typed amount using
 * mInfo. A click on exchange opens a confirm dialog in which the amount is highlighted. Confirming
 * posts the phone and amount; on success it opens ExchangeResultFragment with the same amount and
 * finishes the activity.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.megvii.demo.retrofit.ApiStores;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.WalletHomeInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.tdft.user.R;
import com.tdft.user.R2;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeCashTicketFragment extends BaseFragment {

    @BindView(R2.id.et_cash_ticket_num)
    EditText etCashTicketNum;
    @BindView(R2.id.tv_modian)
    TextView tvModian;// 可用摩点
    @BindView(R2.id.tv_exchange)
    TextView tvExchange;

    /**
     * Set only in initData and read by the text watcher, which uses it as the upper limit for the
     * amount.
     */
    private WalletHomeInfo mInfo;

    public static ExchangeCashTicketFragment newInstance(IFragmentParams params) {
        ExchangeCashTicketFragment fragment = new ExchangeCashTicketFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WalletHomeInfo", (Serializable) params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Leaves mInfo null when the arguments or the stored info are absent.
        if (bundle == null) return;
        mInfo = (WalletHomeInfo) bundle.getSerializable("WalletHomeInfo");
        if (mInfo == null) return;
        tvModian.setText(String.valueOf(mInfo.getModian()));
    }

    @Override
    protected void initEvent() {
        etCashTicketNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amount = editable.toString();
                if (TextUtils.isEmpty(amount)){
                    tvExchange.setEnabled(false);
                }else{
                    // A lone "." is deleted. Editing the Editable calls this watcher again with
                    // empty text, which then disables the button.
                    if (amount.length() == 1 && amount.startsWith(".")){
                        editable.delete(0, 1);
                    }else{
                        double parseDouble = Double.parseDouble(amount);
                        // Input that parses to zero, such as "0" or "0.0", keeps the button
                        // disabled.
                        if (parseDouble > 0){
                            tvExchange.setEnabled(true);
                        }else{
                            tvExchange.setEnabled(false);
                        }
                        // The balance is checked before the 100000 limit. With a balance of 500
                        // and input 800, the text becomes "500". With a balance of 200000 and
                        // input 150000, the text becomes "100000". setText calls this watcher
                        // again with the clamped value, and that value passes both checks.
                        if (parseDouble > mInfo.getModian().doubleValue()){
                            etCashTicketNum.setText(String.valueOf(mInfo.getModian()));
                            // Moves the cursor to the end of the replaced text so typing carries
                            // on after it.
                            etCashTicketNum.setSelection(etCashTicketNum.length());
                        }else if (parseDouble > 100000){
                            etCashTicketNum.setText(String.valueOf(100000));
                            etCashTicketNum.setSelection(etCashTicketNum.length());
                        }
                    }
                }
            }
        });
    }

    @OnClick(R2.id.tv_exchange)
    public void onViewClicked(View view) {
        // Clicks on any other view go to the base class handler.
        if (view.getId() == R.id.tv_exchange) {
            new MessageDialog(mActivity).setContent(getExchangeMessage()).setCallback(new MessageDialog.ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    // The exchange request is sent only when the dialog reports true.
                    if (result) modianExchangeCashTicket();
                }
            }).show();
        } else {
            super.onClick(view);
        }
    }

    /**
     * The message template receives the amount twice. It is coloured in five spans: neutral,
     * accent (the first amount), neutral, accent (the second amount), neutral. If the amount "50"
     * sits at 4 and 10, the spans are [0,4), [4,6), [6,10), [10,12) and [12,end).
     */
    private SpannableStringBuilder getExchangeMessage() {
        String etCashTicket = etCashTicketNum.getText().toString();
        String message = mActivity.getString(R.string.modian_exchange_cash, etCashTicket, etCashTicket);
        // indexOf and lastIndexOf find the two inserted copies of the amount.
        int firstIndex = message.indexOf(etCashTicket);
        int lastIndex = message.lastIndexOf(etCashTicket);
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333)),
                0, firstIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef)),
                firstIndex, firstIndex + etCashTicket.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333)),
                firstIndex + etCashTicket.length(), lastIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef)),
                lastIndex, lastIndex + etCashTicket.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333)),
                lastIndex + etCashTicket.length(), message.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 摩店 兑换为街头卷
     */
    private void modianExchangeCashTicket() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserManager.getCurrentUser().getPhone());
        params.put("amount", etCashTicketNum.getText().toString());
        // The request runs on a new thread and its result is handled on the main thread.
        Observable observable = RetrofitClient.getInstance().create(ApiStores.class).modianTransefer(params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        // Ties the subscription to the activity so it is dropped on DESTROY and the callback never
        // runs after that.
        observable = observable.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY));
        observable.subscribe(new ApiSubscriber<String>() {
            @Override
            public void onSuccess(ApiResult<String> result) {
                // The amount is read from the edit text again when the request succeeds. It is
                // passed as a String, which ExchangeResultFragment reads under "exchangeAmount",
                // and finish closes the exchange form.
                FragmentLauncher.startFragment(mActivity, ExchangeResultFragment.class,
                        new IFragmentParams<>(etCashTicketNum.getText().toString()));
                mActivity.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_exchange_cash_ticket;
    }
}
