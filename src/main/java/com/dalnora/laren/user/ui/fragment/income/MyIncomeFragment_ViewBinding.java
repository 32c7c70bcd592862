/*
 * Connects MyIncomeFragment to its inflated layout. The constructor looks up each required view
 * and assigns it to the fragment's field, and it attaches a click listener to nine views that
 * forwards to the fragment's onClick. References to those clickable views are kept so that unbind
 * can detach the listeners later. unbind clears the fragment's view fields and the listeners, and
 * it may run only once per binding; a second call throws. Any id missing from the layout makes the
 * constructor throw, naming the field or method in the message.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class MyIncomeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private MyIncomeFragment target;

  /**
   * These nine fields exist only so unbind can remove the listeners; the fragment never sees them.
   */
  private View viewWithdrawals;

  private View viewEarningsTransfer;

  private View viewBtnRight;

  private View viewTrainingBenefit;

  private View viewAgentBenefit;

  private View viewMyFans;

  private View viewIncomeDetail;

  private View viewTotalText;

  private View viewEstimateText;

  public MyIncomeFragment_ViewBinding(final MyIncomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting the description string when the id is absent,
    // so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onClick'");
    // tv_withdrawals is both a field and a click target, so it is looked up once and the same view
    // serves both uses.
    target.tvWithdrawals = Utils.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
    viewWithdrawals = view;
    // DebouncingOnClickListener lets one click through and ignores others until it is re-enabled
    // after that click is handled. The fragment adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views need no listener, so they are assigned directly, with a type check that
    // throws if the view has another class.
    target.tvWithdrawalsTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_total, "field 'tvWithdrawalsTotal'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTrainingBenefit = Utils.findRequiredViewAsType(source, R.id.tv_training_benefit, "field 'tvTrainingBenefit'", TextView.class);
    // The underline views are bound as plain View, since selectTab only changes their visibility.
    target.vTrainingLine = Utils.findRequiredView(source, R.id.v_training_line, "field 'vTrainingLine'");
    target.tvAgentBenefit = Utils.findRequiredViewAsType(source, R.id.tv_agent_benefit, "field 'tvAgentBenefit'", TextView.class);
    target.vAgentLine = Utils.findRequiredView(source, R.id.v_agent_line, "field 'vAgentLine'");
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvEstimateIncome = Utils.findRequiredViewAsType(source, R.id.tv_estimate_income, "field 'tvEstimateIncome'", TextView.class);
    target.tvTodayPayment = Utils.findRequiredViewAsType(source, R.id.tv_today_payment, "field 'tvTodayPayment'", TextView.class);
    target.tvTodayEstimate = Utils.findRequiredViewAsType(source, R.id.tv_today_estimate, "field 'tvTodayEstimate'", TextView.class);
    target.tvWeekPayment = Utils.findRequiredViewAsType(source, R.id.tv_week_payment, "field 'tvWeekPayment'", TextView.class);
    target.tvWeekEstimate = Utils.findRequiredViewAsType(source, R.id.tv_week_estimate, "field 'tvWeekEstimate'", TextView.class);
    target.tvFansAmount = Utils.findRequiredViewAsType(source, R.id.tv_fans_amount, "field 'tvFansAmount'", TextView.class);
    target.llRecent = Utils.findRequiredViewAsType(source, R.id.ll_recent, "field 'llRecent'", LinearLayout.class);
    // btn_right is an id from com.telrobex.R, but it still must exist in this fragment's layout or
    // binding fails.
    view = Utils.findRequiredView(source, com.telrobex.R.id.btn_right, "method 'onClick'");
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining click targets have no field in the fragment, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_earnings_transfer, "method 'onClick'");
    viewEarningsTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_training_benefit, "method 'onClick'");
    viewTrainingBenefit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent_benefit, "method 'onClick'");
    viewAgentBenefit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "method 'onClick'");
    viewMyFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_detail, "method 'onClick'");
    viewIncomeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two label views open the fragment's explanation dialogs.
    view = Utils.findRequiredView(source, R.id.tv_total_text, "method 'onClick'");
    viewTotalText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_estimate_text, "method 'onClick'");
    viewEstimateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomeFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before its fields are released.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment object
    // lives on; fragment code that reads them afterwards gets null.
    target.tvWithdrawals = null;
    target.tvWithdrawalsTotal = null;
    target.tvBalance = null;
    target.tvTrainingBenefit = null;
    target.vTrainingLine = null;
    target.tvAgentBenefit = null;
    target.vAgentLine = null;
    target.tvTotalIncome = null;
    target.tvEstimateIncome = null;
    target.tvTodayPayment = null;
    target.tvTodayEstimate = null;
    target.tvWeekPayment = null;
    target.tvWeekEstimate = null;
    target.tvFansAmount = null;
    target.llRecent = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point at the fragment.
    viewWithdrawals.setOnClickListener(null);
    viewWithdrawals = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewEarningsTransfer.setOnClickListener(null);
    viewEarningsTransfer = null;
    viewTrainingBenefit.setOnClickListener(null);
    viewTrainingBenefit = null;
    viewAgentBenefit.setOnClickListener(null);
    viewAgentBenefit = null;
    viewMyFans.setOnClickListener(null);
    viewMyFans = null;
    viewIncomeDetail.setOnClickListener(null);
    viewIncomeDetail = null;
    viewTotalText.setOnClickListener(null);
    viewTotalText = null;
    viewEstimateText.setOnClickListener(null);
    viewEstimateText = null;
  }
}
