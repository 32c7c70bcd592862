/*
 * Drives the home screen's booking panel for order types 1 (immediate), 2 (airport) and 3
 * (chartered). It collects a start place, an end place and a booking time, fetches a fare, then
 * creates an order. Start places come from reverse-geocode results or from the address picker via
 * onActivityResult; end places come only from the picker. Each input change re-runs getPrice,
 * which returns early until the time, both places and the city are ready. A fare result slides in
 * the call-car view through the presenter's animator and sets isGetFare; backAnimator reverses
 * this and clears all order data when its animation ends. The map, the parent home fragment and
 * the activity are reached through HomeActivity in initData, so later callbacks depend on it
 * having run.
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

import app.common.helper.CallCarHelper;
import app.common.helper.LocalStorage;
import app.common.helper.SpanBuilder;
import app.location.CityManager;
import app.mvp.view.HomeOrderView;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.mode.bean.SearchCondition;
import com.dalnora.laren.user.presenter.HomeSubHongkongPresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.dialog.BespeakTimeDialog;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.dalnora.laren.user.ui.fragment.map.HomeMapFragment;
import com.dalnora.laren.user.ui.fragment.menu.HomeNavigationBarFragment;
import com.dalnora.laren.user.ui.fragment.order.DomesticOrderMapFragment;
import com.dalnora.laren.user.ui.view.HomeScrollView;
import com.dalnora.laren.user.ui.view.HongkongCallCarView;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.bean.OrderType;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.telrobex.util.LoginChecker;
import com.tdft.user.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSubHongkongFragment extends BaseFragment<HomeSubHongkongPresenter> implements HomeSubHongkongPresenter.HomeSubHongkongView, HomeOrderView {

    /**
     * Request codes for the address pickers and for the help-other and remark results;
     * onActivityResult reads different extras for each one.
     */
    public static final int REQUEST_START_POSITION = 1001;
    public static final int REQUEST_END_POSITION = 1002;
    public static final int REQUEST_HELP_OTHER = 1003;
    public static final int REQUEST_REMARKS = 1004;

    @BindView(R.id.home_now_text)
    TextView tvUseNow;
    @BindView(R.id.home_airport_text)
    TextView tvUseAirport;
    @BindView(R.id.home_chartered_text)
    TextView tvUseChartered;
    @BindView(R.id.ll_common_order)
    LinearLayout llConditionCommon;
    @BindView(R.id.ll_airport_order)
    LinearLayout llConditionAirport;
    @BindView(R.id.ll_airport_select_jieji)
    LinearLayout llConditionAirportJieji;
    @BindView(R.id.ll_airport_select_songji)
    LinearLayout llConditionAirportSongji;
    @BindView(R.id.home_airport_jieji)
    TextView tvAirportJieji;
    @BindView(R.id.home_airport_songji)
    TextView tvAirportSongji;
    @BindView(R.id.home_on_car_time)
    TextView tvOnCarTime;
    @BindView(R.id.home_songji_on_car_time)
    TextView tvSongjiOnCarTime;
    @BindView(R.id.home_jieji_flight)
    TextView tvJiejiFlight;
    @BindView(R.id.home_jieji_time)
    TextView tvJiejiTime;
    @BindView(R.id.line_jieji_time)
    View lineJiejiTime;
    @BindView(R.id.home_jieji_end)
    TextView tvJiejiEnd;
    @BindView(R.id.home_songji_start)
    TextView tvSongjiStart;
    @BindView(R.id.home_songji_flight)
    TextView tvSongjiFlight;
    @BindView(R.id.home_position_start)
    TextView tvPositionStart;
    @BindView(R.id.home_position_end)
    TextView tvPositionEnd;
    @BindView(R.id.home_car_call_view)
    HongkongCallCarView llCallCar;
    @BindView(R.id.ll_call_car_location)
    FrameLayout llCallLocation;
    @BindView(R.id.iv_safety_center)
    ImageView ivSafetyCenter;
    @BindView(R.id.iv_safety_center2)
    ImageView ivSafetyCenterTwo;
    @BindView(R.id.home_scroll_view)
    HomeScrollView llScroll;
    @BindView(R.id.tv_time_length)
    TextView tvTimeLength;
    @BindView(R.id.line_time_length)
    View lineTimeLength;
    @BindView(R.id.tv_buy_title)
    TextView tvBuyTitle;
    @BindView(R.id.tv_buy_btn)
    TextView tvBuyBtn;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_advertisement)
    LinearLayout llAdvertisement;

    /**
     * Home configuration holding the buy banner and the ads. It stays null until getUserHomeResult
     * gets a non-null bean, and changeUIForConfig and refreshBottomAd do nothing while it is null.
     */
    private UserHomeBean mUserHomeBean;

    private HomeActivity homeActivity;
    private HomeFragment homeFragment;
    private HomeMapFragment mapFragment;

    /**
     * City resolved from the start place's city name. getPrice and createOrder read its cityId,
     * and getPrice starts a lookup instead of requesting a fare while it is null.
     */
    private City mCurrentCity;
    //起点信息
    private PlaceAddressBean mStartPlace;
    //目的地信息
    private PlaceAddressBean mEndPlace;
    //1:立即用车 2:接送机 3:包车
    private int mOrderType = 1;
    /**
     * Service id sent with fare and order requests. setOrderType keeps it matched to mOrderType:
     * "14" for type 1, "13" for type 2, "12" for type 3.
     */
    private String mServiceId = "14";

    /**
     * True while a show or hide animation of the call-car view is running; backAnimator refuses to
     * start during it, so a hide cannot overlap a show.
     */
    private boolean isAnimatorIng;

    /**
     * True once a fare has been shown and the call-car view is up. While it is set, geocode
     * results are ignored and showCallCarView does not replay its animation.
     */
    private boolean isGetFare;

    /**
     * Set by an ORDER_CLEAR event and consumed in onResume, so the call-car view is hidden when
     * this fragment is visible again; a successful order clears it.
     */
    private boolean isShouldBackAnimator = false;
    private BespeakTimeDialog timeDialog;

    //预约时间
    private String mFormatTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_sub_hongkong;
    }

    @Override
    protected void initView() {
        // Type 1 is the initial mOrderType, so its tab starts selected to match.
        tvUseNow.setSelected(true);
        llCallCar.setServiceId(mServiceId);
        llBuy.setVisibility(View.GONE);
        // mutate() gives this button its own drawable state, so the colour filter does not tint
        // other views that share the same background drawable.
        tvBuyBtn.getBackground().mutate()
                .setColorFilter(ContextCompat.getColor(mActivity, R.color.color_00aeef), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void initData() {
        // The call-car view starts hidden; showCallCarView brings it up after a fare result.
        llCallCar.hideView();
        // The cast ties this fragment to HomeActivity. The home fragment and map fragment taken
        // from it are used by almost every later callback.
        homeActivity = (HomeActivity) mActivity;
        homeFragment = homeActivity.getHomeFragment();
        mapFragment = homeActivity.getHomeMapFragment();
        mapFragment.setOrderType(OrderType.Prebook);
        mapFragment.initMapView();
        // A config passed in the arguments is applied at once; later configs come through the same
        // getUserHomeResult callback.
        if (getArguments() != null) {
            UserHomeBean bean = (UserHomeBean) getArguments().getSerializable("UserHomeBean");
            getUserHomeResult(bean);
        }
        // The picked time fills both time fields and is kept in its formatted form, which type 2
        // sends as departureTime and onCallCar checks again. Each pick retries the fare request.
        timeDialog = new BespeakTimeDialog(getActivity(), 4, new BespeakTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time, String formatTime) {
                tvOnCarTime.setText(time);
                tvSongjiOnCarTime.setText(time);
                mFormatTime = formatTime;
                getPrice();
            }
        });
    }

    @Override
    protected void initEvent() {
        llCallCar.setListener(new HongkongCallCarView.CallCarListener() {
            @Override
            public void onRetry() {
                // mEndPlace is set here, because the call-car view is only shown after getPrice
                // has passed its end-place check.
                mapFragment.setEndAddress(mEndPlace.getLatLng());
                getPrice();
            }

            @Override
            public void onCallCar() {
                // Ordering needs a logged-in user; otherwise the login screen opens and nothing
                // else happens.
                if (isNotLogin()) return;
                // For airport orders the time check from getPrice is repeated here, because the
                // chosen time can fail it by the time the user confirms. A failure shows a toast
                // and stops.
                if (mOrderType == 2) {
                    MobclickAgent.onEvent(mActivity, "InstantConfirmation");
                    if (!CallCarHelper.isWithinThirtyMinutes(mFormatTime)) {
                        ToastUtils.show(getString(R.string.not_less_current_time));
                        return;
                    }
                } else {
                    MobclickAgent.onEvent(mActivity, "aConfirmation");
                }
                final List<String> selectedPlatforms = llCallCar.getSelectedPlatforms();
                // When platform "dd" is selected and the passenger is banned, a dialog asks first.
                // On confirm, the order is created only if more than one platform is selected:
                // ["dd"] alone creates nothing, while ["dd","sz"] creates an order.
                if (selectedPlatforms.contains("dd") && CallCarHelper.isPassengerBanned()) {
                    CallCarHelper.showPassengerBanDialog(mActivity, new MessageDialog.ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean confirm) {
                            if (confirm) {
                                if (selectedPlatforms.size() > 1) {
                                    createOrder();
                                }
                            }
                        }
                    });
                } else {
                    // With platform "sz" selected and a positive out-of-city price on the chosen
                    // car, the user must accept that extra fare first. For example, outCityPrice
                    // 35.0 is formatted, highlighted in the dialog text, and the order is created
                    // only on confirm.
                    if (selectedPlatforms.contains("sz")) {
                        double outCityPrice = llCallCar.getSelectPriceBean().getOutCityPrice();
                        if (outCityPrice > 0) {
                            String strPrice = PriceFormatter.format(Double.valueOf(outCityPrice));
                            String description = getString(R.string.contain_out_city_fare, strPrice);
                            MessageDialog dialog = new MessageDialog(mActivity);
                            SpanBuilder spanBuilder = SpanBuilder.create(description);
                            spanBuilder.colorPattern(
                                    ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef),
                                    strPrice);
                            dialog.setContent(spanBuilder.build())
                                    .setCancelText(getString(R.string.re_consider))
                                    .setConfirmText(getString(R.string.call_car_again))
                                    .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                                        @Override
                                        public void onResult(Boolean confirm) {
                                            if (confirm) {
                                                createOrder();
                                            }
                                        }
                                    }).show();
                            // Returning here keeps the unconditional createOrder below from firing
                            // before the dialog is answered.
                            return;
                        }
                    }
                    createOrder();
                }
            }
        });
    }

    /**
     * Resolves mStartPlace's city name to a City through CityManager and stores the result as the
     * current city. Callers need a non-null mStartPlace, because its cityName is read before the
     * lookup starts.
     */
    private void getCurrentCity() {
        CityManager.getInstance().findCity(mStartPlace.cityName, new CityManager.CityCallback() {
            @Override
            public void onCityResolved(City city) {
                mCurrentCity = city;
                // An unknown city means no service. The map shows the unopened state, both start
                // fields show the no-service text, and mStartPlace is dropped, so getPrice stops
                // at its start check.
                if (mCurrentCity == null) {
                    mapFragment.showUnopenedCity();
                    tvPositionStart.setText(R.string.no_special_car_service_is_available);
                    tvSongjiStart.setText(R.string.no_special_car_service_is_available);
                    mStartPlace = null;
                } else {
                    mapFragment.setOpenedCity();
                    // The city's coordinates are replaced with the start place's. The null check
                    // covers mStartPlace being cleared while the lookup was pending.
                    if (mStartPlace != null) {
                        mCurrentCity.setLat(mStartPlace.latitude);
                        mCurrentCity.setLng(mStartPlace.longitude);
                    }
                }
                // This runs for both outcomes, so a null city is also stored as current.
                CityManager.getInstance().setCurrentCity(mCurrentCity);
            }
        });
    }

    /**
     * Shows the buy banner only when getWhetherDisplay() is 1; its button opens the jump URL in a
     * web page after a login check. Otherwise the banner is hidden. The bottom ads are refreshed
     * either way.
     */
    public void changeUIForConfig() {
        //购买
        if (mUserHomeBean == null) {
            return;
        }
        final UserHomeBean.BuyConfigBean buyConfigBean = mUserHomeBean.getBuyConfig();
        if (buyConfigBean != null && buyConfigBean.getWhetherDisplay() == 1) {
            llBuy.setVisibility(View.VISIBLE);
            tvBuyTitle.setText(buyConfigBean.getTitleText());
            tvBuyBtn.setText(buyConfigBean.getButtonText());
            tvBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNotLogin()) return;
                    FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(buyConfigBean.getJumpUrl())));
                }
            });
        } else {
            llBuy.setVisibility(View.GONE);
        }
        refreshBottomAd();
    }

    //刷新底部广告
    private void refreshBottomAd() {
        // The ad list depends on the order type (slot 14 for type 1, otherwise 13). The
        // presenter's isRefreshBottomAd gets the container and the new list and decides whether to
        // rebuild. Before a rebuild the list is stored as the container's tag, which the presenter
        // sees on the next call.
        if (mUserHomeBean == null) {
            return;
        }
        //立即用车取 14 号广告位，其余取 13 号
        int adPosition = mOrderType == 1 ? 14 : 13;
        final List<UserHomeBean.AdConfigListBean> adConfigList = mUserHomeBean.getAdConfigList(adPosition);
        if (adConfigList == null) {
            return;
        }
        if (mvpPresenter.isRefreshBottomAd(llAdvertisement, adConfigList)) {
            llAdvertisement.setTag(adConfigList);
            llAdvertisement.removeAllViews();
        } else return;
        // One inflated item per ad. Each image is loaded center-cropped at 1000x1000, with the
        // same drawable as placeholder and on error. Only ads whose getWhetherJump() is 1 get a
        // click that opens their URL.
        for (final UserHomeBean.AdConfigListBean adConfig : adConfigList) {
            final View item = LayoutInflater.from(mActivity).inflate(R.layout.zlr_item_home_bottom, llAdvertisement, false);
            ImageView imageView = (ImageView) item.findViewById(R.id.item_ad_img);
            com.bumptech.glide.DrawableRequestBuilder request = Glide.with(mActivity).load(GlideImageLoader.resolveUrl(adConfig.getImage()));
            request.centerCrop();
            request.placeholder(R.drawable.bg_home_bottom_ad);
            request.error(R.drawable.bg_home_bottom_ad);
            request.override(1000, 1000);
            request.into(imageView);
            llAdvertisement.addView(item);
            if (adConfig.getWhetherJump() == 1) {
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(adConfig.getJumpUrl())));
                    }
                });
            }
        }
    }

    public void setBackSrc() {
        homeFragment.setBackSrc();
    }

    /**
     * Switches the panel to type 1, 2 or 3: it sets the service id, shows the common or airport
     * fields (type 3 adds the duration row), refreshes ads for the new slot and keeps the map in
     * Prebook mode. Any other value leaves the service id and layout as they are but still clears
     * every tab highlight.
     */
    public void setOrderType(int orderType) {
        this.mOrderType = orderType;
        if (mOrderType == 1) {
            mServiceId = "14";
            llConditionCommon.setVisibility(View.VISIBLE);
            llConditionAirport.setVisibility(View.GONE);
            tvTimeLength.setVisibility(View.GONE);
            lineTimeLength.setVisibility(View.GONE);
            refreshBottomAd();
            mapFragment.changeType(OrderType.Prebook);
        } else if (mOrderType == 2) {
            mServiceId = "13";
            // Airport mode always reopens on the jieji sub-tab, whatever was chosen before.
            tvAirportJieji.setSelected(true);
            tvAirportSongji.setSelected(false);
            llConditionCommon.setVisibility(View.GONE);
            llConditionAirport.setVisibility(View.VISIBLE);
            llConditionAirportJieji.setVisibility(View.VISIBLE);
            llConditionAirportSongji.setVisibility(View.GONE);
            refreshBottomAd();
            mapFragment.changeType(OrderType.Prebook);
        } else if (mOrderType == 3) {
            mServiceId = "12";
            llConditionCommon.setVisibility(View.VISIBLE);
            llConditionAirport.setVisibility(View.GONE);
            tvTimeLength.setVisibility(View.VISIBLE);
            lineTimeLength.setVisibility(View.VISIBLE);
            refreshBottomAd();
            mapFragment.changeType(OrderType.Prebook);
        }
        // The call-car view gets the new type and service id for every value, after the branches
        // above have set mServiceId.
        llCallCar.setOrderType(mOrderType);
        llCallCar.setServiceId(mServiceId);

        // A destination picked under the previous type is discarded and the map is reset, so it
        // cannot be priced under the new service id; the start place is kept.
        if (mEndPlace != null) {
            tvPositionEnd.setText("");
            tvJiejiEnd.setText("");
            mEndPlace = null;
            mapFragment.initMapView();
        }
        // All three tabs are cleared before one is highlighted, so for types 1 to 3 exactly one
        // tab is selected and bold.
        tvUseNow.setSelected(false);
        tvUseAirport.setSelected(false);
        tvUseChartered.setSelected(false);
        tvUseNow.getPaint().setFakeBoldText(false);
        tvUseAirport.getPaint().setFakeBoldText(false);
        tvUseChartered.getPaint().setFakeBoldText(false);

        if (orderType == 1) {
            tvUseNow.setSelected(true);
            tvUseNow.getPaint().setFakeBoldText(true);
        } else if (orderType == 2) {
            tvUseAirport.setSelected(true);
            tvUseAirport.getPaint().setFakeBoldText(true);
        } else if (orderType == 3) {
            tvUseChartered.setSelected(true);
            tvUseChartered.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    @OnClick({R.id.iv_safety_center, R.id.iv_safety_center2,
            R.id.iv_location, R.id.iv_location2, R.id.home_now_text, R.id.home_airport_text, R.id.home_chartered_text,
            R.id.home_airport_jieji, R.id.home_airport_songji,
            R.id.home_on_car_time, R.id.home_songji_on_car_time,
            R.id.home_position_start, R.id.home_songji_start, R.id.home_position_end, R.id.home_jieji_end})
    public void onClick(View v) {
        // A single handler serves all bound views; fast repeated clicks are dropped before any
        // branch runs.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.iv_safety_center || v.getId() == R.id.iv_safety_center2) {
            if (isNotLogin()) return;
            MobclickAgent.onEvent(mActivity, "securityCenter");
            homeFragment.loadSafetyCenter();
        } else if (v.getId() == R.id.iv_location || v.getId() == R.id.iv_location2) {
            mapFragment.moveMapToCurrent();
        } else if (v.getId() == R.id.home_now_text) {
            MobclickAgent.onEvent(mActivity, "nowCar");
            clickOrderType(1);
        } else if (v.getId() == R.id.home_airport_text) {//机场
            if (isNotLogin()) return;
            MobclickAgent.onEvent(mActivity, "airporttransportation");
            clickOrderType(2);
        } else if (v.getId() == R.id.home_chartered_text) {//包车
            if (isNotLogin()) return;
            MobclickAgent.onEvent(mActivity, "charteredBus");
            clickOrderType(3);
        } else if (v.getId() == R.id.home_airport_jieji) {//接机
            // The sub-tabs only swap which airport panel is visible; places and time are
            // untouched.
            if (!tvAirportJieji.isSelected()) {
                tvAirportJieji.setSelected(true);
                tvAirportSongji.setSelected(false);
                llConditionAirportJieji.setVisibility(View.VISIBLE);
                llConditionAirportSongji.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.home_airport_songji) {//送机
            if (!tvAirportSongji.isSelected()) {
                tvAirportJieji.setSelected(false);
                tvAirportSongji.setSelected(true);
                llConditionAirportJieji.setVisibility(View.GONE);
                llConditionAirportSongji.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.home_on_car_time || v.getId() == R.id.home_songji_on_car_time) {
            // Both time fields open the same dialog, whose listener writes to both.
            if (isNotLogin()) return;
            timeDialog.show();
        } else if (v.getId() == R.id.home_position_start || v.getId() == R.id.home_songji_start) {
            if (isNotLogin()) return;
            // Both pickers get the current city and the start place as search context, the end
            // picker included. Results return in onActivityResult under the request code given
            // here.
            FragmentLauncher.startFragmentForResult(getActivity(), SelectAddressFragment.class,
                    new IFragmentParams(new SearchCondition().setType("start")
                            .setCityName(mCurrentCity).setLatlng(mStartPlace)), REQUEST_START_POSITION);
        } else if (v.getId() == R.id.home_position_end || v.getId() == R.id.home_jieji_end) {
            if (isNotLogin()) return;
            FragmentLauncher.startFragmentForResult(getActivity(), SelectAddressFragment.class,
                    new IFragmentParams(new SearchCondition().setType("end")
                            .setCityName(mCurrentCity).setLatlng(mStartPlace)), REQUEST_END_POSITION);
        }
    }

    /**
     * Returns true and opens the login screen when no user is logged in, so callers can write if
     * (isNotLogin()) return;.
     */
    private boolean isNotLogin() {
        if (!LoginChecker.isLoggedIn()) {
            FragmentLauncher.startFragment(mActivity, LoginFragment2.class, null);
            return true;
        }
        return false;
    }

    /**
     * Resets the whole order: both places, all place and time fields, the formatted time, the map
     * and the call-car view. backAnimator calls it only after its hide animation ends, when the
     * view is already off screen.
     */
    private void clearMapOrderData() {
        mStartPlace = null;
        mEndPlace = null;
        tvPositionStart.setText("");
        tvPositionEnd.setText("");

        tvSongjiStart.setText("");
        tvJiejiEnd.setText("");
        showStartPositionHint();
        mapFragment.initMapView();
        tvOnCarTime.setText("");
        tvSongjiOnCarTime.setText("");
        mFormatTime = "";
        llCallCar.reset();
    }

    /**
     * Requests a fare only when all inputs are ready and returns silently otherwise, so every
     * input callback can call it. For types 1 to 3 it checks, in order: a time is set; the time
     * passes the time check (a failure clears both time fields and shows a toast); a start place;
     * an end place; then the city.
     */
    private void getPrice() {
        if (mOrderType == 1 || mOrderType == 2 || mOrderType == 3) {
            if (TextUtils.isEmpty(mFormatTime)) {
                return;
            } else {
                if (!CallCarHelper.isWithinThirtyMinutes(mFormatTime)) {
                    tvOnCarTime.setText("");
                    tvSongjiOnCarTime.setText("");
                    mFormatTime = "";
                    ToastUtils.show(getString(R.string.not_less_current_time));
                    return;
                }
            }
        }
        if (mOrderType == 1 || mOrderType == 2 || mOrderType == 3) {
            if (mStartPlace == null) {
                return;
            }
            if (mEndPlace == null) {
                return;
            }
        }
        // With no city yet, a lookup starts and the call-car view is shown with a null price
        // instead of a fare. getPrice is not re-run when the lookup finishes.
        if (mCurrentCity == null) {
            getCurrentCity();
            getPriceSuccess(null);
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("serviceId", mServiceId);
        param.put("cityId", mCurrentCity.getCityId());
        param.put("slat", mStartPlace.latitude);
        param.put("slng", mStartPlace.longitude);
        // Type 1 sends the current time in whole seconds, so a clock reading of 12345 ms becomes
        // 12. Type 2 sends the picked formatted time. Type 3 sends neither an end point nor a
        // time.
        if (mOrderType == 1) {
            param.put("elat", mEndPlace.latitude);
            param.put("elng", mEndPlace.longitude);
            param.put("departureTime", new Date().getTime() / 1000);
        } else if (mOrderType == 2) {
            param.put("elat", mEndPlace.latitude);
            param.put("elng", mEndPlace.longitude);
            param.put("departureTime", mFormatTime);
        }
        mvpPresenter.getPrice(mActivity, param);
    }

    /**
     * Builds the order request from the car and prices chosen in the call-car view, passing the
     * prices through formatOneDecimal, plus the places, city and passenger. mCurrentCity and
     * mStartPlace are read directly, so both must be set.
     */
    private void createOrder() {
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
        // With no help-other phone in the call-car view, the logged-in user is the passenger;
        // otherwise the other person's name and phone are sent.
        if (TextUtils.isEmpty(llCallCar.helpOtherPhone)) {
            param.put("passengerMobile", UserManager.getCurrentUser().getPhone());
            param.put("passengerName", UserManager.getCurrentUser().getName());
        } else {
            param.put("passengerMobile", llCallCar.helpOtherPhone);
            param.put("passengerName", llCallCar.helpOtherName);
        }
        param.put("slat", mStartPlace.latitude);
        param.put("slng", mStartPlace.longitude);
        param.put("startName", mStartPlace.name);
        param.put("startAddress", mStartPlace.address);
        // The end point and departure time follow the same per-type rule as in getPrice.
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
        mvpPresenter.createOrder(mActivity, param);
    }

    @Override
    public void clickOrderType(int orderType) {
        if (mOrderType != orderType) {
            backAnimator();
            setOrderType(orderType);
        }
    }

    @Override
    public void showStartPositionHint() {
        mStartPlace = null;
        tvPositionStart.setText("");
        tvPositionStart.setHint(getString(R.string.get_start_address));
        tvPositionStart.setHintTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
        tvSongjiStart.setText("");
        tvSongjiStart.setHint(getString(R.string.get_start_address));
        tvSongjiStart.setHintTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
    }

    @Override
    public void getCurrentAddressFailure() {
        tvPositionStart.setText("");
        tvPositionStart.setHint("自动定位获取失败，请输入上车地址");
        tvPositionStart.setHintTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
        tvSongjiStart.setText("");
        tvSongjiStart.setHint("自动定位获取失败，请输入上车地址");
        tvSongjiStart.setHintTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
    }

    @Override
    public void getCurrentAddressResult(RegeocodeResult result) {
        if (isGetFare) return;
        RegeocodeQuery regeocodeQuery = result.getRegeocodeQuery();
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        mStartPlace = new PlaceAddressBean();
        mStartPlace.latitude = regeocodeQuery.getPoint().getLatitude();
        mStartPlace.longitude = regeocodeQuery.getPoint().getLongitude();
        mStartPlace.name = mvpPresenter.getAddressSimpleName(regeocodeAddress);
        mStartPlace.address = regeocodeAddress.getFormatAddress();
        mStartPlace.cityName = regeocodeAddress.getCity();

        // A result without a name is not displayed, but mStartPlace has already been replaced by
        // it at this point.
        if (InputValidator.anyEmpty(mStartPlace.name)) {
            return;
        }

        tvPositionStart.setText(mStartPlace.name);
        tvSongjiStart.setText(mStartPlace.name);
        llCallCar.setStartPlace(mStartPlace);
        // getPrice runs right after the city lookup starts, using whatever mCurrentCity holds at
        // that moment.
        getCurrentCity();
        getPrice();
    }

    @Override
    public void getPriceSuccess(CarPriceBean priceBean) {
        llCallCar.setPrice(priceBean);
        showCallCarView();
    }

    @Override
    public void getUserHomeResult(UserHomeBean bean) {
        if (bean != null) {
            mUserHomeBean = bean;
            changeUIForConfig();
        }
    }

    @Override
    public void changeSafetyButton() {
        if (CallCarHelper.isContacterSettingDone()) {
            ivSafetyCenter.setImageResource(R.mipmap.icon_safety_center);
            ivSafetyCenterTwo.setImageResource(R.mipmap.icon_safety_center);
        } else {
            ivSafetyCenter.setImageResource(R.mipmap.icon_emergency_contact);
            ivSafetyCenterTwo.setImageResource(R.mipmap.icon_emergency_contact);
        }
    }

    @Override
    public void createOrderSuccess(DomesticOrderDetails details) {
        if (details.getOrderStatus() == OrderStatus.Invalid_Order) {
            return;
        }
        LocalStorage.saveAddressHistory(mEndPlace);//保存目的地
        details.setFromHome(true);
        FragmentLauncher.startFragment(mActivity, DomesticOrderMapFragment.class,
                new IFragmentParams(details));
        isShouldBackAnimator = false;
    }

    /**
     * Hides the home scroll content and top buttons, shows the call-car view and animates it in;
     * the location row appears only after the animation ends. Because of the isGetFare check,
     * repeated fare results update the price without replaying the animation.
     */
    private void showCallCarView() {
        if (isGetFare) {
            return;
        }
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

    @Override
    public boolean backAnimator() {
        if (!isGetFare || isAnimatorIng) {
            return false;
        }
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

    @Override
    public boolean isGetFare() {
        return isGetFare;
    }

    /**
     * Only records the event; onResume runs the hide.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleStatusChanged(EventMessage event) {
        if (event.getEventType() == EventType.ORDER_CLEAR) {
            isShouldBackAnimator = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        llScroll.toggleAdvertisement();
        if (isShouldBackAnimator) {
            isShouldBackAnimator = false;
            backAnimator();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and the superclass is not called for them
        // either.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_START_POSITION:
                // The start result updates both start fields, the map pin, the call-car view and
                // the city, then retries the fare.
                mStartPlace = (PlaceAddressBean) data.getSerializableExtra("location");
                tvPositionStart.setText(mStartPlace.name);
                tvSongjiStart.setText(mStartPlace.name);
                mapFragment.setStartAddress(mStartPlace.getLatLng());
                mapFragment.updatePinLocation();
                llCallCar.setStartPlace(mStartPlace);
                getCurrentCity();
                getPrice();
                break;
            case REQUEST_END_POSITION:
                // The end result updates both end fields and the map, then retries the fare.
                mEndPlace = (PlaceAddressBean) data.getSerializableExtra("location");
                tvPositionEnd.setText(mEndPlace.name);
                tvJiejiEnd.setText(mEndPlace.name);
                mapFragment.setEndAddress(mEndPlace.getLatLng());
                getPrice();
                break;
            // Help-other and remark results are only passed on to the call-car view.
            case REQUEST_HELP_OTHER:
                String helpOtherName = data.getStringExtra("name");
                String helpOtherCode = data.getStringExtra("code");
                String helpOtherPhone = data.getStringExtra("phone");
                llCallCar.setHelpOtherInfo(helpOtherName, helpOtherCode, helpOtherPhone);
                break;
            case REQUEST_REMARKS:
                String remarks = data.getStringExtra("remark");
                llCallCar.setRemarks(remarks);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public HomeSubHongkongPresenter createPresenter() {
        return new HomeSubHongkongPresenter(this);
    }

    /**
     * Looks up the fragment tagged "LEFT" in the activity and casts it to the navigation bar type.
     */
    private HomeNavigationBarFragment getNavigationFragment() {
        return (HomeNavigationBarFragment) getActivity().getSupportFragmentManager().findFragmentByTag("LEFT");
    }
}
