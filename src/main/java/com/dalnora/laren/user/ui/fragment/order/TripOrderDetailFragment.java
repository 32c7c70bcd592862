/*
 * Shows one ride order's status banner, driver card, route, price block and action bar over a map
 * fragment, and runs the arrears payment and safety-center flows. initView reads the order from
 * the arguments. initTopView then fills the banner, and initBottomView fills the card, route,
 * prices and control bar, all from the shared domesticOrder field. payCompleted and the public
 * initTopView overload redraw parts later from that same field. The presenter loads safety-center
 * data, share links and payment orders, and can answer through the view callbacks
 * showSafetyCenter, showTripSharingPage, paymentOrderResult and updateDuringTime. The collapsible
 * trip-detail panel can only animate after orderDetailHeight has been measured once after layout.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.AppUtils;
import app.common.helper.PayHelper;
import app.location.EmergencyHelper;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.presenter.OrderDetailControlPresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.dialog.AdvertisementDialog;
import com.dalnora.laren.user.ui.dialog.RechargeSelectDialog;
import com.dalnora.laren.user.ui.dialog.SafetyCenterDialog;
import com.dalnora.laren.user.ui.fragment.wallet.PayWebFragment;
import com.dalnora.laren.user.ui.view.PaymentModeView;
import com.dalnora.laren.user.ui.view.share.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.animate.AnimateAction;
import com.telrobex.base.tools.animate.HeightAnimator;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.view.MulaStarBar;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.mode.bean.SafetyCenterBean;
import com.telrobex.mode.bean.TripShareBean;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;
import com.tdft.user.R2;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment bound to the order-detail layout through field bindings. Every fill and click method
 * reads domesticOrder, so that field must be set before any of them runs.
 */
public class TripOrderDetailFragment extends BaseFragment<OrderDetailControlPresenter> implements OrderDetailControlPresenter.OrderDetailView {

