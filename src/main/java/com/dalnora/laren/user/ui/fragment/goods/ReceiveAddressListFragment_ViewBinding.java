/*
 * Connects ReceiveAddressListFragment to its inflated layout. The constructor looks up the title
 * bar, list and empty view, stores them in the fragment's fields, and routes taps on the add and
 * back views to the fragment's onClick. unbind reverses this and may be called only once.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ReceiveAddressListFragment_ViewBinding implements Unbinder {
  private ReceiveAddressListFragment target;

  private View view2533;

  private View view2687;

  public ReceiveAddressListFragment_ViewBinding(final ReceiveAddressListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of another type, so the layout must
    // contain each of these ids.
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, com.telrobex.R.id.listView, "field 'listView'", ListView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_add, "method 'onClick'");
    view2533 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveAddressListFragment target = this.target;
    // target is nulled just below, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.listView = null;
    target.llEmptyView = null;

    // Listeners are detached so the views no longer reach the fragment.
    view2533.setOnClickListener(null);
    view2533 = null;
    view2687.setOnClickListener(null);
    view2687 = null;
  }
}
