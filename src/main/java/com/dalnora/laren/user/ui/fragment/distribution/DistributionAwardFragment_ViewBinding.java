/*
 * Binds the fragment's title bar and pull-to-refresh list by id through ButterKnife's
 * required-view lookup, which fails with the quoted field name if a view is missing. unbind clears
 * both fields and the stored target, and a second call throws IllegalStateException.
 */
package com.dalnora.laren.user.ui.fragment.distribution;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class DistributionAwardFragment_ViewBinding implements Unbinder {
    private DistributionAwardFragment target;

    public DistributionAwardFragment_ViewBinding(DistributionAwardFragment target, View source) {
        this.target = target;

        target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.share_award_friend_list, "field 'listView'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        DistributionAwardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtbTitleBar = null;
        target.listView = null;
    }
}
