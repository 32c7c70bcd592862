/*
 * Binds the fragment's view fields to the layout and routes clicks on the next-step text and the
 * select-all row to the fragment's onClick. The constructor looks up each view by id and fails,
 * naming the quoted field, if a view is missing or of the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind nulls every bound field and listener, and a
 * second call throws IllegalStateException.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class TripReceiptFragment_ViewBinding implements Unbinder {
	private TripReceiptFragment target;

	private View view2867;
	private View view3701;

	public TripReceiptFragment_ViewBinding(final TripReceiptFragment target, View source) {
		this.target = target;

		View view;
		target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PullToRefreshListView.class);
		view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
		target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
		view3701 = view;
		// DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.cbSelecteAll = Utils.findRequiredViewAsType(source, R.id.cb_selecte_all, "field 'cbSelecteAll'", CheckBox.class);
		target.tvProgressNum = Utils.findRequiredViewAsType(source, R.id.tv_progress_num, "field 'tvProgressNum'", TextView.class);
		target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
		target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
		target.tvNoData = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
		// The select-all row has no field of its own; only its click handler is bound.
		view = Utils.findRequiredView(source, R.id.ll_selecte_all, "method 'onClick'");
		view2867 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		TripReceiptFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so that a repeated call fails at the check above.
		this.target = null;

		target.listView = null;
		target.tvNextStep = null;
		target.cbSelecteAll = null;
		target.tvProgressNum = null;
		target.tvSelectMoney = null;
		target.tvInvoiceAmount = null;
		target.tvNoData = null;
		target.titleBar = null;

		view3701.setOnClickListener(null);
		view3701 = null;
		view2867.setOnClickListener(null);
		view2867 = null;
	}
}
