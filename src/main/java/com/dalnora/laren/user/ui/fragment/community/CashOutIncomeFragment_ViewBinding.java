/*
 * Connects CashOutIncomeFragment's view fields to views found under the given root. Clicks on six
 * views are sent to the fragment's single onClick, and those views are kept so unbind can detach
 * them later. The constructor needs an inflated layout that holds every listed id; a missing id or
 * a view of the wrong type fails at once with IllegalStateException naming the field. unbind
 * undoes the work once: it clears the fragment's fields, removes each listener and drops the
 * stored views, and a second call throws.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class CashOutIncomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private CashOutIncomeFragment target;

  /**
   * These six views are kept only so unbind can remove the click listener the constructor attached
   * to each.
   */
  private View commissionView;

  private View trainingFeesView;

  private View stockFeesView;

  private View bonusIncomView;

  private View cashOutView;

  private View backView;

  public CashOutIncomeFragment_ViewBinding(final CashOutIncomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field, then given the listener.
    View view;
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.titleMonthIncom = Utils.findRequiredViewAsType(source, R.id.title_month_incom, "field 'titleMonthIncom'", TextView.class);
    target.tvMonthIncom = Utils.findRequiredViewAsType(source, R.id.tv_month_incom, "field 'tvMonthIncom'", TextView.class);
    // This id comes from the com.telrobex resource class rather than the app's own, so the layout must
    // include a view with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.telrobex.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribtion = Utils.findRequiredViewAsType(source, R.id.tv_describtion, "field 'tvDescribtion'", TextView.class);
    // The description string only appears in the failure message when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.rl_commission, "field 'rlCommission' and method 'onClick'");
    target.rlCommission = Utils.castView(view, R.id.rl_commission, "field 'rlCommission'", RelativeLayout.class);
    commissionView = view;
    // The debouncing listener drops a click that arrives before its re-enable runnable has run on
    // the main thread, so a quick double tap reaches onClick once. All listeners here forward to
    // the same method, which tells the source apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvDescribtion2 = Utils.findRequiredViewAsType(source, R.id.tv_describtion2, "field 'tvDescribtion2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_training_fees, "field 'rlTrainingFees' and method 'onClick'");
    target.rlTrainingFees = Utils.castView(view, R.id.rl_training_fees, "field 'rlTrainingFees'", RelativeLayout.class);
    trainingFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvDescribtion3 = Utils.findRequiredViewAsType(source, R.id.tv_describtion3, "field 'tvDescribtion3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stock_fees, "field 'rlStockFees' and method 'onClick'");
    target.rlStockFees = Utils.castView(view, R.id.rl_stock_fees, "field 'rlStockFees'", RelativeLayout.class);
    stockFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvDescribtion4 = Utils.findRequiredViewAsType(source, R.id.tv_describtion4, "field 'tvDescribtion4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bonus_incom, "field 'rlBonusIncom' and method 'onClick'");
    target.rlBonusIncom = Utils.castView(view, R.id.rl_bonus_incom, "field 'rlBonusIncom'", RelativeLayout.class);
    bonusIncomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDiscountRecord = Utils.findRequiredViewAsType(source, R.id.ll_discount_record, "field 'llDiscountRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "field 'tvCashOut' and method 'onClick'");
    target.tvCashOut = Utils.castView(view, R.id.tv_cash_out, "field 'tvCashOut'", TextView.class);
    cashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the fragment, so only findRequiredView is used and the view is
    // kept solely in backView so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashOutIncomeFragment target = this.target;
    // Enforces single use: after the first call target is null, so a repeated unbind fails instead
    // of clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so if a later step throws, this object still counts as unbound.
    this.target = null;

    // Once these are null the fragment no longer holds the old view tree after its views go away.
    target.mtbTitleBar = null;
    target.titleMonthIncom = null;
    target.tvMonthIncom = null;
    target.tvTitle = null;
    target.tvDescribtion = null;
    target.rlCommission = null;
    target.tvTitle2 = null;
    target.tvDescribtion2 = null;
    target.rlTrainingFees = null;
    target.tvTitle3 = null;
    target.tvDescribtion3 = null;
    target.rlStockFees = null;
    target.tvTitle4 = null;
    target.tvDescribtion4 = null;
    target.rlBonusIncom = null;
    target.llDiscountRecord = null;
    target.tvCashOut = null;

    // Listeners are removed too, because each anonymous listener holds the fragment and the view
    // would otherwise keep it reachable.
    commissionView.setOnClickListener(null);
    commissionView = null;
    trainingFeesView.setOnClickListener(null);
    trainingFeesView = null;
    stockFeesView.setOnClickListener(null);
    stockFeesView = null;
    bonusIncomView.setOnClickListener(null);
    bonusIncomView = null;
    cashOutView.setOnClickListener(null);
    cashOutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
