/*
 * Wires the wallet screen's views into MyWalletFragment, hooks its tappable rows, buttons and help
 * icons to the fragment's single onClick handler, and undoes all of it on unbind. The constructor
 * looks up each view in the inflated source view. It stores some of them in the fragment's fields
 * and keeps every clicked view in a field here, so unbind can later detach its listener. Unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class MyWalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared and makes any later unbind
   * call throw.
   */
  private MyWalletFragment target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it; some are also
   * stored in target fields, others are kept only here.
   */
  private View rlCouponView;
  private View rlIntegralView;
  private View rlMyIncomeView;
  private View rechargeView;
  private View transferView;
  private View modouView;
  private View exchangeCashTicketView;
  private View partnerCardView;
  private View rightButtonView;
  private View modianFaqView;
  private View modouFaqView;
  private View integralFaqView;
  private View incomeFaqView;

  /**
   * Each lookup throws IllegalStateException naming the quoted field or method when the id is
   * absent from source, so a layout missing any of these views fails at bind time rather than
   * later in onClick.
   */
  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    // For a view bound both as a field and as a click target, the view is found untyped first and
    // then cast, so the same instance serves the field and the listener; castView throws if it is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    // Every listener here forwards to the same target.onClick, so that method has to tell the
    // views apart by v.getId(); the debouncing base drops clicks that arrive before its re-enable
    // has run on the main thread, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvModianBalance = Utils.findRequiredViewAsType(source, R.id.tv_modian_balance, "field 'tvModianBalance'", TextView.class);
    target.tvModouBalance = Utils.findRequiredViewAsType(source, R.id.tv_modou_balance, "field 'tvModouBalance'", TextView.class);
    target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
    target.tvIncomeBalance = Utils.findRequiredViewAsType(source, R.id.tv_income_balance, "field 'tvIncomeBalance'", TextView.class);
    target.tvExchangeAmount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_amount, "field 'tvExchangeAmount'", TextView.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onClick'");
    target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    rlIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_income, "field 'rlMyIncome' and method 'onClick'");
    target.rlMyIncome = Utils.castView(view, R.id.rl_my_income, "field 'rlMyIncome'", RelativeLayout.class);
    rlMyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only click targets: the fragment has no field for them, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onClick'");
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modou, "method 'onClick'");
    modouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_cash_ticket, "method 'onClick'");
    exchangeCashTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_partner_card, "method 'onClick'");
    partnerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id comes from com.telrobex.R, not the app's R, so it must exist in that library's
    // resources.
    view = Utils.findRequiredView(source, com.telrobex.R.id.btn_right, "method 'onClick'");
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The help icons share the same handler, so onClick must separate them by id from the rows
    // they sit beside.
    view = Utils.findRequiredView(source, R.id.iv_modian_faq, "method 'onClick'");
    modianFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modou_faq, "method 'onClick'");
    modouFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_integral_faq, "method 'onClick'");
    integralFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_income_faq, "method 'onClick'");
    incomeFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches and drops every listener, so neither the
   * fragment nor this object keeps the old view tree reachable.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated call fails at
    // the check instead of touching views that were already released.
    MyWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlCoupon = null;
    target.tvModianBalance = null;
    target.tvModouBalance = null;
    target.tvIntegralBalance = null;
    target.tvIncomeBalance = null;
    target.tvExchangeAmount = null;
    target.tvPartner = null;
    target.tvCoupon = null;
    target.rlIntegral = null;
    target.rlMyIncome = null;

    // Removing the anonymous listener, which captures target, stops a view that is still
    // referenced elsewhere from keeping the fragment alive.
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
    rlMyIncomeView.setOnClickListener(null);
    rlMyIncomeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    modouView.setOnClickListener(null);
    modouView = null;
    exchangeCashTicketView.setOnClickListener(null);
    exchangeCashTicketView = null;
    partnerCardView.setOnClickListener(null);
    partnerCardView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    modianFaqView.setOnClickListener(null);
    modianFaqView = null;
    modouFaqView.setOnClickListener(null);
    modouFaqView = null;
    integralFaqView.setOnClickListener(null);
    integralFaqView = null;
    incomeFaqView.setOnClickListener(null);
    incomeFaqView = null;
  }
}
