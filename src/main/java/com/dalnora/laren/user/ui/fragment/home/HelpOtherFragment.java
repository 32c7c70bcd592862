/*
 * Provides a form for the name, area code and phone number of a passenger booked on someone else's
 * behalf. The form can be prefilled from fragment arguments, and it lists earlier entries kept in
 * LocalStorage. Tapping a history row copies that entry into the form. Confirming runs the input
 * through validation, saves the entry to history, returns it to the calling activity as a
 * RESULT_OK intent and finishes that activity. The arguments, the history entries and the result
 * extras all carry the same three values under the keys name, code and phone.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.LocalStorage;
import app.mvp.view.ZoneView;

import com.dalnora.laren.user.mode.adapter.HelpOtherAdapter;
import com.dalnora.laren.user.presenter.HelpOtherPresenter;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.HelpOtherBean;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.List;

public class HelpOtherFragment extends BaseFragment<HelpOtherPresenter> implements ZoneView {
    /**
     * These fields are assigned by HelpOtherFragment_ViewBinding, which looks each one up by its
     * resource id.
     */
    @BindView(2567)
    ListView listView;
    @BindView(2568)
    LinearLayout llHistory;
    /**
     * Stays null when there is no history; the list then has no adapter and no rows, so the item
     * listener never reads it.
     */
    private HelpOtherAdapter mAdapter;
    @BindView(2953)
    MulaTitleBar titleBar;
    @BindView(2569)
    EditText tvName;
    @BindView(2570)
    TextView tvPhoneCode;
    @BindView(2571)
    EditText tvPhoneNum;

    /**
     * Creates the fragment without arguments, so initView skips prefilling and the form starts
     * blank.
     */
    public static HelpOtherFragment newInstance() {
        return new HelpOtherFragment();
    }

    @Override
    protected void initEvent() {
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i indexes the adapter's dataList directly, which is the same list that
                // initView passed in from LocalStorage.
                HelpOtherBean helpOtherBean = HelpOtherFragment.this.mAdapter.dataList.get(i);
                HelpOtherFragment.this.tvName.setText(helpOtherBean.getName());
                HelpOtherFragment.this.tvPhoneCode.setText(helpOtherBean.getCode());
                HelpOtherFragment.this.tvPhoneNum.setText(helpOtherBean.getPhone());
                // Gives focus to the name field and moves the cursor to the end of the copied
                // name, so the user can keep typing after it.
                HelpOtherFragment.this.tvName.setFocusable(true);
                HelpOtherFragment.this.tvName.setFocusableInTouchMode(true);
                HelpOtherFragment.this.tvName.requestFocus();
                try {
                    HelpOtherFragment.this.tvName.setSelection(HelpOtherFragment.this.tvName.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        this.titleBar.setTitle(getString(R.string.replace_passenger));
        if (getArguments() != null) {
            String name = getArguments().getString("name");
            String areaCode = getArguments().getString("code");
            String phone = getArguments().getString("phone");
            this.tvName.setText(name);
            // The area code is set only together with a non-empty phone. For example, code 86 with
            // an empty phone leaves the code view showing its layout default.
            if (!TextUtils.isEmpty(phone)) {
                this.tvPhoneCode.setText(areaCode);
                this.tvPhoneNum.setText(phone);
            }
            try {
                this.tvName.setSelection(this.tvName.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<HelpOtherBean> helpOtherHistory = LocalStorage.getHelpOtherHistory();
        // The history section is shown only when at least one saved entry exists; otherwise it is
        // hidden and no adapter is built.
        if (helpOtherHistory.size() > 0) {
            this.llHistory.setVisibility(View.VISIBLE);
            this.mAdapter = new HelpOtherAdapter(this.mActivity);
            this.mAdapter.dataList = helpOtherHistory;
            this.listView.setAdapter(this.mAdapter);
            // Returns early so the hiding call below runs only for an empty history.
            return;
        }
        this.llHistory.setVisibility(View.GONE);
    }

    @Override
    @OnClick({2573})
    public void onClick(View view) {
        // Only the confirm button is handled here; every other click falls through to the base
        // fragment.
        if (view.getId() == R.id.help_other_sure) {
            String name = this.tvName.getText().toString().trim();
            String areaCode = this.tvPhoneCode.getText().toString().trim();
            String phone = this.tvPhoneNum.getText().toString().trim();
            // A true result stops submission. Only the name and the number are checked for
            // emptiness, not the area code.
            if (InputValidator.checkEmptyViews(getActivity(), new EditText[]{this.tvName, this.tvPhoneNum})) {
                return;
            }
            // The checks run in order: phone format against the area code first, then disallowed
            // characters in the name. The first one that fails shows a toast and stops submission.
            if (!InputValidator.checkPhone(this.mActivity, phone, areaCode)) {
                ToastUtils.show("手机号格式错误");
            } else if (InputValidator.hasInvalidChar(this.tvName.getText().toString())) {
                ToastUtils.show(getString(com.telrobex.base.R.string.not_input_emoji));
            } else {
                StatusBarUtils.hideKeyboard(getActivity());
                // The entry is saved before the result is returned, so the next opening of this
                // screen lists it in the history.
                LocalStorage.saveHelpOther(new HelpOtherBean(name, areaCode, phone));
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("code", areaCode);
                intent.putExtra("phone", phone);
                // The extras use the same keys as the fragment arguments.
                this.mActivity.setResult(Activity.RESULT_OK, intent);
                this.mActivity.finish();
            }
        } else {
            super.onClick(view);
        }
    }

    /**
     * Copies the three values out of the params map into the argument bundle. A key missing from
     * the map stores null, and initView then reads null for that field.
     */
    public static HelpOtherFragment newInstance(IFragmentParams<HashMap<String, String>> iFragmentParams) {
        HelpOtherFragment helpOtherFragment = new HelpOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("name", iFragmentParams.params.get("name"));
        bundle.putSerializable("code", iFragmentParams.params.get("code"));
        bundle.putSerializable("phone", iFragmentParams.params.get("phone"));
        helpOtherFragment.setArguments(bundle);
        return helpOtherFragment;
    }

    @Override
    public HelpOtherPresenter createPresenter() {
        return new HelpOtherPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_help_other;
    }
}
