/*
 * Binds GoodsOrderListSubFragment's three view fields from the inflated layout and routes retry
 * taps to its onClick; unbind undoes both.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tdft.user.R;

public class GoodsOrderListSubFragment_ViewBinding implements Unbinder {
  private GoodsOrderListSubFragment target;

  private View retryView;

  public GoodsOrderListSubFragment_ViewBinding(final GoodsOrderListSubFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.order_no_data_ll, "field 'llNoData'", LinearLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.order_no_net_ll, "field 'llNoNet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    retryView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated taps until its posted reset, then
    // forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderListSubFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.llNoData = null;
    target.llNoNet = null;

    // The retry view is kept so its listener, which holds the fragment, can be detached here.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
