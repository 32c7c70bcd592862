/*
 * Connects IncomeRecordFragment to its layout. The constructor looks up the title bar, list and
 * two panels by id, failing if any of them is missing or has the wrong type. It also routes clicks
 * on the retry view to the fragment's onClick through a debouncing listener. unbind drops these
 * references and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IncomeRecordFragment_ViewBinding implements Unbinder {
  private IncomeRecordFragment target;

  public IncomeRecordFragment_ViewBinding(IncomeRecordFragment target, View source) {
    this.target = target;

    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    // Kept so unbind can detach the click listener from the retry view.
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  private View retryView;

  @Override
  public void unbind() {
    IncomeRecordFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.listView = null;
    target.llNoData = null;
    target.llNoNet = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
