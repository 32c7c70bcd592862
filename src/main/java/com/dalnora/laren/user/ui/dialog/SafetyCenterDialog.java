/*
 * Bottom-sheet dialog of safety actions for a ride order: close, trip sharing, trip warning, and
 * web pages for the emergency contact setting, trip recording grant, passenger awareness alert,
 * privacy number protection and care treasure rows. Both constructors inflate the same layout,
 * then unsubscribeAll shows the contact setting status and hides each row whose URL in
 * SafetyCenterManager is empty. Clicks arrive through onClick, and most of them open a
 * CommonWebFragment with a URL from SafetyCenterManager and then dismiss. Trip sharing goes
 * through dispatchShare, which either shows an alert or reaches shareTrip, directly from the
 * cached TripShareBean or after fetchShareTrip loads and caches one.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import app.location.EmergencyHelper;
import com.dalnora.laren.user.ui.view.share.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrobex.account.store.UserManager;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.TripShareBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

public class SafetyCenterDialog extends IDialog {


    /**
     * Null when the dialog is built with the one-argument constructor; onClick and
     * isTripSharingBlocked both branch on that.
     */
    private DomesticOrderDetails orderDetails;
    private TextView emergencyContactView;

    public SafetyCenterDialog(Context context) {
        super(context, R.layout.layout_safety_center);
        unsubscribeAll();
    }

    public SafetyCenterDialog(Context context, DomesticOrderDetails orderDetails) {
        super(context, R.layout.layout_safety_center);
        this.orderDetails = orderDetails;
        unsubscribeAll();
    }


    /**
     * True when there is no order, or when a "dd" order has a driver assigned or is cancelled; in
     * those cases onClick opens the emergency help web page instead of calling EmergencyHelper.
     */
    private boolean isTripSharingBlocked(DomesticOrderDetails order) {
        return (order == null ||
                (order.getDriver() != null && "dd".equals(order.getOrder().getPlatform())) ||
                (order.getOrderStatus() == OrderStatus.Cancelled && "dd".equals(order.getOrder().getPlatform())));
    }

    /**
     * Reads SafetyCenterManager on each call, so calling it again after the manager changes
     * refreshes the status text and the row visibility. Each row is hidden together with its
     * matching divider view, so an empty URL leaves no stray separator.
     */
    protected void unsubscribeAll() {
        emergencyContactView = (TextView) contentView.findViewById(R.id.tv_emergency_contact_setting);
        if (SafetyCenterManager.getInstance().getSafetyCenter().isIsContacterSetting()) {
            emergencyContactView.setText("已设置");
        } else {
            emergencyContactView.setText("未设置");
        }
        // TextUtils.isEmpty treats null as empty, so a URL that was never set also hides its row.
        if (TextUtils.isEmpty(SafetyCenterManager.getInstance().getEmergencyContacterUrl())) {
            contentView.findViewById(R.id.ll_emergency_contact_setting).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_emergency_contact_setting).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(SafetyCenterManager.getInstance().getRecordAuthorizeUrl())) {
            contentView.findViewById(R.id.ll_trip_recording_grant).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_trip_recording_grant).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(SafetyCenterManager.getInstance().getBanH5Url())) {
            contentView.findViewById(R.id.ll_passenger_awareness_alert).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_passenger_awareness_alert).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(SafetyCenterManager.getInstance().getPrivacyNumberUrl())) {
            contentView.findViewById(R.id.ll_privacy_number_protection).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_privacy_number_protection).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(SafetyCenterManager.getInstance().getCareTreasureUrl())) {
            contentView.findViewById(R.id.ll_care_treasure).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_care_treasure).setVisibility(View.GONE);
        }
    }


    /**
     * Uses whatever TripShareBean SafetyCenterManager holds at that moment, along with the
     * driver's vehicle number and name; dispatchShare reaches it only for "dd" orders that have a
     * driver.
     */
    public void shareTrip() {
        TripShareBean bean = SafetyCenterManager.getInstance().getTripShare();
        ShareDialog.showTripShare(context, bean, orderDetails.getDriver().getVehicleNo(), orderDetails.getDriver().getDriverName());
        dismiss();
    }

    @OnClick({2693, 3848, 3849, 2826, 2879, 2851, 2856, 2809})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_trip_sharing) {
            // Without an order the platform is passed as null, which makes dispatchShare show the
            // not-started alert.
            if (orderDetails != null) {
                dispatchShare(orderDetails.getOrder().getPlatform());
            } else {
                dispatchShare(null);
            }
        } else if (v.getId() == R.id.tv_trip_warning) {
            if (isTripSharingBlocked(orderDetails)) {
                FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(new RequestParam(SafetyCenterManager.getInstance().getEmergencyHelpUrl())));
            } else {
                EmergencyHelper.openEmergencyHelp(context, orderDetails);
            }
            // The dialog is dismissed after either branch has been launched.
            dismiss();
        } else if (v.getId() == R.id.ll_emergency_contact_setting) {
            FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(new RequestParam(SafetyCenterManager.getInstance().getEmergencyContacterUrl())));
            dismiss();
        } else if (v.getId() == R.id.ll_trip_recording_grant) {
            FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(new RequestParam(SafetyCenterManager.getInstance().getRecordAuthorizeUrl())));
            dismiss();
        } else if (v.getId() == R.id.ll_passenger_awareness_alert) {
            FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(new RequestParam(SafetyCenterManager.getInstance().getBanH5Url())));
            dismiss();
        } else if (v.getId() == R.id.ll_privacy_number_protection) {
            // Unlike the other web rows, this one and the care treasure row set an explicit page
            // title on the RequestParam before launching.
            RequestParam param = new RequestParam(SafetyCenterManager.getInstance().getPrivacyNumberUrl());
            param.setTitle("隐私号码保护");
            FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(param));
            dismiss();

        } else if (v.getId() == R.id.ll_care_treasure) {
            RequestParam param = new RequestParam(SafetyCenterManager.getInstance().getCareTreasureUrl());
            param.setTitle("关怀宝");
            FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(param));
            dismiss();
        }
    }

    public enum ActionType {
        showDialog,
        actionWarning,
        updateView;
    }

    @Override
    public void onStart() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        super.onStart();
    }

    /**
     * Requests the share details for orderId, parses the result string as JSON into a
     * TripShareBean, caches it in SafetyCenterManager and then calls shareTrip, which also
     * dismisses the dialog. Only the success path is handled here; other outcomes are left to
     * ApiSubscriber.
     */
    public void fetchShareTrip(String orderId) {
        subscribeTask(UserManager.getApiService().getTripShareDetail(orderId),
                new ApiSubscriber<String>(context) {
                    @Override
                    public void onSuccess(ApiResult<String> apiResult) {
                        TripShareBean tripShareBean = new Gson().fromJson(apiResult.getResult(), new TypeToken<TripShareBean>() {
                        }.getType());
                        SafetyCenterManager.getInstance().setTripShare(tripShareBean);
                        shareTrip();
                    }
                });
    }

    /**
     * Chooses the sharing outcome by platform: null shows the not-started alert, "dd" may share,
     * and any other platform shows an alert that sharing is limited. Each alert path dismisses the
     * dialog right after showing the alert.
     */
    private void dispatchShare(String platform) {
        if (platform == null) {
            new SharingAlertDialog(context, "行程开始后\n方可将行程分享给亲友", "如果您有进行中订单，可点击首页左上角进入侧边栏→我的订单→进行中订单→使用行程分享（暂时只有滴滴订单享有此功能）").show();
            dismiss();
        } else if ("dd".equals(platform)) {
            // For "dd", sharing is offered from order start through completion and after
            // cancellation. Any other status, or no assigned driver, falls back to the
            // null-platform alert.
            if (orderDetails.getDriver() != null && (orderDetails.getOrderStatus() == OrderStatus.Running_order_none_started ||
                    orderDetails.getOrderStatus() == OrderStatus.Running_accepted_order ||
                    orderDetails.getOrderStatus() == OrderStatus.Running_waiting_for_passenger ||
                    orderDetails.getOrderStatus() == OrderStatus.Running_in_service ||
                    orderDetails.getOrderStatus() == OrderStatus.Completed_arrived_the_destination ||
                    orderDetails.getOrderStatus() == OrderStatus.Completed_initiate_payment ||
                    orderDetails.getOrderStatus() == OrderStatus.Completed_paid_money ||
                    orderDetails.getOrderStatus() == OrderStatus.Completed_evaluated ||
                    orderDetails.getOrderStatus() == OrderStatus.Cancelled)) {
                //获取行程分享
                if (SafetyCenterManager.getInstance().getTripShare() == null) {
                    // getTripShare takes no order id, so once a bean is cached it is reused for
                    // whatever order this dialog holds, and only the first share needs the network
                    // call.
                    fetchShareTrip(orderDetails.getOrderId());
                } else {
                    shareTrip();
                }
            } else {
                // Calling itself with null reuses the not-started alert and its dismiss.
                dispatchShare(null);
            }
        } else {
            new SharingAlertDialog(context, "行程分享", "暂时只有滴滴订单享有此功能").show();
            dismiss();
        }
    }
}
