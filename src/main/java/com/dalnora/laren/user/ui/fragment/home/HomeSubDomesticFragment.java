/*
 * Drives the domestic ride-hailing home panel. The user picks an immediate or scheduled trip, a
 * start place, an end place and, for scheduled trips, a pickup time; then a fare is requested and
 * an order is created. Start and end places come from reverse geocoding or from
 * SelectAddressFragment results. Each change goes through getCurrentCity and getPrice to the
 * presenter, whose getPriceSuccess callback fills CallCarView and slides it in through
 * showCallCarView. mOrderType, mServiceId, mStartPlace, mEndPlace, mFormatTime and mCurrentCity
 * are the shared order state read by getPrice and createOrder, while isGetFare and isAnimatorIng
 * gate the show and hide animations. Event-bus messages can trigger a price refresh or schedule a
 * collapse for the next onResume.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.HomeOrderView;
import app.common.helper.CallCarHelper;
import app.common.helper.LocalStorage;
import app.common.helper.SpanBuilder;
import app.location.CityManager;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.mode.bean.SearchCondition;
import com.dalnora.laren.user.presenter.HomeSubDomesticPresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.dialog.BespeakTimeDialog;
import com.dalnora.laren.user.ui.dialog.HelpOtherDialog;
import com.dalnora.laren.user.ui.fragment.CommonShopWebFragment;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.dalnora.laren.user.ui.fragment.map.HomeMapFragment;
import com.dalnora.laren.user.ui.fragment.order.DomesticOrderMapFragment;
import com.dalnora.laren.user.ui.view.CallCarView;
import com.dalnora.laren.user.ui.view.HomeScrollView;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.bean.OrderType;
import com.telrobex.mode.bean.PrePayResult;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.util.LoginChecker;
import com.tdft.user.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.ThreadMode;
import de.greenrobot.event.Subscribe;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国内用车
 */
public class HomeSubDomesticFragment extends BaseFragment<HomeSubDomesticPresenter> implements HomeSubDomesticPresenter.HomeSubDomesticView, HomeOrderView {
    /**
     * Request codes matched in onActivityResult; onClick sends the start and end codes, and
     * REQUEST_HELP_OTHER is only handled on return.
     */
    public static final int REQUEST_START_POSITION = 1001;// 请求起点位置code
    public static final int REQUEST_END_POSITION = 1002;// 请求终点位置code
    public static final int REQUEST_HELP_OTHER = 1003;// 请求代叫人信息code
    @BindView(2608)
    HomeScrollView llScroll; //滚动
    @BindView(2602)
    TextView tvUseNow; //现在用车
    @BindView(2582)
    TextView tvUseAppointment; //预约使用
    @BindView(2607)
    TextView tvPositionStart; //起点
    @BindView(2606)
    TextView tvPositionEnd; //终点
    @BindView(2604)
    FrameLayout llOnCarTime; //上车时间
    @BindView(2605)
    TextView tvOnCarTime; //时间
    @BindView(2588)
    FrameLayout llCallLocation;
    @BindView(2589)
    TextView tvUseChartered; //专车包车
    @BindView(2581)
    TextView tvUseAirport; //机场接送
    @BindView(2578)
    LinearLayout llAdvertisement; //广告
    @BindView(2585)
    LinearLayout llBuy;
    @BindView(2586)
    TextView tvBuyTitle;
    @BindView(2584)
    TextView tvBuyBtn;
    @BindView(2750)
    ImageView ivSafetyCenter;
    @BindView(2751)
    ImageView ivSafetyCenterTwo;


    @BindView(2587)
    CallCarView llCallCar;

    // data
    private City mCurrentCity;

    /**
     * 1 is an immediate trip and 2 a scheduled one; setOrderType keeps mServiceId paired with it
     * ("14" for 1, "13" for 2), and getPrice, createOrder and refreshBottomAd branch on it, while
     * 3 and 4 only pick the highlighted tab.
     */
    private int mOrderType = 1;
    private String mServiceId = "14";
    /**
     * True while a show or hide animation runs; backAnimator refuses to start while it is set, and
     * each animation's end callback clears it.
     */
    private boolean isAnimatorIng;
    /**
     * True once the call-car panel has been shown; showCallCarView sets it only when it was false,
     * backAnimator clears it, and getCurrentAddressResult ignores new geocoding results while it
     * is set.
     */
    private boolean isGetFare;
    /**
     * Pickup time string from BespeakTimeDialog, sent as departureTime for scheduled trips; empty
     * means no time chosen, and getPrice then does nothing for type 2.
     */
    private String mFormatTime;
    private BespeakTimeDialog timeDialog;

