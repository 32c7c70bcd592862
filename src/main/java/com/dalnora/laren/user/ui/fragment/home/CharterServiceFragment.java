/*
 * Drives the charter-car booking page: the user picks a charter length, a pickup time and a start
 * address, and the page requests a price and then places an order through CharterServicePresenter.
 * Each selection updates a shared set of fields (start place, city, formatted time, length,
 * service id), and every path that can change the price funnels into getPrice, which only sends a
 * request once all required fields are set. The presenter reports back through the PriceOrderView
 * callbacks, which hand the price to CallCarView or open the order map page. An ORDER_CLEAR event
 * sets a flag that closes the host activity on the next resume.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.CallCarHelper;
import app.common.helper.LocalStorage;
import app.common.helper.PageTracker;
import app.location.CityManager;
import app.location.WalletBalanceManager;
import app.mvp.view.PriceOrderView;

import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.mode.bean.SearchCondition;
import com.dalnora.laren.user.presenter.CharterServicePresenter;
import com.dalnora.laren.user.ui.dialog.BespeakTimeDialog;
import com.dalnora.laren.user.ui.dialog.CharterCarTimeDialog;
import com.dalnora.laren.user.ui.dialog.HelpOtherDialog;
import com.dalnora.laren.user.ui.fragment.order.DomesticOrderMapFragment;
import com.dalnora.laren.user.ui.view.CallCarView;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.bean.PrePayResult;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;
import com.tdft.user.R2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter results come back through the PriceOrderView methods getPriceSuccess,
 * createOrderSuccess and prePaySuccess.
 */
