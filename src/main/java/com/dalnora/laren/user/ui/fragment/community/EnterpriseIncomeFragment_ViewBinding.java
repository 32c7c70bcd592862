/*
 * Binds the income fragment's views once its layout exists. Each required view is looked up by id
 * in the source view, cast to the type of the fragment's field and stored there. Nine of these
 * views also get a click listener, and every listener forwards to the same target.onClick, so that
 * method has to tell the views apart by their id. The clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears all of this
 * and may be called only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

/**
 * 企业收益
 */
public class EnterpriseIncomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private EnterpriseIncomeFragment target;
    /**
     * Clickable views are held here as well as on the fragment, so unbind can still reach them to
     * remove their listeners after it has cleared the fragment's fields.
     */
    private View monthIncomeView;
    private View historyIncomeView;
    private View recordedTitleView;
    private View waitRecordedTitleView;
    private View commissionView;
    private View trainingFeesView;
    private View stockFeesView;
    private View bonusIncomeView;
    /**
     * The back button has no field on the fragment, so this reference is the only way unbind can
     * reach its listener.
     */
    private View backView;

    /**
     * Throws if any id listed below is missing from source or has the wrong type, and uses the
     * description string in the message, so the layout must contain every one of these ids.
     */
    public EnterpriseIncomeFragment_ViewBinding(EnterpriseIncomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_month_income, "field 'tvMonthIncome' and method 'onClick'");
        target.tvMonthIncome = Utils.castView(view, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
        monthIncomeView = view;
        // The anonymous listener captures target, so the view keeps a reference to the fragment
        // until unbind removes the listener. The debouncing base class ignores further clicks
        // until a reset, posted after the first click, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_income, "field 'tvHistoryIncome' and method 'onClick'");
        target.tvHistoryIncome = Utils.castView(view, R.id.tv_history_income, "field 'tvHistoryIncome'", TextView.class);
        historyIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_income_recorded, "field 'titleIncomeRecorded' and method 'onClick'");
        target.titleIncomeRecorded = Utils.castView(view, R.id.title_income_recorded, "field 'titleIncomeRecorded'", TextView.class);
        recordedTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are fetched and cast in one call and get no listener, so unbind only
        // nulls their fragment fields.
        target.tvIncomeRecorded = Utils.findRequiredViewAsType(source, R.id.tv_income_recorded, "field 'tvIncomeRecorded'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_wait_income_recorded, "field 'titleWaitIncomeRecorded' and method 'onClick'");
        target.titleWaitIncomeRecorded = Utils.castView(view, R.id.title_wait_income_recorded, "field 'titleWaitIncomeRecorded'", TextView.class);
        waitRecordedTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWaitIncomeRecorded = Utils.findRequiredViewAsType(source, R.id.tv_wait_income_recorded, "field 'tvWaitIncomeRecorded'", TextView.class);
        target.tvDescribtion = Utils.findRequiredViewAsType(source, R.id.tv_describtion, "field 'tvDescribtion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_commission, "field 'rlCommission' and method 'onClick'");
        target.rlCommission = Utils.castView(view, R.id.rl_commission, "field 'rlCommission'", RelativeLayout.class);
        commissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDescribtion2 = Utils.findRequiredViewAsType(source, R.id.tv_describtion2, "field 'tvDescribtion2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_training_fees, "field 'rlTrainingFees' and method 'onClick'");
        target.rlTrainingFees = Utils.castView(view, R.id.rl_training_fees, "field 'rlTrainingFees'", RelativeLayout.class);
        trainingFeesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDescribtion3 = Utils.findRequiredViewAsType(source, R.id.tv_describtion3, "field 'tvDescribtion3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_stock_fees, "field 'rlStockFees' and method 'onClick'");
        target.rlStockFees = Utils.castView(view, R.id.rl_stock_fees, "field 'rlStockFees'", RelativeLayout.class);
        stockFeesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDescribtion4 = Utils.findRequiredViewAsType(source, R.id.tv_describtion4, "field 'tvDescribtion4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bonus_incom, "field 'rlBonusIncom' and method 'onClick'");
        target.rlBonusIncom = Utils.castView(view, R.id.rl_bonus_incom, "field 'rlBonusIncom'", RelativeLayout.class);
        bonusIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lvHistoryIncome = Utils.findRequiredViewAsType(source, R.id.lv_history_income, "field 'lvHistoryIncome'", ListView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);

        // The description names only the method because no fragment field is bound to this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field into a local and nulling it first makes a repeated unbind fail at once
        // with IllegalStateException instead of clearing a second time.
        EnterpriseIncomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the views. Any fragment code that runs after unbind
        // will see null in these sixteen fields.
        target.tvMonthIncome = null;
        target.tvHistoryIncome = null;
        target.titleIncomeRecorded = null;
        target.tvIncomeRecorded = null;
        target.titleWaitIncomeRecorded = null;
        target.tvWaitIncomeRecorded = null;
        target.tvDescribtion = null;
        target.rlCommission = null;
        target.tvDescribtion2 = null;
        target.rlTrainingFees = null;
        target.tvDescribtion3 = null;
        target.rlStockFees = null;
        target.tvDescribtion4 = null;
        target.rlBonusIncom = null;
        target.lvHistoryIncome = null;
        target.llNoData = null;

        // Removing each listener drops the view's reference to the captured fragment. The fields
        // are read without null checks, so this relies on the constructor having set all nine.
        monthIncomeView.setOnClickListener(null);
        monthIncomeView = null;
        historyIncomeView.setOnClickListener(null);
        historyIncomeView = null;
        recordedTitleView.setOnClickListener(null);
        recordedTitleView = null;
        waitRecordedTitleView.setOnClickListener(null);
        waitRecordedTitleView = null;
        commissionView.setOnClickListener(null);
        commissionView = null;
        trainingFeesView.setOnClickListener(null);
        trainingFeesView = null;
        stockFeesView.setOnClickListener(null);
        stockFeesView = null;
        bonusIncomeView.setOnClickListener(null);
        bonusIncomeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
