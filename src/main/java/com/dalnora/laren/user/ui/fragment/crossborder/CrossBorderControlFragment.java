/*
 * Fills the control panel for a cross-border trip order. initView looks up the map fragment by tag
 * in the activity and reads the CrossBorderOrder from the arguments. Then initTopView sets the
 * header and initBottomView the bottom sheet, both from the order's status. initBottomView also
 * chooses which panel the direction arrow expands or collapses (animateView) and its target height
 * in pixels (orderDetailHeight); onClick reads both fields, so initView has to run before any
 * click. The location button hands off to the map fragment's showMapDetail.
 */
package com.dalnora.laren.user.ui.fragment.crossborder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.ViewVisibilityUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.presenter.CrossBorderControlPresenter;
import com.dalnora.laren.user.ui.view.TripControlBar;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.animate.AnimateAction;
import com.telrobex.base.tools.animate.HeightAnimator;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.base.view.MulaStarBar;
import com.telrobex.mode.bean.CrossBorderOrder;
import com.tdft.user.R;
import com.tdft.user.R2;

/**
 * Implements the presenter's view interface; the presenter built in createPresenter supplies
 * getTripDetailDesc for the header.
 */
public class CrossBorderControlFragment extends BaseFragment<CrossBorderControlPresenter> implements CrossBorderControlPresenter.CrossBorderControlView {

    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.iv_trip_desc)
    ImageView ivTripDesc;
    @BindView(R2.id.tv_trip_desc)
    TextView tvTripDesc;
    @BindView(R2.id.tv_trip_detail)
    TextView tvTripDetail;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.iv_driver_icon)
    ImageView ivDriverIcon;
    @BindView(R2.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R2.id.tv_rm)
    TextView tvRm;
    @BindView(R2.id.tv_port)
    TextView tvPort;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_flight)
    TextView tvFlight;
    @BindView(R2.id.tv_rider)
    TextView tvRider;
    @BindView(R2.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R2.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R2.id.tv_vehicle_type_color)
    TextView tvVehicleTypeColor;
    @BindView(R2.id.tv_placards)
    TextView tvPlacards;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.tv_end)
    TextView tvEnd;
    @BindView(R2.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R2.id.ll_trip_detail)
    LinearLayout llTripDetail;
    @BindView(R2.id.rl_driver_info)
    RelativeLayout rlDriverInfo;
    @BindView(R2.id.iv_safety_center)
    ImageView ivSafetyCenter;
    @BindView(R2.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R2.id.iv_call_driver)
    ImageView ivCallDriver;
    @BindView(R2.id.tcb_order_control)
    TripControlBar tcbOrderControl;
    @BindView(R2.id.rl_order_price)
    RelativeLayout rlOrderPrice;
    @BindView(R2.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R2.id.v_bottom_line)
    View vBottomLine;
    @BindView(R2.id.iv_direction)
    ImageView ivDirection;
    @BindView(R2.id.tv_commit_pj)
    TextView tvCommitPj;
    @BindView(R2.id.esv_local_evaluate)
    MulaStarBar esvLocalEvaluate;
    @BindView(R2.id.ll_commit_pj)
    LinearLayout llCommitPj;
    @BindView(R2.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @BindView(R2.id.rl_bottom_container)
    LinearLayout rlBottomContainer;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    @BindView(R2.id.iv_location)
    ImageView ivLocation;

    /**
     * Set in initView; every init step dereferences it, so the arguments must carry a
     * "CrossBorderOrder".
     */
    private CrossBorderOrder mMulaOrder;
    /**
     * Target height in pixels for the arrow animation; it stays 0 for statuses that reach the
     * default branch, and onClick then skips animating.
     */
    private int orderDetailHeight;
    private CrossBorderMapFragment mCrossBorderMapFragment;
    /**
     * The panel the arrow resizes; it is null when orderDetailHeight is 0, which the guard in
     * onClick covers.
     */
    private View animateView;

    private void initBottomView() {

        // Start state for the arrow; onClick flips the tag between "unfold" and "packUp".
        ivDirection.setTag("unfold");
        // Appending "" turns the price into text; the cancelled branch may overwrite it.
        tvTotalPrice.setText(mMulaOrder.getOrder().getTotalPrice() + "");

        switch (mMulaOrder.getOrderStatus()) {
            case WaitingForAcceptance://待接单待派车
            case WaitingForSentCar:
                // Waiting statuses: order detail wraps its content and stays shown, while trip
                // detail starts hidden and is the panel the arrow opens to 160dp.
                llOrderDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // dp2px scales by screen density, e.g. 160dp at density 3 gives 480 pixels.
                orderDetailHeight = SizeUtils.dp2px(160.0F);
                animateView = llTripDetail;
                llOrderDetail.setVisibility(View.VISIBLE);
                llTripDetail.setVisibility(View.GONE);
                ViewVisibilityUtils.setGroupVisible(rlDriverInfo, new int[]{R.id.tv_vehicle_type_color});
                break;
            case WaitingForTrip://待出行
            case RunningInService://出行中
            case Completed://已完成
                // Trip statuses swap roles: order detail gets a fixed 260dp height, starts hidden
                // and becomes the animated panel, while trip detail is shown.
                orderDetailHeight = SizeUtils.dp2px(260.0F);
                llOrderDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, orderDetailHeight));
                animateView = llOrderDetail;
                llOrderDetail.setVisibility(View.GONE);
                llTripDetail.setVisibility(View.VISIBLE);
                ViewVisibilityUtils.setGroupHidden(rlDriverInfo, new int[]{R.id.tv_vehicle_type_color});
                // Completed orders show the rating row: the stars with the saved score if the
                // order is already rated, otherwise the prompt to rate.
                if (mMulaOrder.getOrderStatus() == CrossBorderOrder.OrderStatus.Completed) {//已完成
                    llCommitPj.setVisibility(View.VISIBLE);
                    if (mMulaOrder.isEvaluation()) {//是否评价
                        tvCommitPj.setVisibility(View.GONE);
                        esvLocalEvaluate.setVisibility(View.VISIBLE);
                        esvLocalEvaluate.setIntegerMark(true);
                        esvLocalEvaluate.setStarMark(mMulaOrder.getEvaluationScore());
                    } else {
                        tvCommitPj.setVisibility(View.VISIBLE);
                        esvLocalEvaluate.setVisibility(View.GONE);
                    }
                }
                break;
            case Cancelled://已取消
                // Cancelled orders relabel the price as the refund, showing the total only if
                // refunded and "0.00" otherwise.
                tvPayStatus.setText("已取消,退款金额");
                if (mMulaOrder.isRefunded()) {
                    tvTotalPrice.setText(mMulaOrder.getOrder().getTotalPrice() + "");
                } else {
                    tvTotalPrice.setText("0.00");
                }
                // Both branches give the same 160dp trip-detail panel; they differ only in which
                // driver-info call runs, depending on whether a driver was assigned.
                if (mMulaOrder.isDispatchDriver()) {//是否分配司机
                    ViewVisibilityUtils.setGroupHidden(rlDriverInfo, new int[]{R.id.tv_vehicle_type_color});
                    orderDetailHeight = SizeUtils.dp2px(160.0F);
                    // Here trip detail gets the fixed height directly, unlike the waiting branch,
                    // where it keeps its own layout params.
                    llTripDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, orderDetailHeight));
                    llOrderDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    animateView = llTripDetail;
                    llOrderDetail.setVisibility(View.VISIBLE);
                    llTripDetail.setVisibility(View.GONE);
                } else {
                    ViewVisibilityUtils.setGroupVisible(rlDriverInfo, new int[]{R.id.tv_vehicle_type_color});
                    orderDetailHeight = SizeUtils.dp2px(160.0F);
                    llTripDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, orderDetailHeight));
                    llOrderDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    animateView = llTripDetail;
                    llOrderDetail.setVisibility(View.VISIBLE);
                    llTripDetail.setVisibility(View.GONE);
                }
                break;
            // Other statuses set no panel, leaving animateView null and orderDetailHeight 0.
            default:
                break;
        }
        // Runs for every status, including the default branch.
        tcbOrderControl.setOrderStatus(mMulaOrder.getOrderStatus());
    }

    /**
     * Active statuses get an icon, a headline and a detail line; completed and cancelled orders
     * hide the whole top bar.
     */
    private void initTopView() {
        switch (mMulaOrder.getOrderStatus()) {
            case WaitingForAcceptance:
                // The two waiting statuses share one icon and the two trip statuses another; only
                // the headline differs within each pair.
                ivTripDesc.setImageResource(R.mipmap.icon_yycg);
                tvTripDesc.setText("下单成功，待客服处理");
                // The text passed to the presenter is the departure month-day part, a space,
                // hour:minute, then " 出发"; getTripDetailDesc builds the detail line from it and
                // the order.
                tvTripDetail.setText(mvpPresenter.getTripDetailDesc(mMulaOrder, DateFormatUtils.format(mMulaOrder.getOrder().getDepartureTime(), "MM月dd日")
                        + " " + DateFormatUtils.format(mMulaOrder.getOrder().getDepartureTime(), "HH:mm") + " 出发"));
                break;
            case WaitingForSentCar:
                ivTripDesc.setImageResource(R.mipmap.icon_yycg);
                tvTripDesc.setText("已受理，待派车");
                tvTripDetail.setText(mvpPresenter.getTripDetailDesc(mMulaOrder, DateFormatUtils.format(mMulaOrder.getOrder().getDepartureTime(), "MM月dd日")
                        + " " + DateFormatUtils.format(mMulaOrder.getOrder().getDepartureTime(), "HH:mm") + " 出发"));
                break;
            case WaitingForTrip:
                ivTripDesc.setImageResource(R.mipmap.ddjj_xqc);
                tvTripDesc.setText("已派车，待出行");
                tvTripDetail.setText(mvpPresenter.getTripDetailDesc(mMulaOrder, DateFormatUtils.format(mMulaOrder.getOrder().getDepartureTime(), "MM月dd日")
                        + " " + DateFormatUtils.format(mMulaOrder.getOrder().getDepartureTime(), "HH:mm") + " 出发"));
                break;
            case RunningInService:
                ivTripDesc.setImageResource(R.mipmap.ddjj_xqc);
                tvTripDesc.setText("出行中");
                tvTripDetail.setText(mvpPresenter.getTripDetailDesc(mMulaOrder, DateFormatUtils.format(mMulaOrder.getOrder().getDepartureTime(), "MM月dd日")
                        + " " + DateFormatUtils.format(mMulaOrder.getOrder().getDepartureTime(), "HH:mm") + " 出发"));
                break;
            case Completed:
            case Cancelled:
                rlTop.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cross_border_control;
    }

    @Override
    public CrossBorderControlPresenter createPresenter() {
        return new CrossBorderControlPresenter(this);
    }

    @Override
    protected void initView() {
        // Found by tag in the activity's fragment manager; the location button calls it, so the
        // map fragment must be added under "CrossBorderMapFragment" first.
        mCrossBorderMapFragment = (CrossBorderMapFragment) getActivity().getSupportFragmentManager().findFragmentByTag("CrossBorderMapFragment");
        // Must be read before the two init calls, which both use it.
        mMulaOrder = (CrossBorderOrder) getArguments().getSerializable("CrossBorderOrder");
        initTopView();
        initBottomView();
    }

    @Override
    @OnClick({R2.id.iv_location, R2.id.iv_direction})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_location) {
            mCrossBorderMapFragment.showMapDetail();
        } else if (v.getId() == R.id.iv_direction) {
            // Tag "unfold" means the panel is closed: the tap flips the tag, switches the arrow
            // icon and grows animateView to orderDetailHeight, and the else branch shrinks it
            // back.
            if (v.getTag().equals("unfold")) {
                v.setTag("packUp");
                ivDirection.setImageResource(R.mipmap.icon_cargo_order_navigation_down);
                // Skipped when no panel was chosen for the status, since animateView is then null.
                if (orderDetailHeight > 0) {
                    HeightAnimator.animateHeight(animateView, orderDetailHeight, AnimateAction.SHOW, 300);
                }
            } else {
                v.setTag("unfold");
                ivDirection.setImageResource(R.mipmap.icon_cargo_order_navigation_up);
                if (orderDetailHeight > 0) {
                    HeightAnimator.animateHeight(animateView, orderDetailHeight, AnimateAction.HIDDEN, 300);
                }
            }
        }
    }
}
