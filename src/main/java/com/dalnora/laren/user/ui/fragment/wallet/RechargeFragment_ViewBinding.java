/*
 * Looks up each annotated view of RechargeFragment in the inflated layout and stores it in the
 * fragment's fields. It also routes clicks on the recharge button, the title bar's right text and
 * the frozen-balance row to the fragment's onClick. The three clickable views are held here so
 * unbind can detach their listeners. unbind then nulls every bound field and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * Kept only so unbind can remove the listener the constructor sets; the same holds for the two
   * fields below.
   */
  private View viewRechargeNow;

  private View viewRight;

  private View viewFreezeAmount;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'rootScrollView'", ScrollView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.fblQuick = Utils.findRequiredViewAsType(source, R.id.fbl_quick, "field 'fblQuick'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_now, "field 'tvRechargeNow' and method 'onClick'");
    target.tvRechargeNow = Utils.castView(view, R.id.tv_recharge_now, "field 'tvRechargeNow'", TextView.class);
    viewRechargeNow = view;
    // DebouncingOnClickListener drops clicks that come too close together, before the fragment's
    // own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvLargessAmount = Utils.findRequiredViewAsType(source, R.id.tv_largess_amount, "field 'tvLargessAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.tvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tv_available_amount, "field 'tvAvailableAmount'", TextView.class);
    target.tvFreezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freeze_amount, "field 'tvFreezeAmount'", TextView.class);
    target.tvAccountExplain = Utils.findRequiredViewAsType(source, R.id.tv_account_explain, "field 'tvAccountExplain'", TextView.class);
    target.ivRechargeActivity = Utils.findRequiredViewAsType(source, R.id.iv_recharge_activity, "field 'ivRechargeActivity'", ImageView.class);
    // tv_right is resolved from com.telrobex.R, matching the id used in the fragment's @OnClick.
    view = Utils.findRequiredView(source, com.telrobex.R.id.tv_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The frozen-balance row has no field in the fragment, so it is looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_freeze_amount, "method 'onClick'");
    viewFreezeAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rootScrollView = null;
    target.tvBalance = null;
    target.fblQuick = null;
    target.tvRechargeNow = null;
    target.tvRechargeAmount = null;
    target.tvLargessAmount = null;
    target.tvTotalAmount = null;
    target.tvPreferential = null;
    target.tvAvailableAmount = null;
    target.tvFreezeAmount = null;
    target.tvAccountExplain = null;
    target.ivRechargeActivity = null;

    // Removing the listeners means the views no longer hold references to the fragment after
    // unbinding.
    viewRechargeNow.setOnClickListener(null);
    viewRechargeNow = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewFreezeAmount.setOnClickListener(null);
    viewFreezeAmount = null;
  }
}
