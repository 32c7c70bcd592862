/*
 * Looks up the trip order detail fragment's views by id under a given root view, stores them in
 * the fragment's fields, and routes clicks on twelve of those views to the fragment's single
 * onViewClicked handler. The constructor does every lookup and listener hookup at once. Each view
 * that gets a listener is also kept in a private field here, so that unbind can detach the
 * listener later. unbind nulls every bound fragment field and clears all twelve listeners. It may
 * run only once per instance, because a second call throws.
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

import com.dalnora.laren.user.ui.view.PaymentModeView;
import com.telrobex.base.view.MulaStarBar;
import com.tdft.user.R;

/**
 * Ties one fragment instance to one inflated view tree, from the constructor until unbind.
 */
public class TripOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null value as the marker that the
   * bindings were already cleared.
   */
  private TripOrderDetailFragment target;

  /**
   * Each view* field holds a view that received a click listener. tv_cancel_order,
   * tv_cancel_alert, tv_warning and tv_sharing have no field on the fragment, so these private
   * references are the only way unbind can reach them to remove their listeners.
   */
  private View viewIvViewControl;

  private View viewIvCallDriver;

  private View viewTvCommitPj;

  private View viewTvSharing;

  private View viewTvCheckDetail;

  private View viewTvComplaintFeedback;

  private View viewIvLocation;

  private View viewTvContactService;

  private View viewIvSafetyCenter;

  private View viewTvCancelOrder;

  private View viewTvCancelAlert;

  private View viewTvWarning;

  /**
   * source is the root searched for every id. Each required lookup fails with an exception if the
   * id is absent from the tree. The quoted description names the field or method so that the
   * failure message points at the binding that broke. No partial binding survives a failed lookup,
   * because the constructor never completes.
   */
  public TripOrderDetailFragment_ViewBinding(final TripOrderDetailFragment target, View source) {
    this.target = target;

    // Temporary reused for every clickable view. Each use ends by copying it into its matching
    // view* field before the next lookup overwrites it.
    View view;
    target.ivTripDesc = Utils.findRequiredViewAsType(source, R.id.iv_trip_desc, "field 'ivTripDesc'", ImageView.class);
    target.tvTripDesc = Utils.findRequiredViewAsType(source, R.id.tv_trip_desc, "field 'tvTripDesc'", TextView.class);
    target.tvTripDetail = Utils.findRequiredViewAsType(source, R.id.tv_trip_detail, "field 'tvTripDetail'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // A clickable view that also has a fragment field is looked up as a plain View first and cast
    // second. This lets the same object both fill the typed field and be saved for unbind.
    // castView fails if the view with that id is not an ImageView here.
    view = Utils.findRequiredView(source, R.id.iv_view_control, "field 'ivViewControl' and method 'onViewClicked'");
    target.ivViewControl = Utils.castView(view, R.id.iv_view_control, "field 'ivViewControl'", ImageView.class);
    viewIvViewControl = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs. For example, a
    // double tap on this control reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twelve listeners call the same handler with the clicked view. onViewClicked
        // therefore has to tell them apart by the view itself, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.iv_driver_icon, "field 'ivDriverIcon'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_service_score, "field 'tvServiceScore'", TextView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.tv_mode_name, "field 'tvModeName'", TextView.class);
    target.tvEnterpriseType = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_type, "field 'tvEnterpriseType'", TextView.class);
    target.tvMillionSafeguard = Utils.findRequiredViewAsType(source, R.id.tv_million_safeguard, "field 'tvMillionSafeguard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_driver, "field 'ivCallDriver' and method 'onViewClicked'");
    target.ivCallDriver = Utils.castView(view, R.id.iv_call_driver, "field 'ivCallDriver'", ImageView.class);
    viewIvCallDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Divider views are bound as plain View with no type check, so any view class with these ids
    // is accepted.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    // This id comes from the com.telrobex resources, not the app's R. The layout must use that
    // module's v_bottom_line id, or the lookup fails.
    target.vBottomLine = Utils.findRequiredView(source, com.telrobex.R.id.v_bottom_line, "field 'vBottomLine'");
    target.vControlBarLine1 = Utils.findRequiredView(source, R.id.v_control_bar_line1, "field 'vControlBarLine1'");
    target.vControlBarLine2 = Utils.findRequiredView(source, R.id.v_control_bar_line2, "field 'vControlBarLine2'");
    target.vControlBarLine3 = Utils.findRequiredView(source, R.id.v_control_bar_line3, "field 'vControlBarLine3'");
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService' and method 'onViewClicked'");
    target.tvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    viewTvContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llControlBar = Utils.findRequiredViewAsType(source, R.id.ll_control_bar, "field 'llControlBar'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvRm = Utils.findRequiredViewAsType(source, R.id.tv_rm, "field 'tvRm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
    target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    viewTvCheckDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlOrderPrice = Utils.findRequiredViewAsType(source, R.id.rl_order_price, "field 'rlOrderPrice'", RelativeLayout.class);
    target.llPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complaint_feedback, "field 'tvComplaintFeedback' and method 'onViewClicked'");
    target.tvComplaintFeedback = Utils.castView(view, R.id.tv_complaint_feedback, "field 'tvComplaintFeedback'", TextView.class);
    viewTvComplaintFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_pj, "field 'tvCommitPj' and method 'onViewClicked'");
    target.tvCommitPj = Utils.castView(view, R.id.tv_commit_pj, "field 'tvCommitPj'", TextView.class);
    viewTvCommitPj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llTripDetail = Utils.findRequiredViewAsType(source, R.id.ll_trip_detail, "field 'llTripDetail'", LinearLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.llEndAddress = Utils.findRequiredViewAsType(source, R.id.ll_end_address, "field 'llEndAddress'", LinearLayout.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTransportTime = Utils.findRequiredViewAsType(source, R.id.tv_transport_time, "field 'tvTransportTime'", TextView.class);
    // The element with id esv_local_evaluate must be a MulaStarBar, or a subclass of it, for the
    // type check to pass.
    target.esvLocalEvaluate = Utils.findRequiredViewAsType(source, R.id.esv_local_evaluate, "field 'esvLocalEvaluate'", MulaStarBar.class);
    // Underscore field names are used here exactly as the fragment declares them. Renaming a field
    // in the fragment requires the same change on this line and in unbind.
    target.ll_real_order_time = Utils.findRequiredViewAsType(source, R.id.ll_real_order_time, "field 'll_real_order_time'", LinearLayout.class);
    target.ll_charter_durarion = Utils.findRequiredViewAsType(source, R.id.ll_charter_durarion, "field 'll_charter_durarion'", LinearLayout.class);
    target.ll_start_time = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    target.tvCharteredDuration = Utils.findRequiredViewAsType(source, R.id.tv_chartered_duration, "field 'tvCharteredDuration'", TextView.class);
    target.tvCharteredStartTime = Utils.findRequiredViewAsType(source, R.id.tv_chartered_start_time, "field 'tvCharteredStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_safety_center, "field 'ivSafetyCenter' and method 'onViewClicked'");
    target.ivSafetyCenter = Utils.castView(view, R.id.iv_safety_center, "field 'ivSafetyCenter'", ImageView.class);
    viewIvSafetyCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDeductibleAmount = Utils.findRequiredViewAsType(source, R.id.tv_deductible_amount, "field 'tvDeductibleAmount'", TextView.class);
    // The id ll_payment_mode is bound to a PaymentModeView, not a LinearLayout. The layout element
    // with that id must therefore be a PaymentModeView or a subclass, or the cast fails.
    target.paymentModeView = Utils.findRequiredViewAsType(source, R.id.ll_payment_mode, "field 'paymentModeView'", PaymentModeView.class);
    target.llDeductibleAmount = Utils.findRequiredViewAsType(source, R.id.ll_deductible_amount, "field 'llDeductibleAmount'", LinearLayout.class);
    // This view and the three after it are bound for click handling only. The description mentions
    // just the method, and no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    viewTvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_alert, "method 'onViewClicked'");
    viewTvCancelAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning, "method 'onViewClicked'");
    viewTvWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharing, "method 'onViewClicked'");
    viewTvSharing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor: it drops the fragment's view references, then detaches every
   * listener.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the clearing below can still reach the fragment after
    // this.target is set to null.
    TripOrderDetailFragment target = this.target;
    // A second unbind, or unbind on an instance whose target is already null, fails here before
    // anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call hit the check above, even if a listener
    // removal further down were to throw.
    this.target = null;

    // After this, any access to these fragment fields sees null. Fragment code that runs after
    // unbind must check for null or avoid these views.
    target.ivTripDesc = null;
    target.tvTripDesc = null;
    target.tvTripDetail = null;
    target.rlTop = null;
    target.ivViewControl = null;
    target.ivDriverIcon = null;
    target.tvDriverName = null;
    target.tvPlateNumber = null;
    target.tvServiceScore = null;
    target.tvModeName = null;
    target.tvEnterpriseType = null;
    target.tvMillionSafeguard = null;
    target.ivCallDriver = null;
    target.vTopLine = null;
    target.vBottomLine = null;
    target.vControlBarLine1 = null;
    target.vControlBarLine2 = null;
    target.vControlBarLine3 = null;
    target.tvContactService = null;
    target.llControlBar = null;
    target.tvTotalPrice = null;
    target.tvRm = null;
    target.tvCheckDetail = null;
    target.rlOrderPrice = null;
    target.llPaySuccess = null;
    target.tvComplaintFeedback = null;
    target.tvCommitPj = null;
    target.tvPayStatus = null;
    target.llOrderDetail = null;
    target.rlBottom = null;
    target.llTripDetail = null;
    target.tvStartAddress = null;
    target.llEndAddress = null;
    target.tvEndAddress = null;
    target.tvTransportTime = null;
    target.esvLocalEvaluate = null;
    target.ll_real_order_time = null;
    target.ll_charter_durarion = null;
    target.ll_start_time = null;
    target.tvCharteredDuration = null;
    target.tvCharteredStartTime = null;
    target.ivLocation = null;
    target.ivSafetyCenter = null;
    target.tvDeductibleAmount = null;
    target.paymentModeView = null;
    target.llDeductibleAmount = null;

    // Each anonymous listener captures the final constructor parameter target. While a listener
    // stays attached, the view keeps the fragment reachable, so setting it to null cuts that link.
    // Every view* field is assigned in the constructor, so none of these calls sees null on a
    // normally constructed instance.
    viewIvViewControl.setOnClickListener(null);
    viewIvViewControl = null;
    viewIvCallDriver.setOnClickListener(null);
    viewIvCallDriver = null;
    viewTvContactService.setOnClickListener(null);
    viewTvContactService = null;
    viewTvCheckDetail.setOnClickListener(null);
    viewTvCheckDetail = null;
    viewTvComplaintFeedback.setOnClickListener(null);
    viewTvComplaintFeedback = null;
    viewTvCommitPj.setOnClickListener(null);
    viewTvCommitPj = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewIvSafetyCenter.setOnClickListener(null);
    viewIvSafetyCenter = null;
    // The last four views have no fragment field, so these are the only references through which
    // their listeners get removed.
    viewTvCancelOrder.setOnClickListener(null);
    viewTvCancelOrder = null;
    viewTvCancelAlert.setOnClickListener(null);
    viewTvCancelAlert = null;
    viewTvWarning.setOnClickListener(null);
    viewTvWarning = null;
    viewTvSharing.setOnClickListener(null);
    viewTvSharing = null;
  }
}
