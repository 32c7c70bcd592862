/*
 * Shows the screen for an order that is waiting for a driver. Orders dispatched immediately get a
 * countdown view; when it ends, it posts a cancel event, shows a toast and closes the activity.
 * Reserved orders get a panel with the order number, departure time, car group and a
 * remaining-time line that the presenter's countdown keeps refreshing. initView reads the order
 * from the arguments and sets up the fixed text. onResume and handleRebuild then call
 * showWaitingView to choose the panel. The safety-center icon and dialog depend on the config
 * cached in SafetyCenterManager, which the presenter loads and reports back through
 * showSafetyCenter.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.location.EmergencyHelper;
import app.mvp.view.SafetyCenterView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.presenter.TripRunningWaitReceivingPresenter;
import com.dalnora.laren.user.ui.dialog.SafetyCenterDialog;
import com.dalnora.laren.user.ui.view.SuitableTimeView;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.util.date.DateFormatUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.SafetyCenterBean;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

public class TripRunningWaitReceivingFragment extends BaseFragment<TripRunningWaitReceivingPresenter> implements SafetyCenterView {
    /**
     * Read from the "MulaOrder" argument in initView. Every later method dereferences it and its
     * getOrder(), so the argument must be present before the view is built.
     */
    private DomesticOrderDetails mMulaOrder;
    @BindView(R.id.cdv_count_down)
    SuitableTimeView cdvCountDown;
    @BindView(R.id.rl_wait_receiving_order)
    RelativeLayout rl_wait_receiving_order;
    @BindView(R.id.ll_booking_waiting)
    LinearLayout ll_booking_waiting;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_transport_time)
    TextView tvTransportTime;
    @BindView(R.id.tv_wait_alert)
    TextView tvWaitAlert;
    @BindView(com.telrobex.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vv_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_safety_center)
    ImageView ivSafetyCenter;
    /**
     * Created on the first showDialog action and reused after that. It is dismissed in onDestroy,
     * and in onPause only when no safety-center config is cached.
     */
    private SafetyCenterDialog dialog;
    /**
     * Set when showSafetyCenter opens the emergency contact page. onResume then reloads the config
     * once to refresh the icon and clears the flag.
     */
    private boolean isReloadSafetyCenter; //是否重新刷新紧急联系人配置

    @Override
    public TripRunningWaitReceivingPresenter createPresenter() {
        return new TripRunningWaitReceivingPresenter(this);
    }

    @Override
    protected void initView() {
        // The cast requires the bundle to hold a DomesticOrderDetails under this key.
        mMulaOrder = (DomesticOrderDetails) getArguments().getSerializable("MulaOrder");
        // The top padding is the status bar height plus 58dp. For example, a 24px bar at density 3
        // gives 24 + 174 = 198px.
        int margin = SizeUtils.dp2px(58.0F);
        rl_wait_receiving_order.setPadding(0, BarUtils.getStatusBarHeight() + margin, 0, 0);
        // Returning true consumes every touch on this layout, so touches end here.
        rl_wait_receiving_order.setOnTouchListener((v, event) -> true);
        // Immediate dispatch shows the waiting text with the platform names highlighted; a
        // reservation shows a fixed success text.
        if (mMulaOrder.getOrder().isDispatchedImmediately()) {
            tvWaitAlert.setText(getBookingAlertContent());
        } else {
            tvWaitAlert.setText(getString(R.string.bookling_successful_alert));
        }

        if (mMulaOrder.getOrder().isDispatchedImmediately())
            tvTitle.setText(getString(com.telrobex.R.string.trip_receiving_order));
        else
            tvTitle.setText(getString(com.telrobex.R.string.order_reserve_success));
        // Sizes the placeholder view to the status bar height.
        if (vStatusBar != null) {
            ViewGroup.LayoutParams lp = vStatusBar.getLayoutParams();
            lp.height = BarUtils.getStatusBarHeight();
            vStatusBar.setLayoutParams(lp);
        }

        // With no cached config, the presenter loads it and calls back with updateView; otherwise
        // the icon is set from the cache right away.
        if(SafetyCenterManager.getInstance().getSafetyCenter() == null){
            mvpPresenter.loadSafetyCenter(mMulaOrder, SafetyCenterDialog.ActionType.updateView);
        }else {
            updateContacterSetting();
        }

    }

    /**
     * Fills the template with the platform names and colours it in three runs: the first two
     * characters in dark grey, the names in blue, and the rest in dark grey. For names three
     * characters long, the blue run is [2,5). This depends on the template placing the names right
     * after its first two characters.
     */
    private SpannableStringBuilder getBookingAlertContent() {

        String sourcePlatform = mMulaOrder.getOrder().getPlatform();
        String platformName = getPlatformName(sourcePlatform);
        String prepare = getString(R.string.waiting_driver_accept_order_alert);
        String str = String.format(prepare, platformName);
        SpannableStringBuilder clicks = new SpannableStringBuilder(str);
        clicks.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clicks.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_00aeef)), 2, platformName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clicks.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333)), platformName.length() + 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return clicks;
    }

    /**
     * Maps a comma-separated code list to labels joined by '、'. The codes sz, sq and dd each add a
     * fixed label at most once, other codes are skipped, and null or empty input gives "". Each
     * label is appended with a leading separator, which is stripped at the end; for "dd,sz,dd",
     * the second dd adds nothing.
     */
    private String getPlatformName(String sourcePlatform) {
        if (TextUtils.isEmpty(sourcePlatform)) return "";
        String[] split = sourcePlatform.split(",");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            if ("sz".equals(split[i])) {
                if (!result.toString().contains("神州"))
                    result.append("、神州");
            } else if ("sq".equals(split[i])) {
                if (!result.toString().contains("首汽"))
                    result.append("、首汽");
            } else if ("dd".equals(split[i])) {
                if (!result.toString().contains("滴滴"))
                    result.append("、滴滴");
            }
        }
        StringBuilder resultNew = result;
        if (resultNew.length() > 0 && '、' == resultNew.charAt(0))
            resultNew = new StringBuilder(resultNew.substring(1));
        return resultNew.toString();
    }

    /**
     * Back finishes the activity, and the right title text opens CancelOrderFragment for this
     * order. The safety icon has the presenter load the config, with the result returning through
     * showSafetyCenter. Locate recentres the map.
     */
    @OnClick({R.id.iv_back, com.telrobex.R.id.tv_right, R.id.iv_safety_center, R.id.iv_location})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            mActivity.finish();
        } else if (view.getId() == com.telrobex.R.id.tv_right) {
            FragmentLauncher.startFragment(mActivity, CancelOrderFragment.class, new IFragmentParams(mMulaOrder));
        } else if(view.getId() == R.id.iv_safety_center){
            mvpPresenter.loadSafetyCenter(mMulaOrder);
        }else if(view.getId() == R.id.iv_location){
            // The map fragment must be registered in this activity under this tag.
            DomesticOrderMapFragment domesticOrderMapFragment = (DomesticOrderMapFragment)mActivity.getSupportFragmentManager().findFragmentByTag("DomesticOrderMapFragment");
            domesticOrderMapFragment.moveToCenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_layout_waiting_receiving;
    }

    /**
     * Parks the countdown so that the next showWaitingView resumes it with exitBackstage instead
     * of restarting it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cdvCountDown != null) cdvCountDown.enterBackstage();
        if(SafetyCenterManager.getInstance().getSafetyCenter() == null){
            if(dialog != null && dialog.isShowing())dialog.dismiss();
        }
    }

    /**
     * Hiding parks the countdown the same way onPause does; showing the fragment again does
     * nothing here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (cdvCountDown != null) cdvCountDown.enterBackstage();
        }
    }

    /**
     * Clears the parked flag and stops both the view animation and the presenter countdown, so
     * showWaitingView starts fresh instead of resuming stale state.
     */
    @Override
    public void handleRebuild(Bundle savedInstanceState) {
        super.handleRebuild(savedInstanceState);
        cdvCountDown.setBackstage(false);
        cdvCountDown.stopAnimator();
        mvpPresenter.cancelCountDown();
        showWaitingView();
    }

    /**
     * Runs on every resume. It either resumes a parked countdown or rebuilds the reservation panel
     * and restarts the presenter countdown.
     */
    @Override
    public void onResume() {
        super.onResume();
        showWaitingView();
        if(isReloadSafetyCenter){
            isReloadSafetyCenter = false;
            mvpPresenter.loadSafetyCenter(mMulaOrder, SafetyCenterDialog.ActionType.updateView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dialog != null && dialog.isShowing())dialog.dismiss();
        LogUtils.debug("TripRunningWaitReceivingFragment-----------onDestroy-------------");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug("TripRunningWaitReceivingFragment-----------onDestroyView-------------");
    }

    private void showWaitingView() {
        if (mMulaOrder.getOrder().isDispatchedImmediately()) {
            showCountDown();
        } else {
            showWaitingDetail();
        }
    }

    /**
     * The countdown runs only while the status is Running_waiting_driver_receiving_order. A parked
     * view resumes; otherwise it starts from the order's dispatching countdown.
     */
    private void showCountDown() {
        ll_booking_waiting.setVisibility(View.GONE);
        cdvCountDown.setVisibility(View.VISIBLE);
        if (mMulaOrder.getOrderStatus() == OrderStatus.Running_waiting_driver_receiving_order) {
            if (cdvCountDown.isBackstage()) {
                cdvCountDown.exitBackstage();
            } else {
                cdvCountDown.start(() -> {
                    EventBus.getDefault().post(new EventMessage(EventType.ORDER_CANCLLED));
                    ToastUtils.show(getString(com.telrobex.R.string.order_subscribe_order_failure));
                    mActivity.finish();
                }, mMulaOrder.getOrder().getDispatchingCountdown(), true);
            }
        }

    }

    /**
     * When the order's car group is null, the group from the details object is used instead.
     * startCountDown then begins the presenter ticks that call updateRemaningTime().
     */
    private void showWaitingDetail() {
        cdvCountDown.setVisibility(View.GONE);
        ll_booking_waiting.setVisibility(View.VISIBLE);
        long orderTime = mMulaOrder.getOrder().getDepartureTime();
        updateRemaningTime(orderTime);
        String strTime = DateFormatUtils.format(orderTime, getString(R.string.mm_dd_hh_mm));
        String carGroupName = mMulaOrder.getOrder().getCarGroupName();
        if (carGroupName == null) carGroupName = mMulaOrder.getCarGroupName();
        tvOrderNum.setText(getString(R.string.order_id) + mMulaOrder.getOrder().getNumber());
        tvTransportTime.setText(String.format(getString(R.string.waiting_transport_time), strTime, carGroupName));

        startCountDown();
    }

    private void startCountDown() {
        mvpPresenter.startCountDown();
    }

    /**
     * Called through the view interface on each presenter tick; it recomputes the line from the
     * departure time.
     */
    @Override
    public void updateRemaningTime() {
        updateRemaningTime(mMulaOrder.getOrder().getDepartureTime());
    }

    /**
     * A departure time in the past is clamped to 0. Milliseconds are truncated to seconds, and two
     * runs are tinted fcff00: from just after '剩' up to '在', and the four characters after '前'. A
     * departure 90 minutes away gives 5400 s, which reads as 1小时30分钟.
     */
    private void updateRemaningTime(long orderTime) {
        long remaningTime = orderTime - System.currentTimeMillis();
        if (remaningTime < 0) remaningTime = 0;
        remaningTime /= 1000;//to s
        String spendTimeText = getRemainingTime(remaningTime);
        String str = String.format(getString(R.string.waiting_remaining_time), spendTimeText);
        int color = ContextCompat.getColor(mActivity, com.telrobex.R.color.color_fcff00);
        int start = str.indexOf("剩") + 1;
        int end = str.indexOf("在");
        int front = str.indexOf("前") + 1;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), front, front + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAlert.setText(spannableString);
    }

    /**
     * Drops leftover seconds and omits leading zero units. For example, 93784 s gives 1 day, 2
     * hours and 3 minutes, so "1天2小时3分钟"; anything under a minute gives "0分钟".
     */
    private String getRemainingTime(long remaningTime) {
        long d = remaningTime / (24 * 3600);
        long h = remaningTime % (24 * 3600) / 3600;
        long m = remaningTime % 3600 / 60;
        String spendTimeText = "";
        if (d > 0) {
            spendTimeText = d + "天" + h + "小时" + m + "分钟";
        } else if (h > 0) {
            spendTimeText = h + "小时" + m + "分钟";
        } else if (m > 0) {
            spendTimeText = m + "分钟";
        } else {
            spendTimeText = "0" + "分钟";
        }
        return spendTimeText;
    }

    /**
     * With no contact set, the emergency-contact icon is shown; with one set, the safety-center
     * icon is shown. With no cached config, the icon is left as it is.
     */
    private void updateContacterSetting(){
        SafetyCenterBean safetyCenterBean = SafetyCenterManager.getInstance().getSafetyCenter();
        if(safetyCenterBean != null && !safetyCenterBean.isIsContacterSetting()){
            ivSafetyCenter.setImageResource(R.mipmap.icon_emergency_contact);
        }else if(safetyCenterBean != null){
            ivSafetyCenter.setImageResource(R.mipmap.icon_safety_center);
        }
    }

    /**
     * The presenter calls this after loading the config. actionType chooses between opening the
     * dialog, starting emergency help and refreshing the icon.
     */
    @Override
    public void showSafetyCenter(SafetyCenterDialog.ActionType actionType) {
        switch (actionType){
            case showDialog:
                SafetyCenterBean safetyCenterBean = SafetyCenterManager.getInstance().getSafetyCenter();
                // Only a configured contact opens the dialog.
                if(safetyCenterBean != null && safetyCenterBean.isIsContacterSetting()){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mulaOrder",mMulaOrder);
                    if(dialog == null){
                        dialog = new SafetyCenterDialog(mActivity);
                    }
                    dialog.show();
                }else{
                    //没有紧急联系人 进入紧急联系人配置页
                    isReloadSafetyCenter = true;
                    FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(SafetyCenterManager.getInstance().getEmergencyContacterUrl())));
                }

            break;
            case actionWarning:
                EmergencyHelper.openEmergencyHelp(mActivity,mMulaOrder);
                break;
            case updateView:
                updateContacterSetting();
                break;
        }
    }
}
