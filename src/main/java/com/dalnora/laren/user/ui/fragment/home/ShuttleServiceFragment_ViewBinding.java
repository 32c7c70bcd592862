/*
 * Connects the shuttle-service fragment to its layout: fourteen fragment fields are filled from
 * the root view, and eight views get a click listener that forwards to the fragment's
 * onViewClicked. Clicks pass through Butterknife's DebouncingOnClickListener, which ignores clicks
 * that follow another one too closely. The clickable views are also kept in private fields so that
 * unbind can detach their listeners after clearing the fragment's fields.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.CallCarView;
import com.tdft.user.R;

public class ShuttleServiceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ShuttleServiceFragment target;

  /**
   * Private references to the eight clickable views, kept only so unbind can remove their
   * listeners; rlOnCarTime exists only here and has no field in the fragment.
   */
  private View rlFlight;

  private View tvAirportMeet;

  private View tvSeeOff;

  private View tvStartAddress;

  private View tvAirdromeAddress;

  private View tvEndAddress;

  private View imageDelete;

  private View rlOnCarTime;

  /**
   * target is final so the anonymous listeners can capture it; they hold the fragment itself, not
   * this.target.
   */
  public ShuttleServiceFragment_ViewBinding(final ShuttleServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched as a plain View to attach the listener, then castView checks
    // its type before it goes into the fragment's field.
    view = Utils.findRequiredView(source, R.id.rl_flight, "field 'rlFlight' and method 'onViewClicked'");
    target.rlFlight = Utils.castView(view, R.id.rl_flight, "field 'rlFlight'", RelativeLayout.class);
    rlFlight = view;
    // All eight listeners call the same onViewClicked with the clicked view, so that method has to
    // tell the sources apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_airport_meet, "field 'tvAirportMeet' and method 'onViewClicked'");
    target.tvAirportMeet = Utils.castView(view, R.id.tv_airport_meet, "field 'tvAirportMeet'", TextView.class);
    tvAirportMeet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get a field but no listener.
    target.tvFlightNumber = Utils.findRequiredViewAsType(source, R.id.tv_flight_number, "field 'tvFlightNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_off, "field 'tvSeeOff' and method 'onViewClicked'");
    target.tvSeeOff = Utils.castView(view, R.id.tv_see_off, "field 'tvSeeOff'", TextView.class);
    tvSeeOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOnCarTime = Utils.findRequiredViewAsType(source, R.id.tv_on_car_time, "field 'tvOnCarTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onViewClicked'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    tvStartAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_airdrome_address, "field 'tvAirdromeAddress' and method 'onViewClicked'");
    target.tvAirdromeAddress = Utils.castView(view, R.id.tv_airdrome_address, "field 'tvAirdromeAddress'", TextView.class);
    tvAirdromeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onViewClicked'");
    target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    tvEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRevise = Utils.findRequiredViewAsType(source, R.id.tv_revise, "field 'tvRevise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onViewClicked'");
    target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    imageDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFlightArrTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_arr_time, "field 'tvFlightArrTime'", TextView.class);
    // The two lines are taken as plain View, with no type check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.llCallCar = Utils.findRequiredViewAsType(source, R.id.airport_call_car_ll, "field 'llCallCar'", CallCarView.class);
    // This row is bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.rl_on_car_time, "method 'onViewClicked'");
    rlOnCarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShuttleServiceFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFlight = null;
    target.tvAirportMeet = null;
    target.tvFlightNumber = null;
    target.tvSeeOff = null;
    target.tvOnCarTime = null;
    target.tvStartAddress = null;
    target.tvAirdromeAddress = null;
    target.tvEndAddress = null;
    target.tvRevise = null;
    target.imageDelete = null;
    target.tvFlightArrTime = null;
    target.lineView = null;
    target.lineView2 = null;
    target.llCallCar = null;

    // The listeners captured the fragment directly, so they are removed here; otherwise a click
    // after unbind would still reach the fragment while its view fields are already null.
    rlFlight.setOnClickListener(null);
    rlFlight = null;
    tvAirportMeet.setOnClickListener(null);
    tvAirportMeet = null;
    tvSeeOff.setOnClickListener(null);
    tvSeeOff = null;
    tvStartAddress.setOnClickListener(null);
    tvStartAddress = null;
    tvAirdromeAddress.setOnClickListener(null);
    tvAirdromeAddress = null;
    tvEndAddress.setOnClickListener(null);
    tvEndAddress = null;
    imageDelete.setOnClickListener(null);
    imageDelete = null;
    rlOnCarTime.setOnClickListener(null);
    rlOnCarTime = null;
  }
}
