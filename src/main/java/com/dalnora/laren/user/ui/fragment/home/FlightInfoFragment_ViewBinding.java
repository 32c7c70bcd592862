/*
 * Assigns FlightInfoFragment's six view fields by finding their ids in a source view, and nulls
 * them again on unbind. The constructor uses the required-view lookups, so a missing id fails
 * there with the field name in the message. unbind may be called once per binding.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class FlightInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held until unbind; null means the bindings were already cleared.
   */
  private FlightInfoFragment flightInfoFragment;

  public FlightInfoFragment_ViewBinding(FlightInfoFragment target, View source) {
    this.flightInfoFragment = target;

    target.etFlightNumber = Utils.findRequiredViewAsType(source, R.id.et_flight_number, "field 'etFlightNumber'", EditText.class);
    target.tvTimeOfDeparture = Utils.findRequiredViewAsType(source, R.id.tv_time_of_departure, "field 'tvTimeOfDeparture'", TextView.class);
    // viewLine is used only as a plain View, so no type check is applied.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
  }

  @Override
  public void unbind() {
    FlightInfoFragment target = this.flightInfoFragment;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.flightInfoFragment = null;

    // Nulling each field lets the views be released while the fragment object lives on.
    target.etFlightNumber = null;
    target.tvTimeOfDeparture = null;
    target.viewLine = null;
    target.lvHistory = null;
    target.llContent = null;
    target.mtbTitleBar = null;
  }
}
