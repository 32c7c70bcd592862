/*
 * Fills the dialog's list and empty-view fields from the given root view. Taps on the cancel view
 * go to the dialog's onClick through a debouncing listener. unbind reverses both, and it can be
 * called only once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;
import com.tdft.user.R;

public class AddressCollectionListDialog_ViewBinding implements Unbinder {
  private AddressCollectionListDialog target;

  private View cancelView;

  @UiThread
  public AddressCollectionListDialog_ViewBinding(final AddressCollectionListDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the error.
    target.lv_swipe_list = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_swipe_list'", PullToRefreshSwipeMenuListView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressCollectionListDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of acting on
    // stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_swipe_list = null;
    target.rlEmptyView = null;

    // Removing the listener drops the anonymous handler, and with it the handler's reference to
    // the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
