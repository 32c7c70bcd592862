/*
 * Drives an airport transfer booking screen with two modes: meeting a flight (from the airport to
 * an end address) and seeing someone off (from a start address to the airport). Places, airport,
 * flight and times arrive through dialogs and onActivityResult and are stored in fields. Each
 * change calls getPrice, which asks the presenter for a quote once the current mode has enough
 * data, and getPriceSuccess passes that quote to the CallCarView. Tapping call car runs the checks
 * in onCallCar, then createOrder builds the order from the same fields, and createOrderSuccess
 * opens the order map screen. Switching mode, or picking an airport that does not match the chosen
 * flight, clears the entered data through deleteData.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.CallCarHelper;
import app.common.helper.LocalStorage;
import app.common.helper.PageTracker;
import app.location.CityManager;
import app.location.WalletBalanceManager;
import app.mvp.view.OrderPriceView;

import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.mode.bean.SearchCondition;
import com.dalnora.laren.user.presenter.ShuttleServicePresenter;
import com.dalnora.laren.user.ui.dialog.AirportListDialog;
import com.dalnora.laren.user.ui.dialog.BespeakTimeSelectDialog;
import com.dalnora.laren.user.ui.dialog.FlightWaitTimeDialog;
import com.dalnora.laren.user.ui.dialog.HelpOtherDialog;
import com.dalnora.laren.user.ui.fragment.order.DomesticOrderMapFragment;
import com.dalnora.laren.user.ui.view.CallCarView;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.Airport;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.FlightInfo;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The selected state of tvAirportMeet and tvSeeOff is the single mode flag. getPrice, createOrder,
 * setAirport and the click handlers all branch on tvAirportMeet.isSelected(), so updateShow must
 * keep the two views opposite.
 */
public class ShuttleServiceFragment extends BaseFragment<ShuttleServicePresenter> implements OrderPriceView {
    @BindView(R2.id.tv_airport_meet)
    TextView tvAirportMeet;
    @BindView(R2.id.tv_see_off)
    TextView tvSeeOff;
    @BindView(R2.id.tv_flight_number)
    TextView tvFlightNumber;
    @BindView(R2.id.tv_flight_arr_time)
    TextView tvFlightArrTime;
    @BindView(R2.id.tv_on_car_time)
    TextView tvOnCarTime;
    @BindView(R2.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R2.id.tv_airdrome_address)
    TextView tvAirdromeAddress;
    @BindView(R2.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R2.id.call_car)
    CallCarView llCallCar;
    @BindView(R2.id.rl_flight)
    RelativeLayout rlFlight;
    @BindView(R2.id.image_delete)
    ImageView imageDelete;
    @BindView(R2.id.tv_revise)
    TextView tvRevise;

    @BindView(R2.id.line_view)
    View lineView;
    @BindView(R2.id.line_view2)
    View lineView2;

    /**
     * Request codes passed to FragmentLauncher.startFragmentForResult; onActivityResult switches
     * on them to decide which field the returned extras fill.
     */
    public final static int REQUEST_START_POSITION = 1001;
    public final static int REQUEST_END_POSITION = 1002;
    public final static int REQUEST_HELP_OTHER = 1003;
    public final static int REQUEST_FLIGHT_NUMBER = 1004;
    public final static int REQUEST_SELECT_CITY = 1005;

    /**
     * Empty or null means no flight is chosen. Several branches then fall back to the manually
     * picked time in formatTime instead of flight arrival data.
     */
    private String mFlightNumber;
    /**
     * Flight date returned by the flight picker. It is sent as flightDate and defaults to the
     * current time in milliseconds when the extra is absent.
     */
    private Long timeOfDeparture;
    /**
     * Opaque value round-tripped with the flight picker; it is sent back when the picker is
     * reopened and reset to "-1" by deleteData.
     */
    private String dayPositio = "-1";
    private PlaceAddressBean startPlace;
    private PlaceAddressBean endPlace;
    /**
     * Departure time string from BespeakTimeSelectDialog. It is sent as departureTime when no
     * flight is set, and emptied when the time check in getPrice fails.
     */
    private String formatTime;
    /**
     * Minutes to wait after the flight lands before pickup. It is set by FlightWaitTimeDialog and
     * reset to 30 by deleteData.
     */
    private int formatTimeLength = 30;
    private BespeakTimeSelectDialog timeDialog;
    private FlightInfo flightInfo;
    private Airport airport;
    private AirportListDialog airportListDialog;
    private City mCurrentCity;
    private FlightWaitTimeDialog timeLengthDialog;
    private UserHomeBean mUserHomeBean;

