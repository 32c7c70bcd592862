/*
 * Wires a fragment to nine views in its inflated layout and later releases them. The constructor
 * looks up each view by id in the given root view and stores it in the matching field of the
 * target fragment, so those fields are usable only after construction. Because each lookup is a
 * required lookup, a missing id or a view of the wrong class fails at bind time rather than later.
 * unbind nulls every bound field and may succeed only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changf.pulltorefresh.PullToRefreshSwipeListView;
import com.changf.pulltorefresh.swipe.SwipeViews;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class FrequentAddressFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value here is what marks the bindings as
     * already cleared.
     */
    private FrequentAddressFragment target;

    /**
     * Every lookup searches within source, so source must be the root of the fragment's layout
     * that holds all nine ids.
     */
    public FrequentAddressFragment_ViewBinding(FrequentAddressFragment target, View source) {
        this.target = target;
        target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
        target.ivHomeTag = Utils.findRequiredViewAsType(source, R.id.iv_home_tag, "field 'ivHomeTag'", ImageView.class);
        target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
        target.ivCompanyTag = Utils.findRequiredViewAsType(source, R.id.iv_company_tag, "field 'ivCompanyTag'", ImageView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", LinearLayout.class);
        // The field name keeps its underscore spelling because the target fragment declares it
        // that way.
        target.lv_swipe_list = Utils.findRequiredViewAsType(source, R.id.lv_swipe_list, "field 'lv_swipe_list'", PullToRefreshSwipeListView.class);
        target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", SwipeViews.class);
        target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", SwipeViews.class);
    }

    @Override
    public void unbind() {
        FrequentAddressFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so a second call to unbind hits
        // the null check above and throws.
        this.target = null;
        target.mtbTitleBar = null;
        target.ivHomeTag = null;
        target.tvHomeAddress = null;
        target.ivCompanyTag = null;
        target.tvCompanyAddress = null;
        target.rlEmptyView = null;
        target.lv_swipe_list = null;
        target.rlHome = null;
        target.rlCompany = null;
    }
}
