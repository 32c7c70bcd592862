/*
 * Shows the user's bound phone number and offers a button that opens BindPhoneFragment to change
 * it. The label is rebuilt from the cached user in initView and again whenever onHiddenChanged
 * reports the fragment visible, so returning to this screen shows the latest stored number.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.User;
import com.tdft.user.R;

public class BoundPhoneFragment extends BaseFragment {

    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.layout_more_bound;
    }

    public static BoundPhoneFragment newInstance() {
        return new BoundPhoneFragment();
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.title_change_phone_number));
        updatePhoneNum();
    }

    /**
     * Ignores fast repeat taps, then launches BindPhoneFragment with no parameters.
     */
    @OnClick(R.id.tv_change_phone)
    public void onClick() {
        if(ClickUtils.isFastClick())return;
        FragmentLauncher.startFragment(mActivity, BindPhoneFragment.class, null);
    }
    private void updatePhoneNum(){
        User user= UserManager.getCurrentUser();
        // The prefix string and the raw number are concatenated directly, for example the prefix
        // followed by "13800000000".
        tvBindPhone.setText(getString(R.string.you_bind_phone) + user.getPhone());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            updatePhoneNum();
        }
    }

}
