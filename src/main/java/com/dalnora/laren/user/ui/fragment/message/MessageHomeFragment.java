/*
 * Hosts two child list pages, CampaignFragment and MessageFragment, in one container and switches
 * between them from two tab rows. Each child is created once and added under its simple class name
 * as tag; after that it is only hidden and shown, so its list state survives tab changes. switchTo
 * drives both the child transaction and the tab highlight. initView recovers existing children
 * after recreation and then opens the campaign tab.
 */
package com.dalnora.laren.user.ui.fragment.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.tdft.user.R;
import com.tdft.user.R2;

/**
 * 消息模块
 */
public class MessageHomeFragment extends BaseFragment {
    private CampaignFragment campaignFragment;
    private MessageFragment messageFragment;
    @BindView(R2.id.home_container)
    FrameLayout homeContainer;
    @BindView(R2.id.rl_campaign)
    RelativeLayout rlCampaign;
    @BindView(R2.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R2.id.campaign_dot)
    View campaignDot;
    @BindView(R2.id.message_dot)
    View messageDot;

    /**
     * Hides every child created so far, so the one shown next is the only visible one.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (campaignFragment != null) {
            transaction.hide(campaignFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_home;
    }

    public static MessageHomeFragment newInstance() {
        return new MessageHomeFragment();
    }

    @Override
    protected void initData() {

    }

    private void selectedFragment(View v) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragment(transaction);
        // 子页面未创建时加入容器，已创建时重新显示
        if (v.getId() == R.id.rl_campaign) {
            if (campaignFragment == null) {
                campaignFragment = new CampaignFragment();
                transaction.add(R.id.home_container, campaignFragment, CampaignFragment.class.getSimpleName());
            } else {
                transaction.show(campaignFragment);
            }
        } else if (v.getId() == R.id.rl_message) {
            if (messageFragment == null) {
                messageFragment = new MessageFragment();
                transaction.add(R.id.home_container, messageFragment, MessageFragment.class.getSimpleName());
            } else {
                transaction.show(messageFragment);
            }
        }
        // commit schedules the transaction rather than running it immediately.
        transaction.commit();
    }

    private void switchTo(View v) {
        // A null view is ignored before any transaction or selection change.
        if (v == null) return;

        selectedFragment(v);
        tabSelected(v);
    }

    private void tabSelected(View v) {
        // Both tabs are cleared before the chosen one is marked, so exactly one stays selected.
        rlCampaign.setSelected(false);
        rlMessage.setSelected(false);
        v.setSelected(true);
    }

    @Override
    protected void initView() {
        // After recreation the manager has already re-attached the children. Finding them by tag
        // keeps selectedFragment from adding second copies into the container.
        if (getSavedInstanceState() != null) {
            messageFragment = (MessageFragment) getChildFragmentManager().findFragmentByTag(MessageFragment.class.getSimpleName());
            campaignFragment = (CampaignFragment) getChildFragmentManager().findFragmentByTag(CampaignFragment.class.getSimpleName());
        }
        // The campaign tab is always the one shown first, including after recreation.
        switchTo(rlCampaign);
    }

    @Override
    public void onDestroy() {
        // The child references are dropped before the base destroy runs.
        campaignFragment = null;
        messageFragment = null;
        super.onDestroy();
    }

    @OnClick({R2.id.rl_campaign, R2.id.rl_message})
    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as too fast are ignored, on top of the binding's own
        // debounce.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.rl_campaign) {
            switchTo(rlCampaign);
        } else if (view.getId() == R.id.rl_message) {
            switchTo(rlMessage);
        }
    }
}
