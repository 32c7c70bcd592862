/*
 * Lets the user pick one of two genders and returns the choice to the calling Activity.
 * newInstance passes the current value, a display string, through the arguments, and initView
 * checks the matching radio button. A tap on either button finishes the Activity with RESULT_OK,
 * the localized label under "content" and a numeric code under "sex".
 */
package com.dalnora.laren.user.ui.fragment.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;
import com.tdft.user.R2;

public class SexSelectFragment extends BaseFragment {

    @BindView(R2.id.rb_man)
    RadioButton rbMan;
    @BindView(R2.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;


    public static SexSelectFragment newInstance(IFragmentParams fragmentParams) {
        SexSelectFragment fragment = new SexSelectFragment();
        String content = (String) fragmentParams.params;
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.gender));
        String sex = getArguments().getString("content");
        // The value is compared with the localized labels, so a null or any other string leaves
        // both buttons unchecked.
        if (sex != null) {
            if (sex.equals(getString(R.string.man))) {
                rbMan.setChecked(true);
            } else if (sex.equals(getString(R.string.woman))) {
                rbWoman.setChecked(true);
            }
        }
    }


    @OnClick({R2.id.rb_man, R2.id.rb_woman})
    @Override
    public void onClick(android.view.View v) {
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.rb_man) {
            Intent intent = new Intent();
            intent.putExtra("content", getString(R.string.man));
            // The caller receives 1 for man and 2 for woman alongside the label.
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
            // Clicks on any other view fall through to BaseFragment's handling.
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sexselect;
    }
}
