/*
 * Fills the fragment's bound view fields from its inflated layout and sends clicks on four views
 * to onViewClicked. It keeps each clicked view so that unbind can remove its listener. The
 * constructor runs once per view creation, and unbind must follow exactly once.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.SuitableTimeView;
import com.tdft.user.R;

public class TripRunningWaitReceivingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private TripRunningWaitReceivingFragment target;

  /**
   * The clicked views are kept only so that unbind can clear their listeners.
   */
  private View view2724;

  private View view2687;

  private View view3779;

  private View view2750;

  public TripRunningWaitReceivingFragment_ViewBinding(TripRunningWaitReceivingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in the
    // message.
    target.cdvCountDown = Utils.findRequiredViewAsType(source, R.id.cdv_count_down, "field 'cdvCountDown'", SuitableTimeView.class);
    target.rl_wait_receiving_order = Utils.findRequiredViewAsType(source, R.id.rl_wait_receiving_order, "field 'rl_wait_receiving_order'", RelativeLayout.class);
    target.ll_booking_waiting = Utils.findRequiredViewAsType(source, R.id.ll_booking_waiting, "field 'll_booking_waiting'", LinearLayout.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTransportTime = Utils.findRequiredViewAsType(source, R.id.tv_transport_time, "field 'tvTransportTime'", TextView.class);
    target.tvWaitAlert = Utils.findRequiredViewAsType(source, R.id.tv_wait_alert, "field 'tvWaitAlert'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.telrobex.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.vv_status_bar, "field 'vStatusBar'");
    // The safety icon is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_safety_center, "field 'ivSafetyCenter' and method 'onViewClicked'");
    target.ivSafetyCenter = Utils.castView(view, R.id.iv_safety_center, "field 'ivSafetyCenter'", ImageView.class);
    view2750 = view;
    // The debouncing listener ignores further clicks until its reset is posted back on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telrobex.R.id.tv_right, "method 'onViewClicked'");
    view3779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    view2724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every view reference and listener so the fragment keeps no views after its view is
   * gone.
   */
  @Override
  public void unbind() {
    TripRunningWaitReceivingFragment target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdvCountDown = null;
    target.rl_wait_receiving_order = null;
    target.ll_booking_waiting = null;
    target.tvAlert = null;
    target.tvOrderNum = null;
    target.tvTransportTime = null;
    target.tvWaitAlert = null;
    target.tvTitle = null;
    target.vStatusBar = null;
    target.ivSafetyCenter = null;

    view2750.setOnClickListener(null);
    view2750 = null;
    view2687.setOnClickListener(null);
    view2687 = null;
    view3779.setOnClickListener(null);
    view3779 = null;
    view2724.setOnClickListener(null);
    view2724 = null;
  }
}
