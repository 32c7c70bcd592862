/*
 * Binds MyOrderSubFragment's list, empty and no-network views and sends refresh-button taps to its
 * onClick; unbind undoes both.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tdft.user.R;

public class MyOrderSubFragment_ViewBinding implements Unbinder {
  private MyOrderSubFragment target;

  private View refreshView;

  public MyOrderSubFragment_ViewBinding(final MyOrderSubFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PullToRefreshListView.class);
    // llEmpty and llNoNet are bound as plain View, matching their field types; each lookup throws
    // if the id is missing.
    target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llNoNet = Utils.findRequiredView(source, R.id.ll_no_net, "field 'llNoNet'");
    // The refresh id comes from com.telrobex.R, matching the id checked in MyOrderSubFragment.onClick.
    view = Utils.findRequiredView(source, com.telrobex.R.id.tv_refresh, "method 'onClick'");
    refreshView = view;
    // DebouncingOnClickListener ignores repeated taps until its posted reset, then forwards the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderSubFragment target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.llEmpty = null;
    target.llNoNet = null;

    // Detaching the listener drops its reference to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
