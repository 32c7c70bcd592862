/*
 * Binds the order-detail, payment, trip and driver views of a CrossBorderControlFragment to its
 * fields by looking each one up by id in the given root view, and wires the location and direction
 * image views to the fragment's onClick. The constructor does every lookup at once, so the layout
 * passed in must contain every id used here. A missing view, or one of the wrong type, makes the
 * lookup throw, and the quoted field names appear in that error. unbind reverses the work: it
 * nulls every field, detaches both click listeners, and can run only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.crossborder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.TripControlBar;
import com.telrobex.base.view.MulaStarBar;
import com.tdft.user.R;

public class CrossBorderControlFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the fragment's fields; unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private CrossBorderControlFragment target;

    /**
     * The two clickable views are kept apart from the fragment's fields because unbind nulls those
     * fields first and still needs these references to detach the listeners.
     */
    private View locationClickView;
    private View directionClickView;

    /**
     * target is final because both anonymous listeners capture it, so each listener keeps the
     * fragment reachable until unbind removes it from its view.
     */
    public CrossBorderControlFragment_ViewBinding(final CrossBorderControlFragment target, View source) {
        this.target = target;

        // Reused for the two clickable views, each fetched untyped first so that one lookup both
        // fills a typed field and receives a listener.
        View view;
        target.ivTripDesc = Utils.findRequiredViewAsType(source, R.id.iv_trip_desc, "field 'ivTripDesc'", ImageView.class);
        target.tvTripDesc = Utils.findRequiredViewAsType(source, R.id.tv_trip_desc, "field 'tvTripDesc'", TextView.class);
        target.tvTripDetail = Utils.findRequiredViewAsType(source, R.id.tv_trip_detail, "field 'tvTripDetail'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivSafetyCenter = Utils.findRequiredViewAsType(source, R.id.iv_safety_center, "field 'ivSafetyCenter'", ImageView.class);
        // The description names both the field and the method, so an error for a missing
        // iv_location points at both bindings.
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        locationClickView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still being dispatched, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both views share one onClick, so the fragment has to tell them apart by the
                // clicked view, for example by its id.
                target.onClick(v);
            }
        });
        // Same pattern as iv_location: one lookup feeds the field, the stored reference and the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_direction, "field 'ivDirection' and method 'onClick'");
        target.ivDirection = Utils.castView(view, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
        directionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.llPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvRm = Utils.findRequiredViewAsType(source, R.id.tv_rm, "field 'tvRm'", TextView.class);
        target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
        target.rlOrderPrice = Utils.findRequiredViewAsType(source, R.id.rl_order_price, "field 'rlOrderPrice'", RelativeLayout.class);
        target.tvRider = Utils.findRequiredViewAsType(source, R.id.tv_rider, "field 'tvRider'", TextView.class);
        target.tvFlight = Utils.findRequiredViewAsType(source, R.id.tv_flight, "field 'tvFlight'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvPlacards = Utils.findRequiredViewAsType(source, R.id.tv_placards, "field 'tvPlacards'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
        target.llTripDetail = Utils.findRequiredViewAsType(source, R.id.ll_trip_detail, "field 'llTripDetail'", LinearLayout.class);
        // Resolved from com.telrobex.R rather than the app's R like the others, and kept as a plain
        // View with no cast.
        target.vBottomLine = Utils.findRequiredView(source, com.telrobex.R.id.v_bottom_line, "field 'vBottomLine'");
        // The cast check throws if the layout declares anything other than a TripControlBar or a
        // subclass at tcb_order_control.
        target.tcbOrderControl = Utils.findRequiredViewAsType(source, R.id.tcb_order_control, "field 'tcbOrderControl'", TripControlBar.class);
        // Typed as LinearLayout, so the element at rl_bottom_container must be a LinearLayout or a
        // subclass, or the cast check throws.
        target.rlBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_container, "field 'rlBottomContainer'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.iv_driver_icon, "field 'ivDriverIcon'", ImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        // Unlike ivLocation and ivDirection, ivCallDriver gets no click listener from this
        // binding.
        target.ivCallDriver = Utils.findRequiredViewAsType(source, R.id.iv_call_driver, "field 'ivCallDriver'", ImageView.class);
        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
        target.tvVehicleTypeColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_color, "field 'tvVehicleTypeColor'", TextView.class);
        target.rlDriverInfo = Utils.findRequiredViewAsType(source, R.id.rl_driver_info, "field 'rlDriverInfo'", RelativeLayout.class);
        target.tvCommitPj = Utils.findRequiredViewAsType(source, R.id.tv_commit_pj, "field 'tvCommitPj'", TextView.class);
        target.llCommitPj = Utils.findRequiredViewAsType(source, R.id.ll_commit_pj, "field 'llCommitPj'", LinearLayout.class);
        target.esvLocalEvaluate = Utils.findRequiredViewAsType(source, R.id.esv_local_evaluate, "field 'esvLocalEvaluate'", MulaStarBar.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields can still be nulled
        // through it.
        CrossBorderControlFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views, so the view hierarchy
        // is not kept alive through the fragment after unbinding.
        target.ivTripDesc = null;
        target.tvTripDesc = null;
        target.tvTripDetail = null;
        target.rlTop = null;
        target.ivSafetyCenter = null;
        target.ivLocation = null;
        target.ivDirection = null;
        target.tvPayStatus = null;
        target.llPaySuccess = null;
        target.tvTotalPrice = null;
        target.tvRm = null;
        target.tvCheckDetail = null;
        target.rlOrderPrice = null;
        target.tvRider = null;
        target.tvFlight = null;
        target.tvDate = null;
        target.tvPort = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvPlacards = null;
        target.tvRemark = null;
        target.llOrderDetail = null;
        target.llTripDetail = null;
        target.vBottomLine = null;
        target.tcbOrderControl = null;
        target.rlBottomContainer = null;
        target.rlBottom = null;
        target.ivDriverIcon = null;
        target.tvDriverName = null;
        target.tvPlateNumber = null;
        target.ivCallDriver = null;
        target.tvVehicleType = null;
        target.tvVehicleTypeColor = null;
        target.rlDriverInfo = null;
        target.tvCommitPj = null;
        target.llCommitPj = null;
        target.esvLocalEvaluate = null;

        // Detaching the listeners removes the views' hold on the fragment through the captured
        // target; the stored views are cleared afterwards so the binding itself holds nothing.
        locationClickView.setOnClickListener(null);
        locationClickView = null;
        directionClickView.setOnClickListener(null);
        directionClickView = null;
    }
}
