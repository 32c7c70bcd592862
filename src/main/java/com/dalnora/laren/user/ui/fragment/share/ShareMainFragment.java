/*
 * Shows the share-reward screen and opens the share dialog. The layout starts on the empty-state
 * view until getShareDataSuccess swaps in the content view and caches the ShareBean in mShareBean.
 * That field decides whether the share button opens the dialog at once or asks the presenter again
 * with showDialog set to true, so the dialog opens when the data arrives. The title bar's right
 * text opens the activity rules in CommonWebFragment, and the reward-detail button opens
 * ShareRewardFragment.
 */
package com.dalnora.laren.user.ui.fragment.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ShareView;

import com.dalnora.laren.user.presenter.ShareMainPresenter;
import com.dalnora.laren.user.ui.view.share.ShareDialog;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.mode.bean.ShareBean;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

/**
 * 类描述：分享Fragment
 */
public class ShareMainFragment extends BaseFragment<ShareMainPresenter> implements ShareView {
    public static ShareMainFragment newInstance() {
        return new ShareMainFragment();
    }

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar     titleBar;
    @BindView(R.id.share_layout_ll)
    LinearLayout     llLayout;
    @BindView(R.id.share_empty_ll)
    LinearLayout     llEmpty;
    @BindView(R.id.share_background_img)
    ImageView        ivShareBg;
    /**
     * Null until the first successful load; onClick uses it to choose between showing the dialog
     * and fetching again.
     */
    private ShareBean mShareBean;

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.share_reward));
        titleBar.setRightText(getString(R.string.activity_rules));

        // Content stays hidden until data arrives, so without a successful load the empty view
        // remains on screen.
        llLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        titleBar.setOnRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParam param = new RequestParam(RequestType.ShareActityRule);
                param.setTitle(getString(R.string.activity_rules));
                FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(param));
            }
        });
    }

    @Override
    protected void initData() {
        // The first fetch passes false, so loading the page never opens the dialog on its own.
        mvpPresenter.getShareData(mActivity, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_main;
    }

    @OnClick({R.id.share_immediate, R.id.share_reward_detail})
    public void onClick(View view) {
        // Taps that ClickUtils counts as too quick are dropped, on top of the debouncing listener
        // attached when the views are bound.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.share_immediate) {
            if (null != mShareBean) {
                ShareDialog.showShare(mActivity, mShareBean);
            } else {
                // Data not loaded yet: fetch with showDialog true so the success callback opens
                // the dialog once the bean arrives.
                mvpPresenter.getShareData(mActivity, true);
            }
        } else if (view.getId() == R.id.share_reward_detail) {
            FragmentLauncher.startFragment(mActivity, ShareRewardFragment.class, null);
        } else {
            // Any other id falls through to BaseFragment's click handling.
            super.onClick(view);
        }
    }

    @Override
    public ShareMainPresenter createPresenter() {
        return new ShareMainPresenter(this);
    }

    @Override
    public void getShareDataCompleted() {

    }

    @Override
    public void getShareDataSuccess(boolean showDialog, ShareBean shareBean) {
        llLayout.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);

        mShareBean = shareBean;
        // A relative image path is made absolute against a fixed base URL: a leading slash is cut
        // so the join has a single slash, e.g. "/img/a.png" becomes base + "img/a.png". Values
        // already starting with "http", which includes "https", are kept as they are.
        String activityImage = mShareBean.getActivityImage();
        if (!activityImage.startsWith("http")) {
            if (activityImage.startsWith("/")) {
                activityImage = activityImage.substring(1, activityImage.length());
            }
            mShareBean.setActivityImage("http://api.service.example/" + activityImage);
        }
        GlideImageLoader.load(ivShareBg, mShareBean.getAppShareBackgroundImg());

        // Only the fetch started by the share button asks for the dialog; the fetch from initData
        // passes false.
        if (showDialog) {
            ShareDialog.showShare(mActivity, mShareBean);
        }
    }
}
