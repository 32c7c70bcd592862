/*
 * Binds the views of the Hong Kong home layout to fields of HomeSubHongkongFragment and sends
 * clicks on fifteen of them to the fragment's single onClick(View). Besides the shared ride-type
 * tabs, safety and location buttons, it binds separate groups for common trips and for airport
 * pickup (jieji) and drop-off (songji), each with its own containers, flight, time and address
 * views. The constructor fills thirty fragment fields, and for each clickable view it keeps a
 * private reference and installs a debouncing listener. unbind() undoes all of this once, and a
 * second call throws.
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

import com.dalnora.laren.user.ui.view.HomeScrollView;
import com.dalnora.laren.user.ui.view.HongkongCallCarView;
import com.tdft.user.R;

/**
 * Holds the binding state for a single fragment instance. A new binding is needed each time the
 * fragment's views are recreated.
 */
public class HomeSubHongkongFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); null therefore means the bindings were
   * already released.
   */
  private HomeSubHongkongFragment target;

  /**
   * These fifteen View fields exist only so unbind() can remove each click listener. Each one
   * points at the same object as its fragment field, except the two location views, which have no
   * fragment field.
   */
  private View viewUseNow;

  private View viewUseChartered;

  private View viewUseAirport;

  private View viewOnCarTime;

  private View viewPositionEnd;

  private View viewPositionStart;

  private View viewAirportJieji;

  private View viewAirportSongji;

  private View viewJiejiEnd;

  private View viewSongjiOnCarTime;

  private View viewSongjiStart;

  private View viewSafetyCenter;

  private View viewSafetyCenterTwo;

  private View viewLocation;

  private View viewLocationTwo;

  /**
   * Every lookup searches source, so source must hold the full layout, airport groups included. A
   * missing id or a mismatched class throws an IllegalStateException, and the quoted description
   * names the field or method involved.
   */
  public HomeSubHongkongFragment_ViewBinding(final HomeSubHongkongFragment target, View source) {
    this.target = target;

    View view;
    // The four purchase-banner views are bound for display only and get no listener.
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll_ll, "field 'llScroll'", HomeScrollView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.home_buy_ll, "field 'llBuy'", LinearLayout.class);
    target.tvBuyTitle = Utils.findRequiredViewAsType(source, R.id.home_buy_title, "field 'tvBuyTitle'", TextView.class);
    target.tvBuyBtn = Utils.findRequiredViewAsType(source, R.id.home_buy_btn, "field 'tvBuyBtn'", TextView.class);
    // Clickable views are found untyped, checked with castView, kept for unbind() and given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.home_now_text, "field 'tvUseNow' and method 'onClick'");
    target.tvUseNow = Utils.castView(view, R.id.home_now_text, "field 'tvUseNow'", TextView.class);
    viewUseNow = view;
    // DebouncingOnClickListener ignores a click that arrives while its shared enable flag is still
    // off from a previous click. Accepted clicks all go to target.onClick, which has to tell the
    // views apart by v.getId().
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
    view = Utils.findRequiredView(source, R.id.home_chartered_text, "field 'tvUseChartered' and method 'onClick'");
    target.tvUseChartered = Utils.castView(view, R.id.home_chartered_text, "field 'tvUseChartered'", TextView.class);
    viewUseChartered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The common-trip container, the airport container and the separate pickup and drop-off
    // containers are bound as LinearLayouts with no listener. The fragment can use them to switch
    // which group is shown.
    target.llConditionCommon = Utils.findRequiredViewAsType(source, R.id.home_condition_common_ll, "field 'llConditionCommon'", LinearLayout.class);
    target.llConditionAirport = Utils.findRequiredViewAsType(source, R.id.home_condition_airport_ll, "field 'llConditionAirport'", LinearLayout.class);
    target.llConditionAirportJieji = Utils.findRequiredViewAsType(source, R.id.home_condition_airport_jieji, "field 'llConditionAirportJieji'", LinearLayout.class);
    target.llConditionAirportSongji = Utils.findRequiredViewAsType(source, R.id.home_condition_airport_songji, "field 'llConditionAirportSongji'", LinearLayout.class);
    // Unlike the domestic layout, the boarding time here is a TextView that is itself clickable,
    // not a clickable container around a text.
    view = Utils.findRequiredView(source, R.id.home_on_car_time, "field 'tvOnCarTime' and method 'onClick'");
    target.tvOnCarTime = Utils.castView(view, R.id.home_on_car_time, "field 'tvOnCarTime'", TextView.class);
    viewOnCarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The duration text and its divider line are bound without a listener.
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.home_time_length, "field 'tvTimeLength'", TextView.class);
    // The divider is bound with findRequiredView and no cast, so it may be any View subclass in
    // the layout.
    target.lineTimeLength = Utils.findRequiredView(source, R.id.home_time_length_line, "field 'lineTimeLength'");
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
    // The pickup and drop-off tabs are clickable, so the fragment receives the tab change through
    // onClick.
    view = Utils.findRequiredView(source, R.id.home_airport_jieji, "field 'tvAirportJieji' and method 'onClick'");
    target.tvAirportJieji = Utils.castView(view, R.id.home_airport_jieji, "field 'tvAirportJieji'", TextView.class);
    viewAirportJieji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_airport_songji, "field 'tvAirportSongji' and method 'onClick'");
    target.tvAirportSongji = Utils.castView(view, R.id.home_airport_songji, "field 'tvAirportSongji'", TextView.class);
    viewAirportSongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Flight number and time for pickup are display-only. Their divider, like the duration one, is
    // bound as a plain View.
    target.tvJiejiFlight = Utils.findRequiredViewAsType(source, R.id.home_jieji_flight, "field 'tvJiejiFlight'", TextView.class);
    target.tvJiejiTime = Utils.findRequiredViewAsType(source, R.id.home_jieji_time, "field 'tvJiejiTime'", TextView.class);
    target.lineJiejiTime = Utils.findRequiredView(source, R.id.home_jieji_time_line, "field 'lineJiejiTime'");
    // The pickup destination is clickable; the pickup start is not bound here at all.
    view = Utils.findRequiredView(source, R.id.home_jieji_end, "field 'tvJiejiEnd' and method 'onClick'");
    target.tvJiejiEnd = Utils.castView(view, R.id.home_jieji_end, "field 'tvJiejiEnd'", TextView.class);
    viewJiejiEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Drop-off has its own clickable boarding time and start point, separate from the common-trip
    // tvOnCarTime and tvPositionStart.
    view = Utils.findRequiredView(source, R.id.home_songji_on_car_time, "field 'tvSongjiOnCarTime' and method 'onClick'");
    target.tvSongjiOnCarTime = Utils.castView(view, R.id.home_songji_on_car_time, "field 'tvSongjiOnCarTime'", TextView.class);
    viewSongjiOnCarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_songji_start, "field 'tvSongjiStart' and method 'onClick'");
    target.tvSongjiStart = Utils.castView(view, R.id.home_songji_start, "field 'tvSongjiStart'", TextView.class);
    viewSongjiStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drop-off flight view is display-only, with no listener.
    target.tvSongjiFlight = Utils.findRequiredViewAsType(source, R.id.home_songji_flight, "field 'tvSongjiFlight'", TextView.class);
    target.llCallLocation = Utils.findRequiredViewAsType(source, R.id.home_call_car_location_ll, "field 'llCallLocation'", FrameLayout.class);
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
    // The layout must declare the call-car container as HongkongCallCarView or a subclass, or the
    // cast fails.
    target.llCallCar = Utils.findRequiredViewAsType(source, R.id.home_call_car_ll, "field 'llCallCar'", HongkongCallCarView.class);
    // Bound for its click only, with no fragment field, so viewLocation is the only reference
    // unbind() has to it.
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
    HomeSubHongkongFragment target = this.target;
    // this.target is cleared right after this check, so calling unbind() twice throws here instead
    // of hitting the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its views without keeping them in memory.
    target.llScroll = null;
    target.llBuy = null;
    target.tvBuyTitle = null;
    target.tvBuyBtn = null;
    target.tvUseNow = null;
    target.tvUseAirport = null;
    target.tvUseChartered = null;
    target.llConditionCommon = null;
    target.llConditionAirport = null;
    target.llConditionAirportJieji = null;
    target.llConditionAirportSongji = null;
    target.tvOnCarTime = null;
    target.tvTimeLength = null;
    target.lineTimeLength = null;
    target.tvPositionStart = null;
    target.tvPositionEnd = null;
    target.tvAirportJieji = null;
    target.tvAirportSongji = null;
    target.tvJiejiFlight = null;
    target.tvJiejiTime = null;
    target.lineJiejiTime = null;
    target.tvJiejiEnd = null;
    target.tvSongjiOnCarTime = null;
    target.tvSongjiStart = null;
    target.tvSongjiFlight = null;
    target.llCallLocation = null;
    target.ivSafetyCenter = null;
    target.ivSafetyCenterTwo = null;
    target.llAdvertisement = null;
    target.llCallCar = null;

    // Each listener holds target, so removing it here stops a surviving view from keeping the
    // fragment reachable.
    viewUseNow.setOnClickListener(null);
    viewUseNow = null;
    viewUseAirport.setOnClickListener(null);
    viewUseAirport = null;
    viewUseChartered.setOnClickListener(null);
    viewUseChartered = null;
    viewOnCarTime.setOnClickListener(null);
    viewOnCarTime = null;
    viewPositionStart.setOnClickListener(null);
    viewPositionStart = null;
    viewPositionEnd.setOnClickListener(null);
    viewPositionEnd = null;
    viewAirportJieji.setOnClickListener(null);
    viewAirportJieji = null;
    viewAirportSongji.setOnClickListener(null);
    viewAirportSongji = null;
    viewJiejiEnd.setOnClickListener(null);
    viewJiejiEnd = null;
    viewSongjiOnCarTime.setOnClickListener(null);
    viewSongjiOnCarTime = null;
    viewSongjiStart.setOnClickListener(null);
    viewSongjiStart = null;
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
