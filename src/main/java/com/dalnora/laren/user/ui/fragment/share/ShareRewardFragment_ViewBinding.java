/*
 * Binds the views of a share-reward screen into a ShareRewardFragment's fields and wires one
 * debounced click listener, then undoes both in unbind. The constructor looks up each view by id
 * in the given source view and casts it to the expected type, assigning it straight into the
 * target's package-visible fields; ButterKnife throws at bind time if an id is missing or the view
 * has another type. The clickable coupon container is kept in viewShareCoupon so that unbind can
 * detach its listener later.
 */
package com.dalnora.laren.user.ui.fragment.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.R;

public class ShareRewardFragment_ViewBinding implements Unbinder {
  private ShareRewardFragment target;

  private View viewShareCoupon;

  public ShareRewardFragment_ViewBinding(final ShareRewardFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only tvTitle takes its id from com.telrobex.R; every other id here comes from com.tdft.user.R.
    target.tvMoney = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.share_money, "field 'tvMoney'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.share_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvTabInvite = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.share_tab_one, "field 'tvTabInvite'", RadioButton.class);
    target.tvTabAcquire = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.share_tab_two, "field 'tvTabAcquire'", RadioButton.class);
    target.tvTabLose = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.share_tab_three, "field 'tvTabLose'", RadioButton.class);
    target.listView = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.share_reward_listview, "field 'listView'", PullToRefreshListView.class);
    target.llNoReward = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.no_reward_ll, "field 'llNoReward'", LinearLayout.class);
    // share_coupon_ll is looked up only as a click source and is not stored in any target field,
    // so a plain View is enough here.
    view = Utils.findRequiredView(source, com.tdft.user.R.id.share_coupon_ll, "method 'onClick'");
    viewShareCoupon = view;
    // DebouncingOnClickListener lets only the first of several clicks that arrive close together
    // reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareRewardFragment target = this.target;
    // unbind clears target before anything else, so a second call lands here and throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvCouponNum = null;
    target.tvTabInvite = null;
    target.tvTabAcquire = null;
    target.tvTabLose = null;
    target.listView = null;
    target.llNoReward = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which would
    // otherwise stay reachable through the view.
    viewShareCoupon.setOnClickListener(null);
    viewShareCoupon = null;
  }
}
