/*
 * Attaches an ElectronicTripTimeDialog to its layout. The year and month wheels are looked up as
 * required WheelViews and set on wvYear and wvMonth. The cancel and OK buttons get debouncing
 * listeners that forward to the dialog's onClick, and any missing id makes binding fail. unbind()
 * clears both wheel fields and detaches the two listeners, and it may run only once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

public class ElectronicTripTimeDialog_ViewBinding implements Unbinder {
  private ElectronicTripTimeDialog target;

  private View timeCancelView;

  private View timeOkView;

  public ElectronicTripTimeDialog_ViewBinding(ElectronicTripTimeDialog target, View source) {
    this.target = target;

    View view;
    target.wvYear = Utils.findRequiredViewAsType(source, R.id.time_list_year, "field 'wvYear'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.time_list_month, "field 'wvMonth'", WheelView.class);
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
    ElectronicTripTimeDialog target = this.target;
    // target is nulled before the views are released, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvYear = null;
    target.wvMonth = null;

    timeCancelView.setOnClickListener(null);
    timeCancelView = null;
    timeOkView.setOnClickListener(null);
    timeOkView = null;
  }
}
