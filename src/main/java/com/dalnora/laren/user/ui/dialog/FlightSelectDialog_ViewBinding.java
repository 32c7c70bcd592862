/*
 * Binds a FlightSelectDialog to its views. The wheel is found by id and cast to WheelView for
 * wvSelectItem, and the cancel and OK buttons receive debouncing click listeners that call the
 * dialog's onClick. Each lookup is required, so a layout missing one of the ids fails at bind
 * time. unbind() releases the field and both listeners.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

public class FlightSelectDialog_ViewBinding implements Unbinder {
  private FlightSelectDialog target;

  private View timeCancelView;

  private View timeOkView;

  public FlightSelectDialog_ViewBinding(FlightSelectDialog target, View source) {
    this.target = target;

    View view;
    target.wvSelectItem = Utils.findRequiredViewAsType(source, R.id.wv_select_item, "field 'wvSelectItem'", WheelView.class);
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
    FlightSelectDialog target = this.target;
    // Calling unbind a second time meets a null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvSelectItem = null;

    timeCancelView.setOnClickListener(null);
    timeCancelView = null;
    timeOkView.setOnClickListener(null);
    timeOkView = null;
  }
}