public class CharterServiceFragment extends BaseFragment<CharterServicePresenter> implements PriceOrderView {

    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R2.id.charter_time_length)
    TextView tvTimeLength;
    @BindView(R2.id.charter_on_car_time)
    TextView tvOnCarTime;
    @BindView(R2.id.charter_start_address)
    TextView tvStartAddress;
    @BindView(R2.id.charter_call_car_ll)
    CallCarView llCallCar;
    /**
     * Built in initData, so onClick must not run before initData or show() hits a null dialog.
     */
    private BespeakTimeDialog timeDialog;

    public static final int REQUEST_START_POSITION = 1001;
    public static final int REQUEST_HELP_OTHER = 1003;

    /**
     * Departure time as returned by the time dialog; empty or null means no time is chosen yet,
     * and getPrice then sends nothing.
     */
    private String mFormatTime;
    /**
     * Charter length chosen in the length dialog; starts at 4 in initView, and zero makes getPrice
     * skip the request.
     */
    private int mFormatTimeLength;
    private CharterCarTimeDialog timeLengthDialog;

    private PlaceAddressBean mStartPlace;
    /**
     * Kept in step with mFormatTimeLength and pushed to CallCarView whenever it changes.
     */
    private String mServiceId = "";
    /**
     * Filled asynchronously by getCurrentCity, so it can still be null when a price or order
     * request is built.
     */
    private City mCurrentCity;
    private UserHomeBean mUserHomeBean;
    /**
     * Set by an ORDER_CLEAR event and checked in onResume; cleared again once an order page has
     * been opened.
     */
    private boolean isShouldFinish = false;

    public static CharterServiceFragment newInstance() {
        return new CharterServiceFragment();
    }

    /**
     * A key that is absent from the map yields a null argument; a value of the wrong type throws
     * ClassCastException here.
     */
    public static CharterServiceFragment newInstance(IFragmentParams<Map> params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PlaceAddressBean", (PlaceAddressBean) params.params.get("PlaceAddressBean"));
        bundle.putSerializable("UserHomeBean", (UserHomeBean) params.params.get("UserHomeBean"));
        CharterServiceFragment fragment = new CharterServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharterServicePresenter createPresenter() {
        return new CharterServicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_charter_service;
    }

    /**
     * The label's default arguments (4, 50) and mFormatTimeLength = 4 are set together, and
     * serviceId "11" matches what the length dialog picks for any length other than 8.
     */
    @Override
    protected void initView() {
        titleBar.setTitle(getString(com.telrobex.R.string.use_car_chartered));
        llCallCar.setOrderType(3);
        tvTimeLength.setText(getString(R.string.charter_hour_kilometre, 4, 50));
        mFormatTimeLength = 4;
        mServiceId = "11";
        llCallCar.setServiceId(mServiceId);
    }

    @Override
    @OnClick({R2.id.charter_time_length, R2.id.charter_on_car_time, R2.id.charter_start_address})
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so a dialog or picker is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.charter_time_length) {
            timeLengthDialog.show();
        } else if (v.getId() == R.id.charter_on_car_time) {
            timeDialog.show();
        }else if (v.getId() == R.id.charter_start_address) {
            // Opens the address picker seeded with the current city and start place; the chosen
            // address returns through onActivityResult under REQUEST_START_POSITION.
            FragmentLauncher.startFragmentForResult(getActivity(), SelectAddressFragment.class,
                    new IFragmentParams(new SearchCondition().setType("start").setCityName(mCurrentCity).setLatlng(mStartPlace)), REQUEST_START_POSITION);
        }else {
            super.onClick(v);
        }
    }

    /**
     * Restores the start place and home data from the arguments, then builds both dialogs whose
     * callbacks store a selection and call getPrice.
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mStartPlace = (PlaceAddressBean) arguments.getSerializable("PlaceAddressBean");
            mUserHomeBean = (UserHomeBean) arguments.getSerializable("UserHomeBean");
        }
        // With no start place in the arguments, the address label stays empty and the city stays
        // unresolved until the user picks an address.
        if (mStartPlace != null) {
            tvStartAddress.setText(mStartPlace.name);
            llCallCar.setStartPlace(mStartPlace);
            getCurrentCity();
        }
        timeDialog = new BespeakTimeDialog(getActivity(), 4, new BespeakTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String showTimePoint, String formatTime) {
                tvOnCarTime.setText(showTimePoint);
                mFormatTime = formatTime;
                getPrice();
            }
        });

        // The length callback re-derives the service id, so the label, the length and the service
        // id always change together.
        timeLengthDialog = new CharterCarTimeDialog(getActivity(), new CharterCarTimeDialog.CharterCarTimeSelectListener() {
            @Override
            public void onTimeSelected(String time, int timeLength) {
                tvTimeLength.setText(time);
                mFormatTimeLength = timeLength;
                // For example, a timeLength of 8 gives "12", while 4 gives "11".
                mServiceId = (mFormatTimeLength==8)?"12":"11";
                llCallCar.setServiceId(mServiceId);
                getPrice();
            }
        });
    }

    /**
     * Wires the call-car panel: retry asks for the price again, and confirm runs the checks below
     * before placing an order.
     */
    @Override
    protected void initEvent() {
        llCallCar.setListener(new CallCarView.CallCarListener() {
            @Override
            public void onRetry() {
                getPrice();
            }

            @Override
            public void onCallCar() {
                MobclickAgent.onEvent(mActivity, "charterConfirmed");
                // The stored time is checked again at confirm time, because a time that passed the
                // check during pricing can become too early while the page stays open.
                if(!CallCarHelper.isWithinThirtyMinutes(mFormatTime)){
                    ToastUtils.show(getString(R.string.not_less_current_time));
                    return;
                }
                // The checks run in this order: a payment mode must be chosen, then home data must
                // be absent or have qualification value 3, otherwise the real-name dialog is
                // shown.
                if (TextUtils.isEmpty(llCallCar.getPayMode())) {
                    ToastUtils.show("请选择支付方式");
                } else if (mUserHomeBean == null || mUserHomeBean.getAuthQualifications() == 3) {

                    // Proceeds when the account's area code, with any leading plus removed, is
                    // "86", or when a passenger name has been entered for someone else; otherwise
                    // it offers the help-other dialog.
                    if ("86".equals(InputValidator.removePlusPrefix(UserManager.getCurrentUser().getAreaCode())) || !TextUtils.isEmpty(llCallCar.helpName)) {
                        final List<String> platforms = llCallCar.getPlatformList();

                        // When the platform list holds "dd" and the passenger is banned, the order
                        // goes ahead only if the user confirms the dialog and at least one other
                        // platform is still selected.
                        if (platforms.contains("dd") && CallCarHelper.isPassengerBanned()) {
                            CallCarHelper.showPassengerBanDialog(mActivity, new MessageDialog.ResultCallback<Boolean>() {
                                @Override
                                public void onResult(Boolean value) {
                                    if (value && platforms.size() > 1) {
                                        checkIfPrePay();
                                    }
                                }
                            });
                        } else {
                            checkIfPrePay();
                        }
                    } else {
                        new HelpOtherDialog(mActivity, new HelpOtherDialog.HelpOtherListener() {
                            @Override
                            public void onConfirm() {
                                llCallCar.openHelpOther();
                            }
                        }).show();
                    }
                } else {
                    CallCarHelper.showRealNameAuthDialog(mActivity);
                }
            }
        });
    }

    /**
     * The lookup completes through a callback, so a getPrice call made right after this may still
     * send an empty cityId.
     */
    private void getCurrentCity() {
        CityManager.getInstance().findCity(mStartPlace.cityName, new CityManager.CityCallback() {
            @Override
            public void onCityResolved(City city) {
                mCurrentCity = city;
            }
        });
    }


    /**
     * Each guard returns without a request, so price requests are only sent once the time, length
     * and start place are all set.
     */
    private void getPrice() {
        if (TextUtils.isEmpty(mFormatTime)) {
            return;
        }

        // A time that fails the check is cleared both on screen and in the field, so later calls
        // stop at the empty-time guard until a new time is picked.
        if(!CallCarHelper.isWithinThirtyMinutes(mFormatTime)){
            tvOnCarTime.setText("");
            mFormatTime = "";
            ToastUtils.show(getString(R.string.not_less_current_time));
            return;
        }

        if (mFormatTimeLength == 0) {
            return;
        }

        if (null == mStartPlace) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("serviceId", mServiceId);
        params.put("cityId", mCurrentCity != null ? mCurrentCity.getCityId() : "");
        params.put("slat", mStartPlace.latitude);
        params.put("slng", mStartPlace.longitude);
        // The end coordinates repeat the start point, because this page asks the user for a start
        // address only.
        params.put("elat", mStartPlace.latitude);
        params.put("elng", mStartPlace.longitude);
        params.put("departureTime", mFormatTime);
        mvpPresenter.getPrice(mActivity, params);
    }

    /**
     * Sends a freeze request with frozenType "CASH" when the pay mode is "aliMoney" and "ZHIMA"
     * for any other mode; the amount and the estimate both use the selected car's maximum total
     * price to one decimal. A successful result reaches createOrder through prePaySuccess.
     */
    private void prePay() {
        String helpPayType = llCallCar.getPayMode();
        Map<String, Object> params = new HashMap<>();
        params.put("type", "frozen");
        params.put("frozenType", ("aliMoney".equals(helpPayType) ? "CASH" : "ZHIMA"));
        params.put("paymentPluginId", "alipayPaymentPlugin");
        params.put("phone", UserManager.getCurrentUser().getPhone());
        params.put("orderEstimatePrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));
        params.put("amount", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));
        params.put("firstPayMD", llCallCar.getFirstPayMD());
        mvpPresenter.prePay(mActivity, params);
    }


    /**
     * Creates the order directly, without a pre-payment step.
     */
    private void checkIfPrePay() {
            createOrder(null);
    }


    /**
     * 创建订单
     */
    private void createOrder(PrePayResult prePayResult) {
        // Needs a selected price bean and a non-null mStartPlace, since both are dereferenced
        // here; prePayResult is null when called from checkIfPrePay.
        Map<String, Object> params = new HashMap<>();
        params.put("serviceId", mServiceId);
        params.put("carGroupId", llCallCar.getSelectPriceBean().getCarId());
        params.put("carGroupName", llCallCar.getSelectPriceBean().getCarName());
        params.put("estimateId", llCallCar.getEstimateId());
        params.put("estimatePrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxOfferTotalPrice()));
        params.put("esAllPrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));
        params.put("cityId", mCurrentCity != null ? mCurrentCity.getCityId() : "");
        // Falls back to the start place's city name while the city lookup has not returned.
        params.put("cityName", mCurrentCity != null ? mCurrentCity.getCityName() : mStartPlace.cityName);
        params.put("platform", llCallCar.getSelectPlatformDetail());
        params.put("notPriceDetails", llCallCar.getUnSelectPlatformDetail());

        // With no help phone entered, the order is booked for the signed-in user; otherwise the
        // entered name and phone are used.
        if (TextUtils.isEmpty(llCallCar.helpPhone)) {
            params.put("passengerMobile", UserManager.getCurrentUser().getPhone());
            params.put("passengerName", UserManager.getCurrentUser().getName());
        } else {
            params.put("passengerMobile", llCallCar.helpPhone);
            params.put("passengerName", llCallCar.helpName);
        }

        params.put("slat", mStartPlace.latitude);
        params.put("slng", mStartPlace.longitude);
        params.put("startName", mStartPlace.name);
        params.put("startAddress", mStartPlace.address);
        params.put("departureTime", mFormatTime);
        params.put("exPayMode", llCallCar.getPayMode());
        params.put("firstPayMD", llCallCar.getFirstPayMD());
        // The authorization fields are added only when a freeze result exists.
        if (prePayResult != null) {
            params.put("aliAuthNo", prePayResult.getAliAuthNo());
            params.put("paymentSn", prePayResult.getPaymentSn());
            params.put("aliAuthUId", prePayResult.getAliAuthUId());
        }

        mvpPresenter.createOrder(mActivity, params);
    }

    @Override
    public void getPriceSuccess(CarPriceBean b) {
        llCallCar.setPrice(b);

    }

    @Override
    public void createOrderSuccess(DomesticOrderDetails b) {
        if (b.getOrderStatus() == OrderStatus.Invalid_Order) {
        } else {
            LocalStorage.setPrePayMode(llCallCar.getPayMode());
            b.setFromHome(true);
            FragmentLauncher.startFragment(mActivity, DomesticOrderMapFragment.class, new IFragmentParams(b));
            isShouldFinish=false;
        }

    }

    @Override
    public void prePaySuccess(PrePayResult b) {
        createOrder(b);
    }


    /**
     * Balance refresh and page tracking run on every resume; if ORDER_CLEAR arrived while the page
     * was in the background, the activity is closed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "包车下单页");
        WalletBalanceManager.getInstance().refreshBalance(null);
        if(isShouldFinish){
            mActivity.finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "包车下单页");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results return before the super call, so the base class only sees results that
        // came back RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_START_POSITION:
                // A new start place resolves its city again and asks for a new price, which only
                // goes out if a time and length are already set.
                mStartPlace = (PlaceAddressBean) data.getSerializableExtra("location");
                tvStartAddress.setText(mStartPlace.name);
                llCallCar.setStartPlace(mStartPlace);
                getCurrentCity();
                getPrice();
                break;
            case REQUEST_HELP_OTHER:
                // The help-other result carries a name, code and phone, which CallCarView keeps
                // for createOrder and the onCallCar check.
                String name = data.getStringExtra("name");
                String code = data.getStringExtra("code");
                String phone = data.getStringExtra("phone");
                llCallCar.setHelpInfo(name, code, phone);
                break;
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread, so the flag is written on the same thread that reads it in
     * onResume.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleStatusChanged(EventMessage eventMessage) {
        EventType type = eventMessage.getEventType();
        switch (type) {
            case ORDER_CLEAR:
                isShouldFinish = true;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The panel's listener is removed before the base teardown, so callbacks stop once the
        // view is gone.
        llCallCar.unregisterListener();
        super.onDestroyView();
    }
}
