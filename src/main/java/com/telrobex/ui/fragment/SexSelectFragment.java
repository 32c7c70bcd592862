/*
 * Gender picker that returns the choice to the caller. newInstance stores the current gender
 * label, and initView checks the radio button whose localized label equals it. A tap on either
 * button, routed here by SexSelectFragment_ViewBinding, ends the activity with the label and a
 * numeric code.
 */
package com.telrobex.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.R;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;

public class SexSelectFragment extends BaseFragment {
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    public static SexSelectFragment newInstance(IFragmentParams fragmentParams) {
        SexSelectFragment fragment = new SexSelectFragment();
        // params must be a String or null. It is compared with the localized man and woman
        // strings, so a label in any other form matches neither and no button is checked.
        String content = (String) fragmentParams.params;
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sexselect;
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.gender));
        String content = getArguments().getString("content");
        if (content != null) {
            if (content.equals(getString(R.string.man))) {
                rbMan.setChecked(true);
            } else if (content.equals(getString(R.string.woman))) {
                rbWoman.setChecked(true);
            }
        }

    }

    @Override
    @OnClick(
            {
                    R.id.rb_man,
                    R.id.rb_woman
            }
    )
    public void onClick(View v) {
        // Clicks pass both the binding's DebouncingOnClickListener and this isFastClick check.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.rb_man) {
            // The result carries "content" as the localized label and "sex" as 1 for rb_man or 2
            // for rb_woman.
            Intent intent = new Intent();
            intent.putExtra("content", getString(R.string.man));
            intent.putExtra("sex", 1);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else if (v.getId() == R.id.rb_woman) {
            Intent intent = new Intent();
            intent.putExtra("content", getString(R.string.woman));
            intent.putExtra("sex", 2);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else {
            super.onClick(v);
        }
    }
}