    /**
     * Set when an ORDER_CLEAR event arrives; onResume then finishes the host activity.
     */
    private boolean isShouldFinish = false;

    public static ShuttleServiceFragment newInstance() {
        return new ShuttleServiceFragment();
    }

    /**
     * Copies the "PlaceAddressBean" and "UserHomeBean" entries of the params map into the fragment
     * arguments, so initData can read them back after the fragment is recreated. A missing entry
     * is stored as null and initData then skips it.
     */
    public static ShuttleServiceFragment newInstance(IFragmentParams<Map> params) {
        Bundle args = new Bundle();
        PlaceAddressBean mStartPosition = (PlaceAddressBean) params.params.get("PlaceAddressBean");
        args.putSerializable("PlaceAddressBean", mStartPosition);
        UserHomeBean userHomeBean = (UserHomeBean) params.params.get("UserHomeBean");
        args.putSerializable("UserHomeBean", userHomeBean);
        ShuttleServiceFragment fragment = new ShuttleServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the start place and home data from the arguments. With a start place it fills the
     * start label, tells the call car view, and starts the city lookup so mCurrentCity can supply
     * cityId later.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            startPlace = (PlaceAddressBean) bundle.getSerializable("PlaceAddressBean");
            mUserHomeBean = (UserHomeBean) bundle.getSerializable("UserHomeBean");
        }
        if (startPlace != null) {
            tvStartAddress.setText(startPlace.name);
            llCallCar.setStartPlace(startPlace);
            getCurrentCity();
        }
    }

    /**
     * mCurrentCity is set only when CityManager calls back. Until then getPrice and createOrder
     * send an empty cityId.
     */
    private void getCurrentCity() {
        CityManager.getInstance().findCity(startPlace.cityName, new CityManager.CityCallback() {
            @Override
            public void onCityResolved(City city) {
                mCurrentCity = city;
            }
        });
    }

    /**
     * Builds the three pickers and the call car listener. Each picker writes its choice into a
     * field and then calls getPrice, so the quote follows every input change.
     */
    @Override
    protected void initEvent() {
        airportListDialog = new AirportListDialog(mActivity, mCurrentCity, new AirportListDialog.OnAirportSelectListener() {
            @Override
            public void onAirportSelected(Airport airport) {
                // A chosen flight fixes its arrival airport, so picking a different airport code
                // clears the flight together with times and addresses. getPrice will then stop
                // early because the end or start place is now null.
                if (flightInfo != null && !flightInfo.getArrCode().equals(airport.getCode())){
                    deleteData();
                }
                setAirport(airport);
                getPrice();
            }

            @Override
            public void onNavigationEnter() {
                // The city picker is opened as "start" in meet mode and "end" in see-off mode. Its
                // result reaches the REQUEST_SELECT_CITY case, which reloads this dialog's airport
                // list.
                if (tvAirportMeet.isSelected()) {
                    //从机场到
                    FragmentLauncher.startFragmentForResult(mActivity, SelectCityFragment.class, new IFragmentParams("start"), REQUEST_SELECT_CITY);
                } else {
                    //送机
                    FragmentLauncher.startFragmentForResult(mActivity, SelectCityFragment.class, new IFragmentParams("end"), REQUEST_SELECT_CITY);
                }
            }
        });
        timeDialog = new BespeakTimeSelectDialog(mActivity, 4, new BespeakTimeSelectDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time, String formatTime) {
                tvOnCarTime.setText(time);
                // The formatted value is what getPrice and createOrder send as departureTime; the
                // first argument is only shown.
                ShuttleServiceFragment.this.formatTime = formatTime;
                getPrice();
            }
        });
        timeDialog.hideTitle();
        timeLengthDialog = new FlightWaitTimeDialog(mActivity, new FlightWaitTimeDialog.WaitTimeListener() {
            @Override
            public void onTimeSelected(String time, int timeLength) {
                tvOnCarTime.setText(InputValidator.toSpanned(getString(R.string.flight_arrive) + "<font color='#00aeef' size='28'>"
                        + time + getString(com.telrobex.R.string.minute) + "</font>" + getString(R.string.get_on)));
                // This is used only when a flight is set: getDepartureTimeForDelay adds these
                // minutes to the arrival time.
                formatTimeLength = timeLength;
                getPrice();
            }
        });

        llCallCar.setListener(new CallCarView.CallCarListener() {
            @Override
            public void onRetry() {
                getPrice();
            }

            // Checks run in a fixed order and each failure shows a toast or dialog and stops:
            // flight or time rules for the mode, pay mode, real-name status, then the help-other
            // requirement, then the passenger ban. Only after all of these does checkIfPrePay
            // place the order.
            @Override
            public void onCallCar() {
                MobclickAgent.onEvent(mActivity, "AirportTransferConfirmation");
                List<String> platforms = llCallCar.getPlatformList();
                if (tvAirportMeet.isSelected()) {
                    // In meet mode with no flight, a platform list containing "sq" cannot order at
                    // all. Otherwise a manual time must pass the CallCarHelper time check.
                    if (TextUtils.isEmpty(mFlightNumber) && platforms.contains("sq")) {
                        ToastUtils.show(getString(R.string.shouqi_fill_flightinfo));
                        return;
                    }
                    if (TextUtils.isEmpty(mFlightNumber) && !CallCarHelper.isWithinThirtyMinutes(formatTime)) {
                        ToastUtils.show(getString(R.string.not_less_current_time));
                        return;
                    }
                } else {
                    if (!CallCarHelper.isWithinThirtyMinutes(formatTime)) {
                        ToastUtils.show(getString(R.string.not_less_current_time));
                        return;
                    }
                }
                if (TextUtils.isEmpty(llCallCar.getPayMode())) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                //没有实名认证不能下单
                if (mUserHomeBean!=null&&mUserHomeBean.getAuthQualifications() != 3) {
                    CallCarHelper.showRealNameAuthDialog(mActivity);
                    return;
                }
                // Users whose area code, after the leading plus is removed, is not "86" must name
                // a passenger first. Confirming the dialog opens the help-other input instead of
                // placing the order, so the user has to tap call car again.
                if (!"86".equals(InputValidator.removePlusPrefix(UserManager.getCurrentUser().getAreaCode())) && TextUtils.isEmpty(llCallCar.helpName)) {
                    HelpOtherDialog helpOtherDialog = new HelpOtherDialog(mActivity, new HelpOtherDialog.HelpOtherListener() {
                        @Override
                        public void onConfirm() {
                            llCallCar.openHelpOther();
                        }
                    });
                    helpOtherDialog.show();
                } else {
                    // With "dd" in the platform list and a banned passenger, the order goes ahead
                    // only if the dialog returns true and more than one platform is listed. For
                    // example, a list of just "dd" stops at size 1 even after confirmation.
                    if (platforms.contains("dd") && CallCarHelper.isPassengerBanned()) {
                        CallCarHelper.showPassengerBanDialog(mActivity, new MessageDialog.ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                if (result) {
                                    if (platforms.size() <= 1) {
                                        return;
                                    }
                                    checkIfPrePay();
                                }
                            }
                        });
                    } else {
                        checkIfPrePay();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shuttle_service;
    }

    /**
     * Starts in meet mode with service id "7"; onViewClicked switches between "7" and "8" to match
     * the mode.
     */
    @Override
    protected void initView() {
        tvAirportMeet.setSelected(true);
        tvSeeOff.setSelected(false);
        llCallCar.setOrderType(4);
        llCallCar.setServiceId("7");
    }

    @Override
    public ShuttleServicePresenter createPresenter() {
        return new ShuttleServicePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return early, so each case below can read extras from data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_START_POSITION:
                // A new start place also triggers a new city lookup, because cityId in both
                // requests comes from mCurrentCity.
                startPlace = (PlaceAddressBean) data.getSerializableExtra("location");
                tvStartAddress.setText(startPlace.name);
                llCallCar.setStartPlace(startPlace);
                getCurrentCity();
                getPrice();
                break;
            case REQUEST_END_POSITION:
                endPlace = (PlaceAddressBean) data.getSerializableExtra("location");
                tvEndAddress.setText(endPlace.name);
                getPrice();
                break;
            case REQUEST_HELP_OTHER:
                String name = data.getStringExtra("name");
                String areaCode = data.getStringExtra("code");
                String phone = data.getStringExtra("phone");
                llCallCar.setHelpInfo(name, areaCode, phone);
                break;
            case REQUEST_FLIGHT_NUMBER:
                mFlightNumber = data.getStringExtra("flightNumber");
                dayPositio = data.getStringExtra("dayPositio");
                // The label below always shows a 30-minute wait, and the airport is built from the
                // flight's arrival data. This replaces any airport chosen earlier.
                timeOfDeparture = data.getLongExtra("timeOfDeparture", System.currentTimeMillis());
                flightInfo = (FlightInfo) data.getSerializableExtra("flightInfo");

                tvFlightNumber.setText(mFlightNumber);
                tvFlightArrTime.setVisibility(View.VISIBLE);
                tvFlightArrTime.setText(getFlightArrTimeStr());
                imageDelete.setVisibility(View.VISIBLE);
                tvRevise.setVisibility(View.VISIBLE);
                tvOnCarTime.setText(InputValidator.toSpanned(getString(R.string.flight_arrive) + "<font color='#00aeef' size='28'>"
                        + 30 + getString(com.telrobex.R.string.minute) + "</font>" + getString(R.string.get_on)));
                setAirport(getJieJiAirport());
                getPrice();
                break;
            case REQUEST_SELECT_CITY:
                City city = (City) data.getSerializableExtra("city");
                if (airportListDialog != null) {
                    airportListDialog.loadAirports(city, false);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds an Airport from the flight's arrival fields, with the city matched by airport name.
     * It requires flightInfo to be set.
     */
    public Airport getJieJiAirport() {
        Airport airport = new Airport();
        City city = CityManager.getInstance().matchCity(flightInfo.getAirportName());
        airport.setCity(city);
        airport.setCode(flightInfo.getArrCode());
        airport.setLat(flightInfo.getLocationLa());
        airport.setLng(flightInfo.getLocationLo());
        airport.setName(flightInfo.getAirportName());
        airport.setTerminalCode(flightInfo.getTerminal());
        return airport;
    }

    /**
     * Formats the arrival time and replaces the single "-" in the pattern with a weekday label.
     * DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes weeks from 0; a Wednesday gives
     * 4 - 1 = 3.
     */
    private String getFlightArrTimeStr() {
        Date date = getFlightArrDate();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日  -  HH:mm  ", Locale.getDefault());
        String time = format.format(date);
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        time = time.replace("-", weeks[week]);
        return "预计" + time + "到达";
    }

    /**
     * Stores the airport and, when it has a city, makes that the current city for cityId. In meet
     * mode the airport's coordinates become the call car start point, so getLat and getLng must
     * parse as doubles.
     */
    private void setAirport(Airport airport) {
        this.airport = airport;
        City city = airport.getCity();
        if (city != null) {
            mCurrentCity = city;
            tvAirdromeAddress.setText(city.getCityName() + "  " + airport.getName());
        } else {
            tvAirdromeAddress.setText(airport.getName());
        }
        if (tvAirportMeet.isSelected()) {
            PlaceAddressBean bean = new PlaceAddressBean();
            bean.latitude = Double.parseDouble(this.airport.getLat());
            bean.longitude = Double.parseDouble(this.airport.getLng());
            llCallCar.setStartPlace(bean);
        }
    }

    /**
     * Parses flightInfo's arrival string as yyyy-MM-dd HH:mm:ss. If parsing fails, the error is
     * printed and the current time is returned instead.
     */
    private Date getFlightArrDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            date = format.parse(flightInfo.getArrDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Stops silently until the mode has what it needs. Meet mode needs an airport code, an end
     * place, and either a flight or a manual time that passes the check. See-off mode needs a
     * start place and a checked time. A failing manual time in meet mode also clears the time, but
     * in see-off mode it only shows a toast.
     */
    private void getPrice() {
        if (airport != null && !TextUtils.isEmpty(airport.getCode())) {
            if (tvAirportMeet.isSelected()) {
                //从机场到
                if (endPlace == null) {
                    return;
                } else {
                    // Meet mode with neither a flight nor a time has nothing to price yet, so it
                    // returns without a toast.
                    if (TextUtils.isEmpty(mFlightNumber) && TextUtils.isEmpty(formatTime)) {
                        return;
                    }
                    if (TextUtils.isEmpty(mFlightNumber) && !CallCarHelper.isWithinThirtyMinutes(formatTime)) {
                        tvOnCarTime.setText("");
                        formatTime = "";
                        ToastUtils.show(getString(R.string.not_less_current_time));
                        return;
                    }
                }
            } else {
                //送机
                if (startPlace == null) {
                    return;
                } else {
                    if (TextUtils.isEmpty(formatTime)) {
                        return;
                    }
                    if (!CallCarHelper.isWithinThirtyMinutes(formatTime)) {
                        ToastUtils.show(getString(R.string.not_less_current_time));
                        return;
                    }
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("serviceId", tvAirportMeet.isSelected() ? "7" : "8");
            map.put("cityId", mCurrentCity != null ? mCurrentCity.getCityId() : "");
            if (tvAirportMeet.isSelected()) {
                //从机场到
                map.put("slat", airport.getLat());
                map.put("slng", airport.getLng());
                map.put("elat", endPlace.latitude);
                map.put("elng", endPlace.longitude);
                // With a flight, the departure time is the arrival time plus the wait, in seconds.
                // Without one, the manually picked formatTime string is sent.
                if (!TextUtils.isEmpty(mFlightNumber)) {
                    map.put("flt", mFlightNumber);
                    map.put("flightDate", timeOfDeparture);
                    map.put("flightDelayTime", formatTimeLength);
                    map.put("departureTime", getDepartureTimeForDelay());
                } else {
                    map.put("departureTime", formatTime);
                }
            } else {
                //送机
                map.put("slat", startPlace.latitude);
                map.put("slng", startPlace.longitude);
                map.put("elat", airport.getLat());
                map.put("elng", airport.getLng());
                map.put("departureTime", formatTime);
            }
            map.put("airCode", airport.getCode());
            mvpPresenter.getPrice(mActivity, map);
        }
    }

    /**
     * Example: arrival parsed as 10:00 with formatTimeLength 30 gives 10:30. The result is epoch
     * seconds, since getTime() is in milliseconds and is divided by 1000.
     */
    private long getDepartureTimeForDelay() {
        Date date = getFlightArrDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, formatTimeLength);
        return calendar.getTime().getTime() / 1000;
    }

    /**
     * Resets every input to its initial value, including both addresses, dayPositio "-1" and a
     * 30-minute wait. It hides the flight detail views and resets the call car view. The airport
     * itself is kept.
     */
    private void deleteData() {
        tvFlightNumber.setText("");
        mFlightNumber = "";
        dayPositio = "-1";
        flightInfo = null;

        tvOnCarTime.setText("");
        formatTime = "";
        formatTimeLength = 30;

        tvEndAddress.setText("");
        endPlace = null;

        tvStartAddress.setText("");
        startPlace = null;

        tvFlightArrTime.setVisibility(View.GONE);
        imageDelete.setVisibility(View.GONE);
        tvRevise.setVisibility(View.GONE);

        llCallCar.reset();
    }

    @OnClick({R2.id.tv_airport_meet, R2.id.tv_see_off, R2.id.rl_flight, R2.id.rl_on_car_time,
            R2.id.tv_start_address, R2.id.tv_airdrome_address, R2.id.tv_end_address, R2.id.image_delete})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Tapping the tab that is already selected returns early, so switching modes is the only
        // tab action that wipes entered data.
        if (i == R.id.tv_airport_meet) {
            if (tvAirportMeet.isSelected()) {
                return;
            }
            llCallCar.setServiceId("7");
            tvAirdromeAddress.setHint(getString(R.string.hint_start_address));
            Drawable drawable = ContextCompat.getDrawable(mActivity, com.telrobex.R.mipmap.icon_start_address);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //画在控件上下左右的位置 这里是左边
            tvAirdromeAddress.setCompoundDrawables(drawable, null, null, null);
            updateShow(true);
            deleteData();
        } else if (i == R.id.tv_see_off) {
            if (tvSeeOff.isSelected()) {
                return;
            }
            llCallCar.setServiceId("8");
            Drawable drawable = ContextCompat.getDrawable(mActivity, com.telrobex.R.mipmap.icon_end_address);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //画在控件上下左右的位置 这里是左边
            tvAirdromeAddress.setCompoundDrawables(drawable, null, null, null);
            tvAirdromeAddress.setHint(getString(R.string.hint_end_address));
            updateShow(false);
            deleteData();
        } else if (i == R.id.rl_flight) {
            // The current flight number and dayPositio are passed so the picker can show the
            // existing choice; the result returns as REQUEST_FLIGHT_NUMBER.
            FragmentLauncher.startFragmentForResult(mActivity, FlightInfoFragment.class, new IFragmentParams(new String[]{mFlightNumber, dayPositio}), REQUEST_FLIGHT_NUMBER);
        } else if (i == R.id.rl_on_car_time) {
            // Without a flight the user picks a clock time; with a flight the user picks minutes
            // to wait after landing instead.
            if (TextUtils.isEmpty(mFlightNumber)) {
                timeDialog.show();
            } else {
                timeLengthDialog.show();
            }
        } else if (i == R.id.tv_start_address) {
            // Both address pickers get the airport for the city and startPlace for the
            // coordinates, even when choosing the end address.
            FragmentLauncher.startFragmentForResult(mActivity, SelectAddressFragment.class,
                    new IFragmentParams(new SearchCondition().setType("start").setCityName(airport).setLatlng(startPlace)), REQUEST_START_POSITION);
        } else if (i == R.id.tv_airdrome_address) {
            airportListDialog.show();
        } else if (i == R.id.tv_end_address) {
            FragmentLauncher.startFragmentForResult(mActivity, SelectAddressFragment.class,
                    new IFragmentParams(new SearchCondition().setType("end").setCityName(airport).setLatlng(startPlace)), REQUEST_END_POSITION);
        } else if (i == R.id.image_delete) {
            deleteData();
        }
    }

    /**
     * Meet mode shows the flight row and end address and hides the start address; see-off mode
     * does the reverse. Each divider line follows its address field.
     */
    private void updateShow(boolean isMeetAirport) {
        tvAirportMeet.setSelected(isMeetAirport);
        tvSeeOff.setSelected(!isMeetAirport);
        rlFlight.setVisibility(isMeetAirport ? View.VISIBLE : View.GONE);
        tvEndAddress.setVisibility(isMeetAirport ? View.VISIBLE : View.GONE);
        lineView2.setVisibility(isMeetAirport ? View.VISIBLE:View.GONE);
        tvStartAddress.setVisibility(isMeetAirport ? View.GONE : View.VISIBLE);
        lineView.setVisibility(isMeetAirport ? View.GONE:View.VISIBLE);

    }

    /**
     * Places the order directly with no pre-payment result, so createOrder adds no authorization
     * fields.
     */
    private void checkIfPrePay() {
        createOrder(null);
    }

    /**
     * Builds a "frozen" pre-payment request. The frozen type is CASH for pay mode "aliMoney" and
     * ZHIMA for any other mode. The amount and the estimate both use the selected price bean's max
     * total, formatted to one decimal.
     */
    private void prePay() {
        String payMode = llCallCar.getPayMode();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "frozen");
        map.put("frozenType", "aliMoney".equals(payMode) ? "CASH" : "ZHIMA");
        map.put("paymentPluginId", "alipayPaymentPlugin");
        map.put("phone", UserManager.getCurrentUser().getPhone());
        map.put("orderEstimatePrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));
        map.put("amount", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));
        map.put("firstPayMD", llCallCar.getFirstPayMD());
        mvpPresenter.prePay(mActivity, map);
    }

    /**
     * Continues the order once pre-payment succeeds, passing the result so its authorization
     * fields go into the order.
     */
    @Override
    public void prePaySuccess(PrePayResult result) {
        createOrder(result);
    }

    @Override
    public void getPriceSuccess(CarPriceBean carPriceBean) {
        llCallCar.setPrice(carPriceBean);
    }

    /**
     * Repeats getPrice's coordinate and departure time layout for the current mode, and adds car,
     * platform, passenger and payment data from the call car view. It relies on the same places
     * and airport that getPrice needed.
     */
    private void createOrder(PrePayResult result) {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceId", tvAirportMeet.isSelected() ? "7" : "8");
        map.put("carGroupId", llCallCar.getSelectPriceBean().getCarId());
        map.put("carGroupName", llCallCar.getSelectPriceBean().getCarName());
        map.put("cityId", mCurrentCity != null ? mCurrentCity.getCityId() : "");
        // Falls back to the start place's city name, or empty, while the city is unresolved.
        map.put("cityName", mCurrentCity != null ? mCurrentCity.getCityName() : startPlace != null ? startPlace.cityName : "");
        map.put("estimateId", llCallCar.getEstimateId());
        map.put("estimatePrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxOfferTotalPrice()));
        map.put("esAllPrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));
        map.put("platform", llCallCar.getSelectPlatformDetail());
        map.put("notPriceDetails", llCallCar.getUnSelectPlatformDetail());
        // When a helped passenger has a phone, that person's phone and name replace the current
        // user's.
        if (TextUtils.isEmpty(llCallCar.helpPhone)) {
            map.put("passengerMobile", UserManager.getCurrentUser().getPhone());
            map.put("passengerName", UserManager.getCurrentUser().getName());
        } else {
            map.put("passengerMobile", llCallCar.helpPhone);
            map.put("passengerName", llCallCar.helpName);
        }
        if (tvAirportMeet.isSelected()) {
            //从机场到
            map.put("slat", airport.getLat());
            map.put("slng", airport.getLng());
            // The airport has no separate street address, so its name fills both the name and
            // address fields; the same applies in the see-off branch.
            map.put("startName", airport.getName());
            map.put("startAddress", airport.getName());
            map.put("elat", endPlace.latitude);
            map.put("elng", endPlace.longitude);
            map.put("endName", endPlace.name);
            map.put("endAddress", endPlace.address);
            if (!TextUtils.isEmpty(mFlightNumber)) {
                map.put("flt", mFlightNumber);
                map.put("flightDate", timeOfDeparture);
                map.put("flightDelayTime", formatTimeLength);
                map.put("departureTime", getDepartureTimeForDelay());
            } else {
                map.put("departureTime", formatTime);
            }
        } else {
            //送机
            map.put("slat", startPlace.latitude);
            map.put("slng", startPlace.longitude);
            map.put("startName", startPlace.name);
            map.put("startAddress", startPlace.address);
            map.put("elat", airport.getLat());
            map.put("elng", airport.getLng());
            map.put("endName", airport.getName());
            map.put("endAddress", airport.getName());
            map.put("departureTime", formatTime);
        }
        map.put("airCode", airport.getCode());
        map.put("exPayMode", llCallCar.getPayMode());
        map.put("firstPayMD", llCallCar.getFirstPayMD());
        //支付宝预付款信息
        if (result != null) {
            map.put("aliAuthNo", result.getAliAuthNo());
            map.put("paymentSn", result.getPaymentSn());
            map.put("aliAuthUId", result.getAliAuthUId());
        }
        mvpPresenter.createOrder(mActivity, map);
    }

    @Override
    public void createOrderSuccess(DomesticOrderDetails orderDetails) {
        // Only an order whose status is not Invalid_Order stores the pay mode for next time and
        // opens the order map marked as coming from home.
        if (orderDetails.getOrderStatus() != OrderStatus.Invalid_Order) {
            LocalStorage.setPrePayMode(llCallCar.getPayMode());
            orderDetails.setFromHome(true);
            FragmentLauncher.startFragment(mActivity, DomesticOrderMapFragment.class, new IFragmentParams(orderDetails));
            isShouldFinish = false;
        }

    }

    /**
     * Delivered on the main thread. It only sets the flag, and the activity is finished on the
     * next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleStatusChanged(EventMessage message) {
        if (message.getEventType() == EventType.ORDER_CLEAR) {
            isShouldFinish = true;
        }
    }

    /**
     * Each resume refreshes the wallet balance and starts page tracking under the same name that
     * onPause ends, so the two names must match.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "接送机下单页");
        WalletBalanceManager.getInstance().refreshBalance(null);
        if (isShouldFinish) {
            mActivity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "接送机下单页");
    }

    /**
     * The call car view's listener is removed before the superclass tears down the view.
     */
    @Override
    public void onDestroyView() {
        llCallCar.unregisterListener();
        super.onDestroyView();
    }
}