    //==========================顶部布局================================
    @BindView(R2.id.iv_trip_desc)
    ImageView ivTripDesc;
    @BindView(R2.id.tv_trip_desc)
    TextView tvTripDesc;
    @BindView(R2.id.tv_trip_detail)
    TextView tvTripDetail;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.v_top_line)
    View vTopLine;
    @BindView(R2.id.iv_location)
    ImageView ivLocation;

    /**
     * Raw screen Y of the last finger-down on the bottom card. It is compared with fingerUpY1 on
     * release to detect a swipe of more than 50 pixels.
     */
    private float fingerDownY1;
    private float fingerUpY1;

    //===========================中间布局==================================
    @BindView(R2.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R2.id.iv_driver_icon)
    ImageView ivDriverIcon;
    @BindView(R2.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R2.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R2.id.tv_service_score)
    TextView tvServiceScore;
    @BindView(R2.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R2.id.ll_end_address)
    LinearLayout llEndAddress;
    @BindView(R2.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R2.id.ll_real_order_time)
    LinearLayout ll_real_order_time;
    @BindView(R2.id.tv_transport_time)
    TextView tvTransportTime;
    //包车显示包车时长
    @BindView(R2.id.ll_charter_durarion)
    LinearLayout ll_charter_durarion;
    @BindView(R2.id.tv_charter_duration)
    TextView tvCharteredDuration;
    //包车显示开始时间
    @BindView(R2.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R2.id.tv_charter_start_time)
    TextView tvCharteredStartTime;
    @BindView(R2.id.rl_bottom_container)
    RelativeLayout rlBottom;
    @BindView(R2.id.tv_enterprise_type)
    TextView tvEnterpriseType;
    @BindView(R2.id.tv_model_name)
    TextView tvModeName;
    @BindView(R2.id.tv_million_safeguard)
    TextView tvMillionSafeguard;
    @BindView(R2.id.iv_safety_center)
    ImageView ivSafetyCenter;
    @BindView(R2.id.iv_call_driver)
    ImageView ivCallDriver;
    @BindView(R2.id.v_bottom_line)
    View vBottomLine;
    @BindView(R2.id.ll_control_bar)
    LinearLayout llControlBar;
    @BindView(R2.id.iv_view_control)
    ImageView ivViewControl;
    @BindView(R2.id.v_control_bar_line1)
    View vControlBarLine1;
    @BindView(R2.id.v_control_bar_line2)
    View vControlBarLine2;
    @BindView(R2.id.v_control_bar_line3)
    View vControlBarLine3;

    @BindView(R2.id.rl_order_price)
    RelativeLayout rlOrderPrice;
    @BindView(R2.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @BindView(2854)
    PaymentModeView paymentModeView;
    @BindView(R2.id.ll_deductible_amount)
    LinearLayout llDeductibleAmount;
    @BindView(R2.id.tv_deductible_amount)
    TextView tvDeductibleAmount;
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R2.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R2.id.tv_rm)
    TextView tvRm;
    @BindView(R2.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R2.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R2.id.tv_complaint_feedback)
    TextView tvComplaintFeedback;
    @BindView(R2.id.tv_commit_pj)
    TextView tvCommitPj;
    @BindView(R2.id.esv_local_evaluate)
    MulaStarBar esvLocalEvaluate;
    @BindView(R2.id.ll_trip_detail)
    LinearLayout llTripDetail;

    /**
     * Shared callback for the two PayHelper channels. A reported success marks the order paid and
     * rebuilds the bottom card via payCompleted, while a failure leaves the screen unchanged.
     */
    private PayHelper.PayCallback mPayCallback = new PayHelper.PayCallback() {
        @Override
        public void onPaySucceeded(Activity activity,String result) {
            payCompleted();
        }

        @Override
        public void onPayFailed(Activity activity) {

        }
    };

    /**
     * Order being shown. It is set from the arguments in initView or replaced through the public
     * initTopView overload, and the distance, duration and payment-status helpers write back into
     * it.
     */
    private DomesticOrderDetails domesticOrder;
    /**
     * Map fragment looked up by tag in initView. It is used to recentre the map and to open the
     * evaluation page, so it must already be attached to the activity.
     */
    private DomesticOrderMapFragment mDomesticOrderMapFragment;
    /**
     * Created on the first pay tap and then kept, so later taps reopen the same dialog with the
     * same callback.
     */
    private RechargeSelectDialog mRechargeDialog;
    /**
     * Pay channel chosen in the recharge dialog. Values 1, 2 and 3 select the plugin id in
     * submitRecharge and the matching branch in paymentOrderResult; the default of 1 holds until a
     * choice is made.
     */
    private int mPayMode = 1;
    /**
     * Measured height of the trip-detail panel. Zero means not yet measured: the panel is then
     * kept visible so it can be measured, and the expand and collapse animations are skipped.
     */
    private int orderDetailHeight;
    private SafetyCenterDialog safetyCenterDialog;
    /**
     * Set when the user is sent to the emergency-contact page, so that onResume reloads the
     * safety-center data once on return.
     */
    private boolean isReloadSafetyCenter;
    /**
     * Incremented when the panel height is known while the fragment is being restored from saved
     * state.
     */
    private int animaCount;

    @Override
    public OrderDetailControlPresenter createPresenter() {
        return new OrderDetailControlPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_detail_control;
    }

    /**
     * Returns the order currently shown, including any in-place updates made to its distance,
     * duration or payment status.
     */
    public DomesticOrderDetails getMulaOrder() {
        return domesticOrder;
    }


    @Override
    protected void initEvent() {
        // Both cards share one listener. Only touches on the bottom card act, but touches on the
        // top card are consumed too, because the listener returns true for them.
        rlTop.setOnTouchListener(myOnTouchListener);
        rlBottom.setOnTouchListener(myOnTouchListener);
    }

    /**
     * Hours shown for a chartered order: service id 11 gives 4 and any other id gives 8. The value
     * fills the duration text's format pattern.
     */
    private int getCharterDuration(){
        if(domesticOrder.getOrder().getServiceId()==11){
        return 4;
        }else{
            return 8;
        }
    }

    /**
     * Replaces the shown order and redraws only the status banner. The driver card, route and
     * price block keep the previous order's data until initBottomView runs again.
     */
    public void initTopView(DomesticOrderDetails mulaOrder) {
        this.domesticOrder = mulaOrder;
        initTopView();
    }

    /**
     * Fills the status banner from the order status. The top margin is the status-bar height plus
     * 67 dp, which places the banner below the bar. For a chartered order that is in service or
     * finishing, the detail line shows service time and the presenter's counter starts;
     * onDestroyView stops it.
     */
    private void initTopView() {
        ((RelativeLayout.LayoutParams) rlTop.getLayoutParams()).topMargin =
                BarUtils.getStatusBarHeight() +
                        SizeUtils.dp2px(67f);

        OrderStatus status = domesticOrder.getOrderStatus();
        if (status == OrderStatus.Running_order_none_started) {
            ivTripDesc.setImageResource(R.mipmap.icon_yycg);
            tvTripDesc.setText("订单预约成功");
            // Departure date and time are formatted separately and joined with a space before the
            // presenter adds its own wording around them.
            tvTripDetail.setText(mvpPresenter.getTripDetailDesc(domesticOrder, DateFormatUtils.format(domesticOrder.getOrder().getDepartureTime(), "MM月dd日") + " " + DateFormatUtils.format(domesticOrder.getOrder().getDepartureTime(), "HH:mm") + " 出发"));
        } else if (status == OrderStatus.Running_accepted_order) {
            ivTripDesc.setImageResource(R.mipmap.ddjj_xqc);
            tvTripDesc.setText("司机正在前往上车地点");
            // Distance and time come from the helpers below, which normalise the raw values and
            // write them back into the order.
            tvTripDetail.setText(mvpPresenter.getTripDetailDesc(domesticOrder, String.format(getString(R.string.trip_waiting_driver_time), getPassedDistance(), getPassedTime())));
        } else if (status == OrderStatus.Running_waiting_for_passenger) {
            ivTripDesc.setImageResource(R.mipmap.ddjj_xqc);
            tvTripDesc.setText("司机已到达上车地点");
            tvTripDetail.setText(mvpPresenter.getTripDetailDesc(domesticOrder, "请您尽快上车"));
        } else if (status == OrderStatus.Running_in_service || status == OrderStatus.Completed_arrived_the_destination
                || status == OrderStatus.Completed_initiate_payment) {
            ivTripDesc.setImageResource(R.mipmap.ddjj_xqc);
            if (domesticOrder.isCharteredOrder()) {
                tvTripDesc.setText("司机服务中");
                // Fills the line once from the service start time; the counter started next keeps
                // running until onDestroyView stops it.
                updateDuringTime(domesticOrder.getOrder().getServiceStartedTime());
                //开启计时器
                mvpPresenter.startCountDuration();
            } else {
                tvTripDesc.setText("司机前往目的地");
                tvTripDetail.setText(mvpPresenter.getTripDetailDesc(domesticOrder, String.format(getString(R.string.trip_destination_distance_duration), getPassedDistance(), getPassedTime())));
            }
        }else{
            // Any status not handled above, such as cancelled, paid or evaluated, hides the banner
            // entirely.
            rlTop.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the distance text for the banner. The dash placeholder passes through, and a value
     * already in metres is returned as is. Otherwise the kilometre suffix is stripped, the number
     * is parsed and formatted by AppUtils, and the result is stored back in the order. For
     * example, 3.5 with the suffix becomes AppUtils.formatDistance(3.5).
     */
    private String getPassedDistance() {
        String distance = domesticOrder.getDistance();
        if ("--公里".equals(distance)) {
            return "--公里";
        } else {
            if (distance.contains("米")) {
                return distance;
            }
            distance = AppUtils.formatDistance(Double.parseDouble(distance.replace("公里", "")));
            domesticOrder.setDistance(distance);
            return distance;
        }
    }


    /**
     * Same pattern for the duration. The dash placeholder, and text already carrying a minute or
     * hour unit, are returned unchanged. A bare number such as 12 is parsed, formatted by
     * AppUtils.formatMinutes and written back into the order.
     */
    private String getPassedTime() {
        String duration = domesticOrder.getDuration();
        if ("--分钟".equals(duration)) {
            return "--分钟";
        } else {
            if (duration.contains("分钟") || duration.contains("小时")) {
                return duration;
            }
            duration = AppUtils.formatMinutes(Double.parseDouble(duration));
            domesticOrder.setDuration(duration);
            return duration;
        }
    }

    @Override
    public void updateDuringTime(long duringTime) {
        tvTripDetail.setText(mvpPresenter.getTripDetailDesc(domesticOrder, String.format(getString(R.string.service_time), AppUtils.formatDuration(duringTime))));
    }

    @Override
    protected void initView() {
        // The map fragment and the order are read before the fill methods run, because both fill
        // methods dereference domesticOrder and the location and evaluation actions use the map
        // fragment.
        mDomesticOrderMapFragment = (DomesticOrderMapFragment) mActivity.getSupportFragmentManager().findFragmentByTag("DomesticOrderMapFragment");
        domesticOrder = (DomesticOrderDetails) getArguments().getSerializable("MulaOrder");
        initTopView();
        initBottomView();
        // The advertisement dialog appears only when the caller passes the isShowAd flag, which
        // defaults to false.
        if (getArguments().getBoolean("isShowAd", false)) {
            AdvertisementDialog.showAdvertisementWithOrder(mActivity, "finishOrder", domesticOrder);
        }
    }

    /**
     * Fills the driver card, route, price block and control bar. The safety-center icon is set
     * from cached data, or the data is loaded first when nothing is cached. A cancelled order
     * skips the driver card and shows only the cancel controls.
     */
    private void initBottomView() {
        if (SafetyCenterManager.getInstance().getSafetyCenter() == null) {
            mvpPresenter.loadSafetyCenter(domesticOrder, SafetyCenterDialog.ActionType.updateView);
        } else {
            updateContacterSetting();
        }


        //底部主体内容
        OrderStatus status = domesticOrder.getOrderStatus();
        if (status == OrderStatus.Cancelled) {
            hiddenNoCancelView(rlBottom);
            return;
        }
        // Name, plate, score and vehicle model are read from the driver object, which must be
        // present for any order that is not cancelled.
        tvDriverName.setText(domesticOrder.getDriver().getDriverName());
        tvPlateNumber.setText(domesticOrder.getDriver().getVehicleNo());
        tvServiceScore.setText(domesticOrder.getDriver().getDriverScore());

        tvModeName.setText(domesticOrder.getDriver().getVehicleModel());
        // Only the three known platform codes set the label and icon; any other code leaves the
        // label as it was.
        switch (domesticOrder.getOrder().getPlatform()) {
            case "dd":
                tvEnterpriseType.setText("滴滴出行");
                tvEnterpriseType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.mipmap.sfxx_dd), null, null, null);
                break;
            case "sz":
                tvEnterpriseType.setText("神州专车");
                tvEnterpriseType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.mipmap.sfxx_sz), null, null, null);
                break;
            case "sq":
                tvEnterpriseType.setText("首汽约车");
                tvEnterpriseType.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.mipmap.sfxx_sq), null, null, null);
                break;
        }
        tvEnterpriseType.setCompoundDrawablePadding(SizeUtils.dp2px(3f));
        //只有神州出百万保障
        if (status == OrderStatus.Running_in_service && "sz".equals(domesticOrder.getOrder().getPlatform())) {
            tvMillionSafeguard.setVisibility(View.VISIBLE);
        } else {
            tvMillionSafeguard.setVisibility(View.GONE);
        }

        // When the height is already known during a restore, only animaCount moves. When the
        // height is unknown, a layout listener waits for a non-zero value.
        initOrderDetailView();
        if (orderDetailHeight != 0 && getSavedInstanceState() != null && rlTop.getVisibility() == View.VISIBLE) {
            animaCount++;
        } else if (orderDetailHeight == 0) {
            // The listener fires on every layout pass until the panel reports a non-zero height.
            // initOrderDetailView left the panel visible so it can be measured, and
            // removeMeasureViewListener then hides it.
            llTripDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Covers a pass arriving after another listener instance already stored the
                    // height, which can happen when initBottomView runs twice before measurement.
                    if (orderDetailHeight != 0) {
                        removeMeasureViewListener(this);
                        return;
                    }
                    orderDetailHeight = llTripDetail.getHeight();

                    if (orderDetailHeight != 0) {
                        removeMeasureViewListener(this);
                    }
                }
            });
        }

    }

    /**
     * Walks the container recursively, descending into any child that is the order-detail or
     * bottom container. It keeps the location button, safety-center icon, control bar and cancel
     * alert visible and hides every other child. initControlBarInfo runs at the end of each call,
     * so once for each visited container.
     */
    private void hiddenNoCancelView(ViewGroup root) {
        int childCount = root.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = root.getChildAt(index);
            if (childView.getId() == R.id.ll_order_detail || childView.getId() == R.id.rl_bottom_container) {
                hiddenNoCancelView((ViewGroup) childView);
            } else if (childView.getId() == R.id.iv_location
                    || childView.getId() == R.id.iv_safety_center
                    || childView.getId() == R.id.ll_control_bar
                    || childView.getId() == R.id.tv_cancel_alert) {
                childView.setVisibility(View.VISIBLE);
            } else {
                childView.setVisibility(View.GONE);
            }
        }
        initControlBarInfo();
    }

    /**
     * Keeps the panel visible only while it still needs measuring. Once the height is known, the
     * panel starts collapsed and is opened by animation.
     */
    private void initOrderDetailView() {

        if (orderDetailHeight == 0) {
            llTripDetail.setVisibility(View.VISIBLE);
        } else {
            llTripDetail.setVisibility(View.GONE);
        }

        initControlBarInfo();
        initOrderPriceInfo();
        initTripDetailView();
    }

    /**
     * Stops measuring and collapses the panel, which is its resting state once the height is
     * known.
     */
    private void removeMeasureViewListener(ViewTreeObserver.OnGlobalLayoutListener myListener) {
        llTripDetail.getViewTreeObserver().removeOnGlobalLayoutListener(myListener);
        llTripDetail.setVisibility(View.GONE);
        if (getSavedInstanceState() != null) {
            animaCount++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the duration counter that initTopView starts for chartered orders in service.
        mvpPresenter.stopCountDuration();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads once after the user returns from the emergency-contact page opened in
        // showSafetyCenter, so the icon reflects the new setting.
        if(isReloadSafetyCenter){
            isReloadSafetyCenter = false;
            mvpPresenter.loadSafetyCenter(domesticOrder, SafetyCenterDialog.ActionType.updateView);
        }
    }

    /**
     * Resets the expand control to its collapsed state, then fills the route. A chartered order
     * shows the start time, the charter hours and only the start address. Other orders show both
     * addresses and a time: the actual route and finish time once paid or evaluated, or the
     * planned route and departure time before that.
     */
    private void initTripDetailView() {
        OrderStatus orderStatus = domesticOrder.getOrderStatus();
        ivViewControl.setTag("unfold");
        ivViewControl.setImageResource(R.mipmap.icon_cargo_order_navigation_up);
        if (domesticOrder.isCharteredOrder()) {
            ll_real_order_time.setVisibility(View.GONE);
            ll_charter_durarion.setVisibility(View.VISIBLE);
            ll_start_time.setVisibility(View.VISIBLE);
            tvCharteredStartTime.setText(DateFormatUtils.format(domesticOrder.getOrder().getDepartureTime(), "yyyy-MM-dd HH:mm"));
            // The view's current text serves as the format pattern and is filled with 4 or 8 from
            // getCharterDuration.
            tvCharteredDuration.setText(String.format(tvCharteredDuration.getText().toString(),getCharterDuration()));
            //只显示出发地
            tvStartAddress.setText(domesticOrder.getOrder().getStartName());
            llEndAddress.setVisibility(View.GONE);
        } else {
            ll_real_order_time.setVisibility(View.VISIBLE);
            ll_charter_durarion.setVisibility(View.GONE);
            ll_start_time.setVisibility(View.GONE);
            if (orderStatus == OrderStatus.Completed_paid_money || orderStatus == OrderStatus.Completed_evaluated) {
                tvStartAddress.setText(domesticOrder.getOrder().getRealStartName());
                tvEndAddress.setText(domesticOrder.getOrder().getRealEndName());
                tvTransportTime.setText(DateFormatUtils.format(domesticOrder.getOrder().getFinishedTime(), "yyyy-MM-dd HH:mm"));
            } else {
                tvStartAddress.setText(domesticOrder.getOrder().getStartName());
                tvEndAddress.setText(domesticOrder.getOrder().getEndName());
                tvTransportTime.setText(DateFormatUtils.format(domesticOrder.getOrder().getDepartureTime(), "yyyy-MM-dd HH:mm"));
            }
        }

    }

    /**
     * Builds the price block only for paid or evaluated orders. Each payment source with a
     * positive amount gets its own row, and the mode view hides when all three amounts are zero or
     * less.
     */
    private void initOrderPriceInfo() {

        OrderStatus orderStatus = domesticOrder.getOrderStatus();
        if (orderStatus == OrderStatus.Completed_paid_money || orderStatus == OrderStatus.Completed_evaluated) {
            llPaySuccess.setVisibility(View.VISIBLE);
            rlOrderPrice.setVisibility(View.VISIBLE);
            // Clearing first keeps the rows from doubling when payCompleted rebuilds the card.
            paymentModeView.removeAllViews();
            if (domesticOrder.getPrice().getPaymentMd() > 0d
                    || domesticOrder.getPrice().getPaymentModou() > 0d
                    || domesticOrder.getPrice().getPaymentScore() > 0d) {
                paymentModeView.setVisibility(View.VISIBLE);
                if (domesticOrder.getPrice().getPaymentMd() > 0d) {
                    paymentModeView.addPaymentMode("摩点扣款", PriceFormatter
                            .format(domesticOrder.getPrice().getPaymentMd())
                            + mActivity.getString(R.string.yuan));
                }
                if (domesticOrder.getPrice().getPaymentModou() > 0d) {
                    paymentModeView.addPaymentMode("优惠点扣款", PriceFormatter
                            .format(domesticOrder.getPrice().getPaymentModou())
                            + mActivity.getString(R.string.yuan));
                }
                if (domesticOrder.getPrice().getPaymentScore() > 0d) {
                    paymentModeView.addPaymentMode("积分扣款", PriceFormatter
                            .format(domesticOrder.getPrice().getPaymentScore())
                            + mActivity.getString(R.string.yuan));
                }
            } else {
                paymentModeView.setVisibility(View.GONE);
            }

            // 摩点抵扣
            if (domesticOrder.getPrice().getDiscountPrice() != 0) {
                // Any non-zero discount, positive or negative, shows this row.
                llDeductibleAmount.setVisibility(View.VISIBLE);
                tvDeductibleAmount.setText(String.format(getString(R.string.deductible_amount),
                        String.valueOf(domesticOrder.getPrice().getDiscountPrice())));
            } else {
                llDeductibleAmount.setVisibility(View.GONE);
            }
            // 未支付 未评价
            if (orderStatus == OrderStatus.Completed_paid_money) {
                handleUnEvaluateUnpaidStatus();

            }// 已支付 已评价
            else if (orderStatus == OrderStatus.Completed_evaluated) {
                // 已支付并已评价
                if (domesticOrder.getPrice().isPaidArrears()) {
                    // Evaluated with no arrears left: the star bar replaces the button and shows
                    // the stored score.
                    tvCommitPj.setVisibility(View.GONE);
                    esvLocalEvaluate.setVisibility(View.VISIBLE);
                    esvLocalEvaluate.setStarMark(domesticOrder.getOrder().getOrderScore());
                    tvTotalPrice.setText(String.valueOf(domesticOrder.getPrice().getPaymentPrice()));
                } else {
                    // Evaluated but still in arrears falls back to the pay prompt.
                    handleUnEvaluateUnpaidStatus();
                }
            }
        }

    }

    /**
     * 未评价未支付状态处理
     */
    private void handleUnEvaluateUnpaidStatus() {
        // The button is shown before the price check, so a missing price leaves it visible with
        // its layout label.
        tvCommitPj.setVisibility(View.VISIBLE);
        if (domesticOrder.getPrice() == null) {
            return;
        }
        tvTotalPrice.setText(String.valueOf(domesticOrder.getPrice().getPaymentPrice()));
        // Settled arrears turn the button into the evaluate prompt. Otherwise it becomes the pay
        // prompt, and the status text shows the arrears amount in yuan.
        if (domesticOrder.getPrice().isPaidArrears()) {
            tvCommitPj.setText("去评价");
            tvPayStatus.setText("支付成功");
            tvTotalPrice.setText(String.valueOf(domesticOrder.getPrice().getPaymentPrice()));
        } else {
            tvCommitPj.setText("去支付");
            tvPayStatus.setText("欠费"
                    + domesticOrder.getPrice().getArrearsPrice() + "元");
        }

    }

    /**
     * Sets the control-bar entries from the status. Both divider lines show for paid or evaluated
     * orders, and only the top one otherwise. Cancel-order hides from service start onward and for
     * cancelled or invalid orders. Sharing stays only for dd orders that are not cancelled.
     * Complaint feedback shows only for paid, evaluated or cancelled orders.
     */
    private void initControlBarInfo() {
        OrderStatus orderStatus = domesticOrder.getOrderStatus();

        llControlBar.setVisibility(View.VISIBLE);

        switch (orderStatus) {
            case Completed_paid_money:
            case Completed_evaluated:
                vTopLine.setVisibility(View.VISIBLE);
                vBottomLine.setVisibility(View.VISIBLE);
                break;
            default:
                vTopLine.setVisibility(View.VISIBLE);
                vBottomLine.setVisibility(View.GONE);
                break;
        }
        switch (orderStatus) {
            case Completed_paid_money:
            case Completed_evaluated:
            case Running_in_service:
            case Completed_arrived_the_destination:
            case Completed_initiate_payment:
            case Cancelled:
            case Invalid_Order:
                mRootView.findViewById(R.id.tv_cancel_order).setVisibility(View.GONE);
                mRootView.findViewById(R.id.v_control_bar_line3).setVisibility(View.GONE);
                break;
        }
        if (!"dd".equals(domesticOrder.getOrder().getPlatform()) || orderStatus == OrderStatus.Cancelled){
            mRootView.findViewById(R.id.tv_sharing).setVisibility(View.GONE);
            mRootView.findViewById(R.id.v_control_bar_line2).setVisibility(View.GONE);
        }
        //未支付和已支付显示
        if (orderStatus == OrderStatus.Completed_paid_money
                || orderStatus == OrderStatus.Completed_evaluated
                || orderStatus == OrderStatus.Cancelled){
            mRootView.findViewById(R.id.tv_complaint_feedback).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.v_control_bar_line4).setVisibility(View.VISIBLE);
        }else {
            mRootView.findViewById(R.id.tv_complaint_feedback).setVisibility(View.GONE);
            mRootView.findViewById(R.id.v_control_bar_line4).setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches every bound click by view id.
     */
    @OnClick({R2.id.tv_complaint_feedback, R2.id.iv_view_control, R2.id.iv_call_driver, R2.id.tv_cancel_order, R2.id.tv_contact_service, R2.id.tv_commit_pj, R2.id.tv_check_detail, R2.id.tv_cancel_alert, R2.id.iv_location, R2.id.tv_sharing,R2.id.tv_warning,R2.id.iv_safety_center})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_call_driver) {
            // Both phone arguments use the driver's virtual number for the passenger.
            JumpHelper.showPhoneCallDialog(mActivity, com.telrobex.R.string.call_driver_phone, domesticOrder.getDriver().getVirtualPhone4Passenger(), domesticOrder.getDriver().getVirtualPhone4Passenger());
        } else if (view.getId() == R.id.tv_cancel_order) {
            FragmentLauncher.startFragment(mActivity, CancelOrderFragment.class, new IFragmentParams(domesticOrder));

        } else if (view.getId() == R.id.tv_contact_service) {
            JumpHelper.showCustomerServiceDialog(mActivity);

        } else if (view.getId() == R.id.tv_commit_pj) {
            payOrEvaluate();
        } else if (view.getId() == R.id.iv_view_control) {
            // The tag "unfold" marks the collapsed panel. Tapping then expands it to the measured
            // height over 300 ms, and tapping again collapses it. Before measurement, only the tag
            // and the arrow change.
            if (view.getTag().equals("unfold")) {
                view.setTag("packUp");
                ivViewControl.setImageResource(R.mipmap.icon_cargo_order_navigation_down);
                if (orderDetailHeight > 0) {
                    HeightAnimator.animateHeight(llTripDetail, orderDetailHeight, AnimateAction.SHOW, 300);
                }
            } else {
                view.setTag("unfold");
                ivViewControl.setImageResource(R.mipmap.icon_cargo_order_navigation_up);
                if (orderDetailHeight > 0) {
                    HeightAnimator.animateHeight(llTripDetail, orderDetailHeight, AnimateAction.HIDDEN, 300);
                }
            }

        } else if (view.getId() == R.id.tv_check_detail) {
            FragmentLauncher.startFragment(mActivity, CostDetailFragmnet.class, new IFragmentParams(domesticOrder));
        } else if (view.getId() == R.id.tv_cancel_alert) { //点击以后直接返回首页
            // Returns home with no order, broadcasts the cancellation on EventBus, then finishes
            // this activity.
            HomeActivity.startWithDetails(mActivity, (DomesticOrderDetails) null);
            EventBus.getDefault().post(new EventMessage(EventType.ORDER_CANCLLED));
            mActivity.finish();
        } else if (view.getId() == R.id.iv_location) {
            mDomesticOrderMapFragment.isStatusChanged = true;
            mDomesticOrderMapFragment.moveToCenter();
        } else if (view.getId() == R.id.tv_complaint_feedback) {

            // The complaint page is a web page built from a ComplaintFeedback request that carries
            // this order's id.
            RequestParam param = new RequestParam(RequestType.ComplaintFeedback);
            param.setOrderId(domesticOrder.getOrderId());
            FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(param));
        } else if (view.getId() == R.id.tv_warning) {
            // Without cached safety-center data, the presenter loads it first, and the warning
            // action type travels with that request.
            if (SafetyCenterManager.getInstance().getSafetyCenter() == null) {
                mvpPresenter.loadSafetyCenter(domesticOrder, SafetyCenterDialog.ActionType.actionWarning);
            } else {
                showSafetyCenter(SafetyCenterDialog.ActionType.actionWarning);
            }
        } else if (view.getId() == R.id.tv_sharing) {
            // A cached share link opens the share dialog at once; otherwise the presenter loads
            // the link for this order.
            if (SafetyCenterManager.getInstance().getTripShareUrl() != null) {
                showTripSharingPage();
            } else {
                mvpPresenter.loadTripSharingUrl(domesticOrder.getOrderId());
            }

        } else if (view.getId() == R.id.iv_safety_center) {
            // Uses the presenter's overload without an action type, so the presenter decides what
            // follows.
            mvpPresenter.loadSafetyCenter(domesticOrder);
        }
    }


    /**
     * Routes the pay button. A payment status of 1 opens evaluation through the map fragment, and
     * any other status opens the channel picker. Nothing happens while the price is missing.
     */
    private void payOrEvaluate() {
        if (domesticOrder.getPrice() == null) {
            return;
        }
        if (domesticOrder.getPrice().getPaymentStatus() == 1) {
            mDomesticOrderMapFragment.jump2EvaluatePage();
        } else {
            if (mRechargeDialog == null) {
                mRechargeDialog = new RechargeSelectDialog(mActivity, new RechargeSelectDialog.PayCallback() {
                    @Override
                    public void onPaySelected(String payName, int payMode, int position) {
                        // The channel is stored first, because both submitRecharge and the later
                        // server reply read mPayMode.
                        mPayMode = payMode;
                        submitRecharge();
                    }
                });
            }
            mRechargeDialog.show();
        }
    }

    /**
     * Builds the arrears payment request. The frozen type is CASH when the order's external pay
     * mode is aliMoney and ZHIMA otherwise. The plugin id follows mPayMode 1, 2 or 3, and the
     * amount is the order's arrears. A mode outside 1 to 3 sends a null plugin id.
     */
    private void submitRecharge() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", "payment_section");
        param.put("frozenType", "aliMoney".equals(domesticOrder.getPrice().getExPayMode()) ? "CASH" : "ZHIMA");
        String pluginId = null;
        if (mPayMode == 1) {
            pluginId = "wechatWapPaymentPlugin";
        } else if (mPayMode == 2) {
            pluginId = "alipayPaymentPlugin";
        } else if (mPayMode == 3) {
            pluginId = "fmwalletPaymentPlugin";
        }
        param.put("paymentPluginId", pluginId);
        param.put("phone", UserManager.getCurrentUser().getPhone());
        param.put("amount", domesticOrder.getPrice().getArrearsPrice());
        param.put("orderId", domesticOrder.getOrderId());

        mvpPresenter.submitRecharge(mActivity, param);
    }

    /**
     * Marks the order paid locally and rebuilds the bottom card, so the next button tap leads to
     * evaluation without a reload.
     */
    private void payCompleted() {
        domesticOrder.getPrice().setPaymentStatus(1);
        initBottomView();
    }

    /**
     * Handles the server's payment order for the chosen channel. Modes 1 and 2 pass it to
     * PayHelper along with mPayCallback. Mode 3 opens a payment web page instead, which does not
     * go through mPayCallback.
     */
    @Override
    public void paymentOrderResult(JsonObject result) {
        if (mPayMode == 1) {
            PayHelper.getInstance().payWechat(mActivity, result, mPayCallback);
        } else if (mPayMode == 2) {
            PayHelper.getInstance().payAlipay(mActivity, result, mPayCallback);
        } else if (mPayMode == 3) {
            // The obj field holds a JSON document as a string, so it is parsed a second time to
            // reach payUrl.
            String jsonStr = result.get("obj").getAsString();
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(jsonStr, new TypeToken<JsonObject>() {
            }.getType());
            String callbackJson = jsonObject.get("payUrl").getAsString();

            FragmentLauncher.startFragment(mActivity, PayWebFragment.class, new IFragmentParams(callbackJson));
        }
    }

    /**
     * Updates the icon first, then acts on the type. showDialog opens the safety dialog, created
     * once, when a contact is set; otherwise it opens the contact page and flags a reload for
     * onResume. actionWarning opens the help web page for dd orders and EmergencyHelper for
     * others. updateView only swaps the icon.
     */
    @Override
    public void showSafetyCenter(SafetyCenterDialog.ActionType actionType) {
        updateContacterSetting();
        switch (actionType){
            case showDialog:
                SafetyCenterBean safetyCenter = SafetyCenterManager.getInstance().getSafetyCenter();
                if (safetyCenter != null && safetyCenter.isIsContacterSetting()) {
                    if (safetyCenterDialog == null) {
                        safetyCenterDialog = new SafetyCenterDialog(mActivity, domesticOrder);
                    }
                    safetyCenterDialog.show();
                }else{
                    isReloadSafetyCenter = true;
                    FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(SafetyCenterManager.getInstance().getEmergencyContacterUrl())));
                }
                break;
            case actionWarning:
                if ("dd".equals(domesticOrder.getOrder().getPlatform())) {//滴滴加载H5页面
                    FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(SafetyCenterManager.getInstance().getEmergencyHelpUrl())));
                    // Returning here skips the EmergencyHelper call below.
                    return;
                }
                EmergencyHelper.openEmergencyHelp(mActivity, domesticOrder);
                break;
            case updateView:
                // Reads the cached data directly, so this branch relies on a load having stored it
                // first.
                if(SafetyCenterManager.getInstance().getSafetyCenter().isIsContacterSetting()){
                    ivSafetyCenter.setImageResource(R.mipmap.icon_safety_center);
                }else{
                    ivSafetyCenter.setImageResource(R.mipmap.icon_emergency_contact);
                }
                break;
        }
    }

    @Override
    public void showTripSharingPage() {
        // Combines the share data cached by the manager with the driver's plate and name.
        TripShareBean tripShareBean = SafetyCenterManager.getInstance().getTripShare();
        ShareDialog.showTripShare(mActivity, tripShareBean, domesticOrder.getDriver().getVehicleNo(), domesticOrder.getDriver().getDriverName());
    }

    //手指向上滑动时的坐标值与向下滑动时的坐标值的差，如果大于此值，则会触发下拉或者上拉事件
    private View.OnTouchListener myOnTouchListener = new View.OnTouchListener() {
        @Override

        public boolean onTouch(View v, MotionEvent event) {
            // Only the bottom card reacts. A press above its top edge plus the location button's
            // height returns false and declines the gesture. On release, a rise of more than 50 px
            // while collapsed expands the panel, and a drop of more than 50 px while expanded
            // collapses it. For example, down at 900 and up at 820 is a rise of 80, so the panel
            // expands.
            if (rlBottom.getId() == v.getId()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //获取当手指按下时的坐标
                    fingerDownY1 = event.getRawY();
                    if (rlBottom.getTop() + ivLocation.getHeight() > fingerDownY1) {
                        return false;
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //获取当手指离开时的坐标
                    fingerUpY1 = event.getRawY();
                    if (fingerDownY1 - fingerUpY1 > 50 && "unfold".equals(ivViewControl.getTag())) {//向上滑动
                        ivViewControl.setTag("packUp");
                        ivViewControl.setImageResource(R.mipmap.icon_cargo_order_navigation_down);
                        if (orderDetailHeight > 0) {
                            HeightAnimator.animateHeight(llTripDetail, orderDetailHeight, AnimateAction.SHOW, 300);
                        }
                        // Only the expand path returns here; the collapse path falls through to
                        // the final return true, with the same effect.
                        return true;
                    } else if (fingerUpY1 - fingerDownY1 > 50 && "packUp".equals(ivViewControl.getTag())) {//向下滑动
                        ivViewControl.setTag("unfold");
                        ivViewControl.setImageResource(R.mipmap.icon_cargo_order_navigation_up);
                        if (orderDetailHeight > 0) {
                            HeightAnimator.animateHeight(llTripDetail, orderDetailHeight, AnimateAction.HIDDEN, 300);
                        }
                    }
                }
            }
            return true;
        }
    };

    /**
     * 更新安全中心显示图标
     */
    private void updateContacterSetting(){
        // Leaves the icon unchanged when nothing is cached. Otherwise it shows the contact icon
        // until a contact is set, then the safety-center icon.
        SafetyCenterBean safetyCenter = SafetyCenterManager.getInstance().getSafetyCenter();
        if(safetyCenter!=null&& !safetyCenter.isIsContacterSetting()){
            ivSafetyCenter.setImageResource(R.mipmap.icon_emergency_contact);
        }else if(safetyCenter!=null&& safetyCenter.isIsContacterSetting()){
            ivSafetyCenter.setImageResource(R.mipmap.icon_safety_center);
        }
    }
}
