/*
 * Collects an Alipay account, holder name and ID number, and submits them with a payment password
 * to bind the account. Submit acts only when all three fields are filled, tracked through the
 * button's selected state. If the isSetPayPsd argument is true, submit opens a "bind" password
 * dialog whose entry builds the request for presenter.addAlipay. Otherwise the presenter shows a
 * hint to set a password first. handleEventBusCmd builds the same request from a SUBMIT_ADD_ALIPAY
 * message carrying the password. On success it posts a withdrawals-home refresh event and finishes
 * the activity.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.mvp.view.AlipayRechargeView;

import com.dalnora.laren.user.presenter.AddAlipayAccountPresenter;
import com.dalnora.laren.user.ui.dialog.InputPayPsdDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.util.ClearableTextWatcher;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class AddAlipayAccountFragment extends BaseFragment<AddAlipayAccountPresenter> implements AlipayRechargeView, TextWatcher {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.iv_del_account)
    ImageView ivDelAccount;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.iv_del_name)
    ImageView ivDelName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.iv_del_id)
    ImageView ivDelId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created in initEvent; showVerifyDialog depends on it existing.
     */
    private InputPayPsdDialog mInputPayPsdDialog;
    /**
     * Decides whether submit asks for the password or shows the set-password hint.
     */
    private boolean isSetPayPsd;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_alipay_account;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // getBoolean yields false when the key is missing.
            isSetPayPsd = getArguments().getBoolean("isSetPayPsd");
        }
    }

    public static AddAlipayAccountFragment newInstance() {
        return new AddAlipayAccountFragment();
    }

    /**
     * Stores the flag under the key that initData reads back.
     */
    public static AddAlipayAccountFragment newInstance(IFragmentParams<Boolean> params) {
        AddAlipayAccountFragment fragment = new AddAlipayAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSetPayPsd", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("请填写支付宝信息");
        // Selected stands for "ready". The view stays clickable, so the click handler checks
        // isSelected itself.
        tvSubmit.setSelected(false);
    }

    @Override
    protected void initEvent() {
        // Each field gets two watchers. The clearable one drives its delete icon, and this
        // fragment recomputes the submit state.
        etAlipayAccount.addTextChangedListener(new ClearableTextWatcher(etAlipayAccount, ivDelAccount));
        etAccountName.addTextChangedListener(new ClearableTextWatcher(etAccountName, ivDelName));
        etIdCard.addTextChangedListener(new ClearableTextWatcher(etIdCard, ivDelId));
        etAlipayAccount.addTextChangedListener(this);
        etAccountName.addTextChangedListener(this);
        etIdCard.addTextChangedListener(this);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tvSubmit.isSelected()) return;
                if (isSetPayPsd) {
                    showVerifyDialog();
                } else {
                    mvpPresenter.showSetPsdHintDialog(mActivity);
                }
            }
        });

        mInputPayPsdDialog = new InputPayPsdDialog(mActivity, new InputPayPsdDialog.PayPasswordListener() {
            @Override
            public void onPasswordInput(String type, String psd) {
                // Only the "bind" type that showVerifyDialog opens leads to a request.
                if ("bind".equals(type)) {
                    Map map = new HashMap();
                    map.put("alipayAccount", etAlipayAccount.getText().toString());
                    map.put("alipayName", etAccountName.getText().toString());
                    map.put("identityNo", etIdCard.getText().toString());
                    map.put("password", psd);
                    // isVerify goes in as the integer 0, while every other value is a string.
                    map.put("isVerify", 0);
                    // The presenter receives a callback that reopens the password dialog.
                    mvpPresenter.addAlipay(mActivity, map, () -> {
                        showVerifyDialog();
                    });
                }
            }
        });
    }

    public void showVerifyDialog() {
        mInputPayPsdDialog.showPayInfo("bind", "", "");
        mInputPayPsdDialog.show();
    }


    /**
     * Posts the refresh event before finishing, so that withdrawals-home listeners update.
     */
    @Override
    public void addAlipaySuccess() {
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_WITHDRAWALS_HOME_INFO));
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEventBusCmd(EventMessage eventMessageObject) {
        if (eventMessageObject.getEventType() == EventType.SUBMIT_ADD_ALIPAY) {
            Map map = new HashMap();
            // The payload is cast to String, so a message carrying another type throws
            // ClassCastException.
            String psd = (String) eventMessageObject.getPayload();
            map.put("alipayAccount", etAlipayAccount.getText().toString());
            map.put("alipayName", etAccountName.getText().toString());
            map.put("identityNo", etIdCard.getText().toString());
            map.put("password", psd);
            map.put("isVerify", 0);
            mvpPresenter.addAlipay(mActivity, map, () -> {
                showVerifyDialog();
            });
        }
    }

    @Override
    public AddAlipayAccountPresenter createPresenter() {
        return new AddAlipayAccountPresenter(this);
    }

    /**
     * Example: account "a", name "" and ID "1" leaves submit unselected. Filling in the name
     * selects it.
     */
    private void btnChange() {

        if (!TextUtils.isEmpty(etAlipayAccount.getText().toString())
                && !TextUtils.isEmpty(etAccountName.getText().toString())
                && !TextUtils.isEmpty(etIdCard.getText().toString())) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every edit in any of the three fields.
     */
    @Override
    public void afterTextChanged(Editable s) {
        btnChange();
    }
}
