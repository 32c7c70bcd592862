/*
 * Binds MessageHomeFragment's container, two tab rows and two dot views to the inflated layout,
 * and routes clicks on the tab rows to onViewClicked through debouncing listeners. The tab rows
 * are also kept in this object's own fields, so unbind can detach their listeners after the target
 * fields are cleared. unbind may run only once; a second call throws.
 */
package com.dalnora.laren.user.ui.fragment.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class MessageHomeFragment_ViewBinding implements Unbinder {
    private MessageHomeFragment target;
    /**
     * Kept separately from the target's fields so the listeners can still be removed once those
     * fields are nulled.
     */
    private View viewCampaign;
    private View viewMessage;

    public MessageHomeFragment_ViewBinding(final MessageHomeFragment target, View source) {
        this.target = target;

        View view;
        target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'homeContainer'", FrameLayout.class);
        // findRequiredView throws if the layout has no such id, and castView throws if it is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_campaign, "field 'rlCampaign' and method 'onViewClicked'");
        target.rlCampaign = Utils.castView(view, R.id.rl_campaign, "field 'rlCampaign'", RelativeLayout.class);
        viewCampaign = view;
        // The debouncing listener swallows a click that follows a handled one before clicks are
        // re-enabled, then calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The dot views are bound as plain View, with no type check, and get no listener.
        target.campaignDot = Utils.findRequiredView(source, R.id.campaign_dot, "field 'campaignDot'");
        target.messageDot = Utils.findRequiredView(source, R.id.message_dot, "field 'messageDot'");
    }

    @Override
    public void unbind() {
        MessageHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind fails the check above.
        this.target = null;

        target.homeContainer = null;
        target.rlCampaign = null;
        target.rlMessage = null;
        target.campaignDot = null;
        target.messageDot = null;
        // Removing the listeners drops the anonymous classes' hold on the fragment.
        viewCampaign.setOnClickListener(null);
        viewCampaign = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
    }
}
