/*
 * Lets the user pick Chinese or English. initView finds the two radio buttons and adds a save text
 * to the title bar. initData checks the button that matches the language StatusBarUtils reports.
 * Tapping save applies the checked language through LocaleUtils and closes the activity.
 */
package com.telrobex.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telrobex.R;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.bean.LanguageType;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.TitleBarUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.locale.LocaleUtils;
import com.telrobex.base.view.MulaTitleBar;

/**
 * 语言选择Fragment
 */
public class LanguageSettingsFragment extends BaseFragment{

    RadioButton rbChinese;
    RadioButton rbEnglish;

    private TextView rightTv;

    public static LanguageSettingsFragment newInstance(){
        return new LanguageSettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_language_settings;
    }

    @Override
    protected void initData() {
        // If the stored type is neither of these values, no button is checked.
        LanguageType type = StatusBarUtils.getLanguageType();
        if (type == LanguageType.CHINESE) {
            rbChinese.setChecked(true);
        } else if (type == LanguageType.ENGLISH) {
            rbEnglish.setChecked(true);
        }
    }

    @Override
    protected void initView() {
        final MulaTitleBar titleBar = mRootView.findViewById(R.id.mtb_title_bar);
        titleBar.setTitle(getString(R.string.language_settings));
        rbChinese = mRootView.findViewById(R.id.rb_chinese);
        rbEnglish = mRootView.findViewById(R.id.rb_english);
        rightTv = TitleBarUtils.setRightText(mRootView, getString(R.string.save));
    }

    @Override
    public void onClick(View v) {
        // Fast repeated clicks are dropped before anything else. A save with neither button
        // checked just closes the activity, and views other than the save text go to
        // BaseFragment's handling.
        if (ClickUtils.isFastClick()){
            return;
        }
        if (v == rightTv){
            if (rbChinese.isChecked()){
                LocaleUtils.setLanguage(mActivity, LanguageType.CHINESE);
            }else if (rbEnglish.isChecked()){
                LocaleUtils.setLanguage(mActivity, LanguageType.ENGLISH);
            }
            getActivity().finish();
        }else {
            super.onClick(v);
        }
    }
}
