/*
 * Binds the views of the domestic home layout to fields of HomeSubDomesticFragment and sends
 * clicks on eleven of them to the fragment's single onClick(View). The constructor looks up each
 * view by id inside the source view and casts it to the field's type. For clickable views it also
 * installs a debouncing listener and keeps the view in a private field. unbind() must run once,
 * after the views are no longer needed: it nulls all seventeen fragment fields set here, detaches
 * every listener and drops the kept views, and a second call throws.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.CallCarView;
import com.dalnora.laren.user.ui.view.HomeScrollView;
import com.tdft.user.R;

public class HomeSubDomesticFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind() sets it to null so that a repeated unbind() can
   * be detected.
   */
  private HomeSubDomesticFragment target;

  /**
   * Each private View below holds one clickable view so that unbind() can remove its listener
   * later. Where the fragment also has a field, it is the same object as that field.
   */
  private View viewUseNow;

  private View viewUseAppointment;

  private View viewUseChartered;

  private View viewUseAirport;

  private View viewOnCarTime;

  private View viewPositionStart;

  private View viewPositionEnd;

  private View viewSafetyCenter;

  private View viewSafetyCenterTwo;

  /**
   * The location views have no fragment field, so these two references are the only way unbind()
   * can reach them.
   */
  private View viewLocation;

  private View viewLocationTwo;

  /**
   * Resolves every id against source, which must already contain the whole layout. If any id is
   * missing, or a view has the wrong class, an IllegalStateException is thrown and the quoted
   * description appears in its message.
   */
  public HomeSubDomesticFragment_ViewBinding(final HomeSubDomesticFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields take one call: findRequiredViewAsType finds the view and checks its class
    // together.
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll_ll, "field 'llScroll'", HomeScrollView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.home_buy_ll, "field 'llBuy'", LinearLayout.class);
    target.tvBuyTitle = Utils.findRequiredViewAsType(source, R.id.home_buy_title, "field 'tvBuyTitle'", TextView.class);
    target.tvBuyBtn = Utils.findRequiredViewAsType(source, R.id.home_buy_btn, "field 'tvBuyBtn'", TextView.class);
    // Clickable views take two steps. findRequiredView returns the untyped view, castView checks
    // it against the field type, and the untyped reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.home_now_text, "field 'tvUseNow' and method 'onClick'");
    target.tvUseNow = Utils.castView(view, R.id.home_now_text, "field 'tvUseNow'", TextView.class);
    viewUseNow = view;
    // DebouncingOnClickListener drops a click that arrives while its shared enable flag is still
    // off from an earlier click; otherwise it calls doClick. Every listener here forwards to the
    // same target.onClick, so the fragment must tell views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_appointment_text, "field 'tvUseAppointment' and method 'onClick'");
    target.tvUseAppointment = Utils.castView(view, R.id.home_appointment_text, "field 'tvUseAppointment'", TextView.class);
    viewUseAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chartered_text, "field 'tvUseChartered' and method 'onClick'");
    target.tvUseChartered = Utils.castView(view, R.id.home_chartered_text, "field 'tvUseChartered'", TextView.class);
    viewUseChartered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_airport_text, "field 'tvUseAirport' and method 'onClick'");
    target.tvUseAirport = Utils.castView(view, R.id.home_airport_text, "field 'tvUseAirport'", TextView.class);
    viewUseAirport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_on_car_time_ll, "field 'llOnCarTime' and method 'onClick'");
    // The on-car-time container is bound as a FrameLayout. The layout must declare it as
    // FrameLayout or a subclass, or castView fails.
    target.llOnCarTime = Utils.castView(view, R.id.home_on_car_time_ll, "field 'llOnCarTime'", FrameLayout.class);
    viewOnCarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOnCarTime = Utils.findRequiredViewAsType(source, R.id.home_on_car_time_tv, "field 'tvOnCarTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_position_start, "field 'tvPositionStart' and method 'onClick'");
    target.tvPositionStart = Utils.castView(view, R.id.home_position_start, "field 'tvPositionStart'", TextView.class);
    viewPositionStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_position_end, "field 'tvPositionEnd' and method 'onClick'");
    target.tvPositionEnd = Utils.castView(view, R.id.home_position_end, "field 'tvPositionEnd'", TextView.class);
    viewPositionEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCallLocation = Utils.findRequiredViewAsType(source, R.id.home_call_car_location_ll, "field 'llCallLocation'", FrameLayout.class);
    // The layout must declare the call-car container as CallCarView or a subclass for this cast to
    // succeed.
    target.llCallCar = Utils.findRequiredViewAsType(source, R.id.home_call_car_ll, "field 'llCallCar'", CallCarView.class);
    view = Utils.findRequiredView(source, R.id.iv_safety_center, "field 'ivSafetyCenter' and method 'onClick'");
    target.ivSafetyCenter = Utils.castView(view, R.id.iv_safety_center, "field 'ivSafetyCenter'", ImageView.class);
    viewSafetyCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_safety_center2, "field 'ivSafetyCenterTwo' and method 'onClick'");
    target.ivSafetyCenterTwo = Utils.castView(view, R.id.iv_safety_center2, "field 'ivSafetyCenterTwo'", ImageView.class);
    viewSafetyCenterTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAdvertisement = Utils.findRequiredViewAsType(source, R.id.home_advertisement_ll, "field 'llAdvertisement'", LinearLayout.class);
    // This view is bound only for its click: its description names just the method, and the
    // fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location2, "method 'onClick'");
    viewLocationTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSubDomesticFragment target = this.target;
    // Taking target and clearing this.target first makes a second call fail here, with a clear
    // message. Without this check it would fail later with a NullPointerException on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after their hierarchy is
    // discarded.
    target.llScroll = null;
    target.llBuy = null;
    target.tvBuyTitle = null;
    target.tvBuyBtn = null;
    target.tvUseNow = null;
    target.tvUseAppointment = null;
    target.tvUseChartered = null;
    target.tvUseAirport = null;
    target.llOnCarTime = null;
    target.tvOnCarTime = null;
    target.tvPositionStart = null;
    target.tvPositionEnd = null;
    target.llCallLocation = null;
    target.llCallCar = null;
    target.ivSafetyCenter = null;
    target.ivSafetyCenterTwo = null;
    target.llAdvertisement = null;

    // Each anonymous listener captures target, so a view that outlived the binding would keep the
    // fragment reachable until its listener is removed here.
    viewUseNow.setOnClickListener(null);
    viewUseNow = null;
    viewUseAppointment.setOnClickListener(null);
    viewUseAppointment = null;
    viewUseChartered.setOnClickListener(null);
    viewUseChartered = null;
    viewUseAirport.setOnClickListener(null);
    viewUseAirport = null;
    viewOnCarTime.setOnClickListener(null);
    viewOnCarTime = null;
    viewPositionStart.setOnClickListener(null);
    viewPositionStart = null;
    viewPositionEnd.setOnClickListener(null);
    viewPositionEnd = null;
    viewSafetyCenter.setOnClickListener(null);
    viewSafetyCenter = null;
    viewSafetyCenterTwo.setOnClickListener(null);
    viewSafetyCenterTwo = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewLocationTwo.setOnClickListener(null);
    viewLocationTwo = null;
  }
}
