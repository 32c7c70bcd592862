/*
 * Connects a CharterCarTimeDialog to its layout. It looks up the list view and the cancel and OK
 * buttons in the source view, failing if any of them is absent. Both button clicks go through a
 * debouncing listener to the dialog's onClick. unbind() reverses this once, clearing the list
 * field and the click listeners.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class CharterCarTimeDialog_ViewBinding implements Unbinder {
  private CharterCarTimeDialog target;

  private View timeCancelView;

  private View timeOkView;

  public CharterCarTimeDialog_ViewBinding(CharterCarTimeDialog target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_select_item, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.time_cancel, "method 'onClick'");
    timeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_ok, "method 'onClick'");
    timeOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CharterCarTimeDialog target = this.target;
    // A second unbind finds target already null and throws, so unbinding may happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    timeCancelView.setOnClickListener(null);
    timeCancelView = null;
    timeOkView.setOnClickListener(null);
    timeOkView = null;
  }
}