    /**
     * Null means no usable start; set by geocoding or the start picker and cleared for unserved
     * cities.
     */
    private PlaceAddressBean mStartPlace;
    private PlaceAddressBean mEndPlace;
    private HomeMapFragment mapFragment;
    private HomeActivity homeActivity;
    private HomeFragment homeFragment;

    /**
     * Set by an ORDER_CLEAR event and consumed in onResume so the panel collapses when the
     * fragment comes back; createOrderSuccess clears it after opening the order screen.
     */
    private boolean isShouldBackAnimator = false;

    /**
     * Null until getUserHomeResult receives a non-null bean; then drives the buy entry, the bottom
     * ads and the authentication check in onCallCar.
     */
    private UserHomeBean mUserHomeBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_sub_domestic;
    }

    @Override
    protected void initView() {
        // Starts on the immediate tab, matching the default mOrderType of 1 and mServiceId of
        // "14".
        tvUseNow.setSelected(true);
        llCallCar.setServiceId(mServiceId);

        llBuy.setVisibility(View.GONE);
        // mutate gives this view its own drawable copy, so tinting it does not recolor other views
        // sharing the same background resource.
        tvBuyBtn.getBackground().mutate().setColorFilter(ContextCompat.getColor(mActivity, R.color.color_00aeef), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void initData() {
        // The panel starts hidden; showCallCarView brings it in after the first price result.
        llCallCar.hideAnimated();
        // Assumes the host is HomeActivity, otherwise the cast throws; the map and home fragments
        // fetched here are used throughout the fragment.
        homeActivity = (HomeActivity) mActivity;
        homeFragment = homeActivity.getHomeFragment();
        mapFragment = homeActivity.getHomeMapFragment();
        mapFragment.setOrderType(OrderType.Now);
        mapFragment.initMapView();

        // 传递的用户首页数据
        if (getArguments() != null) {
            // Read into a local and forwarded to getUserHomeResult, which stores it in the field
            // only when it is non-null.
            UserHomeBean mUserHomeBean = (UserHomeBean) getArguments().getSerializable("UserHomeBean");
            getUserHomeResult(mUserHomeBean);
        }

        // Choosing a time stores both the display text and the formatted value, then re-requests
        // the price, which first checks the time for scheduled trips.
        timeDialog = new BespeakTimeDialog(getActivity(), 4, new BespeakTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time, String formatTime) {
                //设置上车时间
                tvOnCarTime.setText(time);
                mFormatTime = formatTime;
                getPrice();
            }
        });
    }

    @Override
    protected void initEvent() {
        // onRetry just re-requests the price; onCallCar runs a chain of checks where a failing
        // check shows a message or dialog and returns, so the order is placed only after all of
        // them pass.
        llCallCar.setListener(new CallCarView.CallCarListener() {
            @Override
            public void onRetry() {
                getPrice();
            }

            @Override
            public void onCallCar() {
                if (isNotLogin()) return;
                // Scheduled trips are checked again with isWithinThirtyMinutes at confirmation,
                // not only when the time was picked.
                if (mOrderType == 2) {
                    MobclickAgent.onEvent(mActivity, "InstantConfirmation");

                    if (!CallCarHelper.isWithinThirtyMinutes(mFormatTime)) {
                        ToastUtils.show(getString(R.string.not_less_current_time));
                        return;
                    }
                } else {
                    MobclickAgent.onEvent(mActivity, "aConfirmation");
                }

                if (TextUtils.isEmpty(llCallCar.getPayMode())) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                // A known home config whose auth qualification is not 3 blocks ordering with the
                // real-name dialog; a null config skips this check.
                if (mUserHomeBean != null && (mUserHomeBean.getAuthQualifications() != 3)) {
                    CallCarHelper.showRealNameAuthDialog(mActivity);
                    return;
                }
                // When the user's area code with any plus prefix removed is not "86" and no helper
                // name is set, HelpOtherDialog is shown and confirming it opens the help-other
                // input instead of ordering.
                if (!"86".equals(InputValidator.removePlusPrefix(UserManager.getCurrentUser().getAreaCode()))
                        && TextUtils.isEmpty(llCallCar.helpName)) {
                    new HelpOtherDialog(mActivity, new HelpOtherDialog.HelpOtherListener() {
                        @Override
                        public void onConfirm() {
                            llCallCar.openHelpOther();
                        }
                    }).show();
                    return;
                }

                // Raw List of selected platform codes; the checks below test it for "dd" and "sz".
                List payModes = llCallCar.getPlatformList();

                // 乘客是否被封禁
                if (payModes.contains("dd") && CallCarHelper.isPassengerBanned()) {
                    // After the ban dialog the order goes on only if the user confirms and more
                    // than one platform is selected, e.g. ["dd","sz"] continues but ["dd"] stops;
                    // this path skips the out-of-city check below.
                    CallCarHelper.showPassengerBanDialog(mActivity, new MessageDialog.ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean result) {
                            if (result && payModes.size() > 1) {
                                checkIfPrePay();
                            }
                        }
                    });

                    return;
                }

                // 是否含出城费
                if (payModes.contains("sz")) {
                    // A positive out-of-city price on the selected car asks for confirmation
                    // first, and confirming goes to checkIfPrePay; an amount of 0 falls through to
                    // ordering directly.
                    double amount = llCallCar.getSelectPriceBean().getOutCityPrice();
                    if (amount > 0) {
                        String price = PriceFormatter.format(amount);
                        String text = getString(R.string.contain_out_city_fare, price);

                        MessageDialog dialog = new MessageDialog(mActivity);

                        int color = ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef);
                        SpanBuilder spanBuilder = SpanBuilder.create(text);
                        // Colors the formatted price inside the message text.
                        spanBuilder.colorPattern(color, price);

                        dialog.setContent(spanBuilder.build())
                                .setCancelText(getString(R.string.re_consider))
                                .setConfirmText(getString(R.string.call_car_again))
                                .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean result) {
                                        if (result) {
                                            checkIfPrePay();
                                        }
                                    }
                                })
                                .show();

                        return;
                    }
                }

                checkIfPrePay();
            }
        });
    }

    @Override
    public HomeSubDomesticPresenter createPresenter() {
        return new HomeSubDomesticPresenter(this);
    }

    @Override
    @OnClick({
            2750,
            2724,
            2751,
            2725,
            2602,
            2582,
            2589,
            2581,
            2604,
            2607,
            2606

    })
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any id is checked.
        if (ClickUtils.isFastClick()) return;

        // Safety center, airport, charter, pickup time and both address pickers need login;
        // isNotLogin opens the login screen and the tap is discarded.
        if (v.getId() == R.id.iv_safety_center || v.getId() == R.id.iv_safety_center2) {
            if (isNotLogin()) return;
            MobclickAgent.onEvent(mActivity, "securityCenter");
            homeFragment.loadSafetyCenter();
        } else if (v.getId() == R.id.iv_location || v.getId() == R.id.iv_location2) {
            mapFragment.moveMapToCurrent();
        } else if (v.getId() == R.id.home_now_text) {
            MobclickAgent.onEvent(mActivity, "nowCar");
            // Tab taps go through clickOrderType, which does nothing when that tab is already
            // active.
            clickOrderType(1);
        } else if (v.getId() == R.id.home_appointment_text) {
            MobclickAgent.onEvent(mActivity, "appointmentCar");
            clickOrderType(2);
        } else if (v.getId() == R.id.home_airport_text) {
            if (isNotLogin()) return;
            MobclickAgent.onEvent(mActivity, "airporttransportation");

            // The airport and charter screens receive the current start place and home config, and
            // either may be null.
            Map<String, Object> data = new HashMap<>();
            data.put("PlaceAddressBean", mStartPlace);
            data.put("UserHomeBean", mUserHomeBean);
            FragmentLauncher.startFragment(mActivity, ShuttleServiceFragment.class, new IFragmentParams(data));
        } else if (v.getId() == R.id.home_chartered_text) {
            if (isNotLogin()) return;
            MobclickAgent.onEvent(mActivity, "charteredBus");

            Map<String, Object> data = new HashMap<>();
            data.put("PlaceAddressBean", mStartPlace);
            data.put("UserHomeBean", mUserHomeBean);
            FragmentLauncher.startFragment(mActivity, CharterServiceFragment.class, new IFragmentParams(data));
        } else if (v.getId() == R.id.home_on_car_time_ll) {
            if (isNotLogin()) return;
            timeDialog.show();
        } else if (v.getId() == R.id.home_position_start) {
            if (isNotLogin()) return;

            // The picker gets the current city and start place, and its result returns under
            // REQUEST_START_POSITION.
            SearchCondition condition = new SearchCondition();
            condition.setType("start");
            condition.setCityName(mCurrentCity);
            condition.setLatlng(mStartPlace);

            FragmentLauncher.startFragmentForResult(getActivity(), SelectAddressFragment.class,
                    new IFragmentParams(condition), REQUEST_START_POSITION);
        } else if (v.getId() == R.id.home_position_end) {
            if (isNotLogin()) return;

            // Built like the start condition but typed "end"; its result returns under
            // REQUEST_END_POSITION.
            SearchCondition condition = new SearchCondition();
            condition.setType("end");
            condition.setCityName(mCurrentCity);
            condition.setLatlng(mStartPlace);

            FragmentLauncher
                    .startFragmentForResult(getActivity(), SelectAddressFragment.class, new IFragmentParams(condition), REQUEST_END_POSITION);
        }
    }

    /**
     * 切换下单类型
     *
     * @param orderType
     */
    @Override
    public void clickOrderType(final int orderType) {
        // A different type first collapses any open panel and then applies the new type; the
        // collapse's own cleanup runs later, when its animation ends.
        if (mOrderType != orderType) {
            backAnimator();
            setOrderType(orderType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A canceled picker leaves all state unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_START_POSITION:
                // A new start updates the label, map pin and panel, then resolves its city, which
                // may still reject it as unserved.
                mStartPlace = (PlaceAddressBean) intent.getSerializableExtra("location");
                tvPositionStart.setText(mStartPlace.name);
                mapFragment.setStartAddress(mStartPlace.getLatLng());
                mapFragment.updatePinLocation();
                llCallCar.setStartPlace(mStartPlace);

                getCurrentCity();
                break;
            case REQUEST_END_POSITION:
                // Only the label and map are updated for a new end; this branch makes no price
                // request.
                mEndPlace = (PlaceAddressBean) intent.getSerializableExtra("location");
                tvPositionEnd.setText(mEndPlace.name);
                mapFragment.setEndAddress(mEndPlace.getLatLng());
                break;
            case REQUEST_HELP_OTHER:
                String name = intent.getStringExtra("name");
                String code = intent.getStringExtra("code");
                String phone = intent.getStringExtra("phone");
                llCallCar.setHelpInfo(name, code, phone);
                break;
        }

        // Reached for every RESULT_OK result, whether or not a case above matched.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void getUserHomeResult(UserHomeBean bean) {
        // A null bean keeps the previous config and UI as they are.
        if (bean != null) {
            mUserHomeBean = bean;
            changeUIForConfig();
        }
    }

    public void changeUIForConfig() {
        if (mUserHomeBean == null) return;

        // 根据配置展示购买入口
        final UserHomeBean.BuyConfigBean buyConfig = mUserHomeBean.getBuyConfig();
        // The buy entry shows only when the config's display flag is 1; otherwise it is hidden.
        if (buyConfig != null && buyConfig.getWhetherDisplay() == 1) {
            llBuy.setVisibility(View.VISIBLE);
            tvBuyTitle.setText(buyConfig.getTitleText());
            tvBuyBtn.setText(buyConfig.getButtonText());
            tvBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNotLogin()) return;

                    String url = buyConfig.getJumpUrl();
                    // URLs containing appTokenId get both the #{appTokenId} and #{userId}
                    // placeholders replaced with the current user id.
                    if (url.contains("appTokenId")) {
                        String userId = UserManager.getCurrentUser().getId();
                        url = url.replace("#{appTokenId}", userId).replace("#{userId}", userId);
                    }

                    FragmentLauncher
                            .startFragment(mActivity, CommonShopWebFragment.class, new IFragmentParams(new RequestParam(url).setHasClose(true).setShare(true)));
                }
            });
        } else {
            llBuy.setVisibility(View.GONE);
        }

        // 刷新广告
        refreshBottomAd();
    }

    /**
     * 刷新底部广告
     */
    private void refreshBottomAd() {
        if (mUserHomeBean == null) return;
        // Immediate trips load ad list type 14 and every other type 13, the same numbers
        // setOrderType uses for mServiceId.
        int type = (mOrderType == 1) ? 14 : 13;
        final List<UserHomeBean.AdConfigListBean> adList = mUserHomeBean.getAdConfigList(type);

        if (adList != null) {
            // 过滤重复数据
            if (mvpPresenter.isRefreshBottomAd(llAdvertisement, adList)) {
                llAdvertisement.setTag(adList);
                llAdvertisement.removeAllViews();

                for (int i = 0; i < adList.size(); i++) {
                    final UserHomeBean.AdConfigListBean adBean = adList.get(i);
                    // Copied into a final local so the click listener can tell the first ad from
                    // the rest.
                    final int position = i;
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.zlr_item_home_bottom, llAdvertisement, false);
                    ImageView adImage = (ImageView) view.findViewById(R.id.item_ad_img);
                    com.bumptech.glide.DrawableRequestBuilder request = Glide.with(mActivity).load(GlideImageLoader.resolveUrl(adBean.getImage()));
                    request.centerCrop();
                    request.placeholder(R.drawable.bg_home_bottom_ad);
                    request.error(R.drawable.bg_home_bottom_ad);
                    // Images are loaded at most 1000 by 1000 pixels, with the same drawable shown
                    // while loading and on error.
                    request.override(1000, 1000);
                    request.into(adImage);
                    llAdvertisement.addView(view);

                    // 设置点击监听
                    if (adBean.getWhetherJump() == 1) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = adBean.getJumpUrl();

                                // Here login is required only when the URL needs the user id
                                // filled in.
                                if (url.contains("appTokenId")) {
                                    if (isNotLogin()) return;
                                    String userId = UserManager.getCurrentUser().getId();
                                    url = url.replace("#{appTokenId}", userId).replace("#{userId}", userId);
                                }

                                // Only the first ad (position 0) opens with close and share
                                // enabled.
                                FragmentLauncher.startFragment(mActivity, CommonShopWebFragment.class,
                                        new IFragmentParams(new RequestParam(url).setHasClose(position == 0).setShare(position == 0)));
                            }
                        });
                    }
                }
            }
        }
    }

    // 清空地图上的下单数据
    private void clearMapOrderData() {
        // Resets both places, the pickup time, the map and the panel so the next trip starts
        // empty; runs at the end of the hide animation.
        mStartPlace = null;
        mEndPlace = null;
        tvPositionStart.setText("");
        tvPositionEnd.setText("");
        showStartPositionHint();
        mapFragment.initMapView();
        tvOnCarTime.setText("");
        mFormatTime = "";
        llCallCar.reset();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume toggles the scrolling ads, then performs any collapse deferred by
        // ORDER_CLEAR.
        llScroll.toggleAdvertisement();
        if (isShouldBackAnimator) {
            isShouldBackAnimator = false;
            backAnimator();
        }
    }

    /**
     * Delegates to the home fragment; showCallCarView and backAnimator call it when the panel
     * opens or closes.
     */
    public void setBackSrc() {
        homeFragment.setBackSrc();
    }

    @Override
    public void onDestroyView() {
        // Detaches the panel's listener before the view hierarchy is torn down.
        llCallCar.unregisterListener();
        super.onDestroyView();

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleEvent(EventMessage event) {
        // Re-prices only when both places are known; getPrice repeats that check for types 1 and
        // 2.
        if (event.getEventType() == EventType.PREBOOK_ORDER_PRICE) {
            if (mStartPlace != null && mEndPlace != null) {
                getPrice();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleStatusChanged(EventMessage event) {
        EventType eventType = event.getEventType();

        switch (eventType) {
            case ORDER_CLEAR:
                // Only flags the collapse, which onResume then performs.
                isShouldBackAnimator = true;
                break;
        }
    }

    /**
     * 获取当前所在城市
     */
    private void getCurrentCity() {
        // mStartPlace must be non-null here because its cityName is read at once; the result
        // arrives through the callback.
        CityManager.getInstance().findCity(mStartPlace.cityName, new CityManager.CityCallback() {
            @Override
            public void onCityResolved(City city) {
                mCurrentCity = city;

                // A null city means the start is in an unserved city: the map shows the unopened
                // state, the label shows the no-service text and the start is dropped, so getPrice
                // stops early.
                if (mCurrentCity == null) {
                    mapFragment.showUnopenedCity();
                    tvPositionStart.setText(R.string.no_special_car_service_is_available);
                    mStartPlace = null;
                } else {
                    mapFragment.setOpenedCity();

                    // Guards against the start place having been cleared before the callback ran;
                    // the city takes the start coordinates.
                    if (mStartPlace != null) {
                        mCurrentCity.setLat(mStartPlace.latitude);
                        mCurrentCity.setLng(mStartPlace.longitude);
                    }
                }

                // The result, null included, becomes CityManager's current city.
                CityManager.getInstance().setCurrentCity(mCurrentCity);
            }
        });
    }

    /**
     * 获取价格
     */
    private void getPrice() {
        // Scheduled trips need a time, and a time that fails isWithinThirtyMinutes is cleared with
        // a toast so the user has to pick again.
        if (mOrderType == 2) {
            if (TextUtils.isEmpty(mFormatTime)) {
                return;
            } else {
                boolean isLessCurrentTime = !CallCarHelper.isWithinThirtyMinutes(mFormatTime);

                if (isLessCurrentTime) {
                    tvOnCarTime.setText("");
                    mFormatTime = "";
                    ToastUtils.show(getString(R.string.not_less_current_time));

                    return;
                }
            }
        }

        // Both places are required; with either missing nothing is requested and the panel stays
        // as it is.
        if (mOrderType == 1 || mOrderType == 2) {
            if (mStartPlace == null) {
                return;
            }

            if (mEndPlace == null) {
                return;
            }
        }

        // departureTime is epoch seconds for immediate trips, e.g. 12345678 ms becomes 12345, and
        // the dialog's formatted string for scheduled trips.
        if (mCurrentCity != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("serviceId", mServiceId);
            map.put("cityId", mCurrentCity.getCityId());
            map.put("slat", mStartPlace.latitude);
            map.put("slng", mStartPlace.longitude);

            if (mOrderType == 1) {
                map.put("elat", mEndPlace.latitude);
                map.put("elng", mEndPlace.longitude);
                map.put("departureTime", new Date().getTime() / 1000);
            } else if (mOrderType == 2) {
                map.put("elat", mEndPlace.latitude);
                map.put("elng", mEndPlace.longitude);
                map.put("departureTime", mFormatTime);
            }

            mvpPresenter.getPrice(map);
        } else {
            // Without a resolved city a lookup is started and getPriceSuccess receives null, so
            // the panel opens with no price.
            getCurrentCity();
            getPriceSuccess(null);
        }
    }

    @Override
    public void getPriceSuccess(CarPriceBean price) {
        // Later calls only update the price, because showCallCarView is guarded by isGetFare.
        llCallCar.setPrice(price);
        showCallCarView();
    }

    /***
     * 设置下单方式
     * @param type
     */
    public void setOrderType(int type) {
        // Sets the service id, then animates the pickup-time row with 0 for immediate and 30dp for
        // scheduled, refreshes the ads and switches the map type.
        mOrderType = type;
        if (mOrderType == 1) {
            mServiceId = "14";
            mvpPresenter.startExtraAnimator(llOnCarTime, 0);
            refreshBottomAd();
            mapFragment.changeType(OrderType.Now);
        } else if (mOrderType == 2) {
            mServiceId = "13";
            mvpPresenter.startExtraAnimator(llOnCarTime, com.blankj.utilcode.util.SizeUtils.dp2px(30.0F));
            refreshBottomAd();
            mapFragment.changeType(OrderType.Prebook);
        }

        llCallCar.setOrderType(mOrderType);
        llCallCar.setServiceId(mServiceId);

        // Any chosen end is dropped and the map reset, so the end must be picked again under the
        // new type.
        if (mEndPlace != null) {
            tvPositionEnd.setText("");
            mEndPlace = null;
            mapFragment.initMapView();
        }

        // All four tabs are cleared first, then only the one matching type is selected and bolded;
        // a type outside 1 to 4 leaves none selected.
        tvUseNow.setSelected(false);
        tvUseAppointment.setSelected(false);
        tvUseChartered.setSelected(false);
        tvUseAirport.setSelected(false);
        tvUseNow.getPaint().setFakeBoldText(false);
        tvUseAppointment.getPaint().setFakeBoldText(false);
        tvUseChartered.getPaint().setFakeBoldText(false);
        tvUseAirport.getPaint().setFakeBoldText(false);
        if (type == 1) {
            tvUseNow.setSelected(true);
            tvUseNow.getPaint().setFakeBoldText(true);
        } else if (type == 2) {
            tvUseAppointment.setSelected(true);
            tvUseAppointment.getPaint().setFakeBoldText(true);
        } else if (type == 3) {
            tvUseChartered.setSelected(true);
            tvUseChartered.getPaint().setFakeBoldText(true);
        } else if (type == 4) {
            tvUseAirport.setSelected(true);
            tvUseAirport.getPaint().setFakeBoldText(true);
        }
    }

    private boolean isNotLogin() {
        // Returning true also opens the login screen as a side effect.
        if (!LoginChecker.isLoggedIn()) {
            FragmentLauncher.startFragment(mActivity, LoginFragment2.class, null);
            return true;
        }
        return false;
    }

    // 获取定位失败时，提示手动输入上车地址
    @Override
    public void getCurrentAddressFailure() {
        // Clears the text so the hint shows in the highlight color.
        tvPositionStart.setText("");
        tvPositionStart.setHint("自动定位获取失败，请输入上车地址");
        tvPositionStart.setHintTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
    }

    // 未选择地址提示
    @Override
    public void showStartPositionHint() {
        // Also drops the start place, so getPrice stops until a new start is chosen.
        mStartPlace = null;
        tvPositionStart.setText("");
        tvPositionStart.setHint(getString(R.string.get_start_address));
        tvPositionStart.setHintTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
    }

    // 切换安全中心按钮图标
    @Override
    public void changeSafetyButton() {
        // Both safety buttons show the safety-center icon once emergency contacts are set up, and
        // the emergency-contact icon otherwise.
        if (CallCarHelper.isContacterSettingDone()) {
            ivSafetyCenter.setImageResource(R.mipmap.icon_safety_center);
            ivSafetyCenterTwo.setImageResource(R.mipmap.icon_safety_center);
        } else {
            ivSafetyCenter.setImageResource(R.mipmap.icon_emergency_contact);
            ivSafetyCenterTwo.setImageResource(R.mipmap.icon_emergency_contact);
        }
    }

    // 根据逆地理编码结果设置起点
    @Override
    public void getCurrentAddressResult(RegeocodeResult result) {
        // Later geocoding results are ignored while the panel is shown, so the start used for the
        // current fare is not replaced.
        if (isGetFare) {
            return;
        }

        RegeocodeQuery regeocodeQuery = result.getRegeocodeQuery();
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        mStartPlace = new PlaceAddressBean();
        mStartPlace.latitude = regeocodeQuery.getPoint().getLatitude();
        mStartPlace.longitude = regeocodeQuery.getPoint().getLongitude();
        mStartPlace.name = mvpPresenter.getAddressSimpleName(regeocodeAddress);
        mStartPlace.address = regeocodeAddress.getFormatAddress();
        mStartPlace.cityName = regeocodeAddress.getCity();

        // An empty simple name leaves the new start in the field but does not touch the label,
        // panel, city or price.
        if (InputValidator.anyEmpty(mStartPlace.name)) {
            return;
        }
        tvPositionStart.setText(mStartPlace.name);
        llCallCar.setStartPlace(mStartPlace);

        // getCurrentCity is asynchronous, so getPrice runs first with the previous mCurrentCity;
        // if that is still null, getPrice starts another lookup.
        getCurrentCity();
        getPrice();
    }

    @Override
    public boolean isGetFare() {
        return isGetFare;
    }

    /**
     * 显示叫车界面
     */
    private void showCallCarView() {
        // Runs once per opening, since the flag stays set until backAnimator clears it; the
        // location row appears only after the slide-in ends.
        if (!isGetFare) {
            isGetFare = true;

            setBackSrc();
            homeFragment.setLLTopBtnVisibility(View.GONE);
            llScroll.setVisibility(View.GONE);
            llCallCar.setVisibility(View.VISIBLE);

            isAnimatorIng = true;

            mvpPresenter.showCallCarAnimator(llCallCar, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimatorIng = false;
                    llCallLocation.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 收起并隐藏界面
     */
    @Override
    public boolean backAnimator() {
        // Returns false when nothing is shown or an animation is running; otherwise the UI restore
        // and clearMapOrderData run when the slide-out ends.
        if (isGetFare && !isAnimatorIng) {
            isGetFare = false;

            setBackSrc();
            llCallLocation.setVisibility(View.GONE);
            isAnimatorIng = true;

            mvpPresenter.hideCallCarAnimator(llCallCar, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimatorIng = false;

                    homeFragment.setLLTopBtnVisibility(View.VISIBLE);
                    llScroll.setVisibility(View.VISIBLE);
                    llCallCar.setVisibility(View.GONE);
                    clearMapOrderData();
                }
            });

            return true;
        }

        return false;
    }

    private void checkIfPrePay() {
        // Creates the order straight away with no pre-payment result, so createOrder leaves out
        // the pre-pay fields.
        createOrder(null);
    }

    // 预支付
    private void prePay() {
        final String payMode = llCallCar.getPayMode();
        Map<String, Object> param = new HashMap<>();
        param.put("type", "frozen");
        param.put("frozenType", "aliMoney".equals(payMode) ? "CASH" : "ZHIMA");
        param.put("paymentPluginId", "alipayPaymentPlugin");
        param.put("phone", UserManager.getCurrentUser().getPhone());
        param.put("orderEstimatePrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));
        param.put("amount", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));
        param.put("firstPayMD", llCallCar.getFirstPayMD());

        mvpPresenter.prePay(mActivity, param);
    }

    @Override
    public void prePaySuccess(PrePayResult payResult) {
        // The pre-payment result is passed on so its auth and payment numbers are added to the
        // order.
        createOrder(payResult);
    }

    // 创建订单
    private void createOrder(PrePayResult payResult) {
        // Needs mCurrentCity, mStartPlace, a selected price bean and, for types 1 and 2, mEndPlace
        // to be non-null.
        Map<String, Object> param = new HashMap<>();
        param.put("serviceId", mServiceId);
        param.put("carGroupId", llCallCar.getSelectPriceBean().getCarId());
        param.put("carGroupName", llCallCar.getSelectPriceBean().getCarName());
        param.put("estimateId", llCallCar.getEstimateId());
        param.put("estimatePrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxOfferTotalPrice()));
        param.put("esAllPrice", CallCarHelper.formatOneDecimal(llCallCar.getSelectPriceBean().getMaxTotalPrice()));

        param.put("cityId", mCurrentCity.getCityId());
        param.put("cityName", mCurrentCity.getCityName());
        param.put("platform", llCallCar.getSelectPlatformDetail());
        param.put("notPriceDetails", llCallCar.getUnSelectPlatformDetail());

        // An order for someone else uses the helper's phone and name, and otherwise the current
        // user's.
        if (TextUtils.isEmpty(llCallCar.helpPhone)) {
            param.put("passengerMobile", UserManager.getCurrentUser().getPhone());
            param.put("passengerName", UserManager.getCurrentUser().getName());
        } else {
            param.put("passengerMobile", llCallCar.helpPhone);
            param.put("passengerName", llCallCar.helpName);
        }

        param.put("slat", mStartPlace.latitude);
        param.put("slng", mStartPlace.longitude);
        param.put("startName", mStartPlace.name);
        param.put("startAddress", mStartPlace.address);

        // End and departure fields follow getPrice: epoch seconds now for immediate trips, the
        // chosen formatted time for scheduled ones.
        if (mOrderType == 1) {
            param.put("elat", mEndPlace.latitude);
            param.put("elng", mEndPlace.longitude);
            param.put("endName", mEndPlace.name);
            param.put("endAddress", mEndPlace.address);
            param.put("departureTime", new Date().getTime() / 1000);
        } else if (mOrderType == 2) {
            param.put("elat", mEndPlace.latitude);
            param.put("elng", mEndPlace.longitude);
            param.put("endName", mEndPlace.name);
            param.put("endAddress", mEndPlace.address);
            param.put("departureTime", mFormatTime);
        }

        param.put("exPayMode", llCallCar.getPayMode());

        if (payResult != null) {
            param.put("firstPayMD", llCallCar.getFirstPayMD());
            param.put("aliAuthNo", payResult.getAliAuthNo());
            param.put("paymentSn", payResult.getPaymentSn());
            param.put("aliAuthUId", payResult.getAliAuthUId());
        }

        mvpPresenter.createOrder(mActivity, param);
    }

    @Override
    public void createOrderSuccess(DomesticOrderDetails order) {
        // Invalid orders are ignored; a valid one saves the end place to history and stores the
        // pay mode, then opens the order map screen marked as coming from home.
        if (order.getOrderStatus() != OrderStatus.Invalid_Order) {
            LocalStorage.saveAddressHistory(mEndPlace);
            LocalStorage.setPrePayMode(llCallCar.getPayMode());
            order.setFromHome(true);
            FragmentLauncher.startFragment(mActivity, DomesticOrderMapFragment.class, new IFragmentParams(order));
            // Cancels any collapse an ORDER_CLEAR event had scheduled for the next onResume.
            isShouldBackAnimator = false;
        }
    }
}
