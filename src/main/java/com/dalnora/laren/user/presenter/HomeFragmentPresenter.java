/*
 * Fetches safety-center data for the user's position and the user home profile, and provides
 * status-bar, face-icon animation and styled-title helpers for the home screen.
 * loadSafetyCenter(Location, boolean) checks login and location and may show a loading dialog kept
 * in the shared loading field. It then either reuses the selected city, when the fix is within 100
 * of the CityManager coordinates as measured by GaodeMapUtils.calculateDistance, or resolves a new
 * city first. Both paths end in the private loadSafetyCenter request, whose onFinish closes the
 * dialog. getUserHome stores the returned bean in UserManager and copies three of its values into
 * the cached real-name info before notifying the view.
 */
package com.dalnora.laren.user.presenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.location.Location;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import app.mvp.view.SafetyCenterHomeView;

import app.location.CityManager;

import com.amap.api.maps.model.LatLng;
import com.dalnora.laren.user.mode.jpush.JPushHelper;
import com.telrobex.R;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.dialog.LoadingDialog;
import com.telrobex.map.gaode.GaodeMapUtils;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.RealNameVerifyInfo;
import com.telrobex.mode.bean.SafetyCenterBean;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.util.LoginChecker;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentPresenter extends DomesticCommonPresenter<SafetyCenterHomeView> {

    /**
     * Loading dialog for the current safety-center load, or null when none is shown; dismissDialog
     * closes and clears it, so this presenter tracks at most one dialog at a time.
     */
    private LoadingDialog loading;

    public HomeFragmentPresenter(SafetyCenterHomeView mvpView) {
        attachView(mvpView);
    }

    /**
     * Returns without doing anything when the user is not logged in or location is null.
     * showSafety controls both the loading dialog and whether the view is asked to
     * showSafetyCenter after a successful load.
     */
    public void loadSafetyCenter(final Location location, final boolean showSafety){
        if (!LoginChecker.isLoggedIn()) return;
        if (location == null) return;
        // Closes any dialog left by an earlier call before possibly creating a new one, so the
        // field never holds a dialog that is still showing but unreferenced.
        dismissDialog();
        if (showSafety) {
            loading = new LoadingDialog(mActivity);
            loading.show();
        }
        final City city = CityManager.getInstance().getSelectedCity();
        // A distance of 40 takes the fast path with the current city; 150 sends the position to
        // locateCity to resolve a city first.
        if (GaodeMapUtils.calculateDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                CityManager.getInstance().getLatLng()) < 100) {
            loadSafetyCenter(location, city, showSafety);
        } else {
            CityManager.getInstance().locateCity(mActivity, location.getLatitude(),
                    location.getLongitude(), new CityManager.CityCallback() {
                        @Override
                        public void onCityResolved(City city) {
                            // Without a city there is no city id for the request, so the dialog is
                            // closed and nothing is sent.
                            if (city == null) {
                                dismissDialog();
                                return;
                            }
                            // Stores the actual fix on the resolved city before making it the
                            // selected city, so the next call measures its distance from this
                            // position.
                            city.setLat(location.getLatitude());
                            city.setLng(location.getLongitude());
                            CityManager.getInstance().setSelectedCity(city);
                            loadSafetyCenter(location, city, showSafety);
                        }
                    });
        }
    }

    /**
     * On API 23 and later, toggles the light-status-bar flag on the decor view and always returns
     * true; on older versions the result comes from StatusBarUtils.setStatusBarDark.
     */
    public boolean setBarTextColor(Activity activity, boolean blackText) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (blackText) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // Skips the call when the flag already has the wanted value.
            if (decorView.getSystemUiVisibility() != vis) {
                decorView.setSystemUiVisibility(vis);
            }
            result = true;
        } else {
            result = StatusBarUtils.setStatusBarDark(activity, blackText);
        }
        return result;
    }

    /**
     * Showing makes the view visible and, the first time only, scales it from 0.1 to 1 on both
     * axes over 500 ms with deceleration. Later shows just set VISIBLE, and hiding sets GONE
     * without animation.
     */
    public void faceAnimator(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
            if (isFaceAnimator) {
                isFaceAnimator = false;
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f);
                animatorSet.setDuration(500);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.play(animator1).with(animator2);
                animatorSet.start();
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * One-shot flag consumed by faceAnimator; it is private and never set back to true, so the
     * scale animation runs once per presenter.
     */
    private boolean isFaceAnimator = true;

    /**
     * Both parts use color_333333. The first four characters get 16dp and the bracketed note gets
     * 12dp. Example: title.length() is 4 and the note is 16 characters, so the spans cover 0–4 and
     * 4–20. INCLUSIVE_EXCLUSIVE makes text inserted at a span's start take that color.
     */
    public SpannableStringBuilder getRealNameTitle() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        String title = "实名认证";
        style.append(title).append("（国际/港澳台用户联系客服处理）");
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_333333)),
                0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(16, true),
                0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_333333)),
                title.length(), style.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(12, true),
                title.length(), style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * When no dialog exists, it only clears the field. It is called both before a new load and
     * from the request's onFinish.
     */
    private void dismissDialog() {
        if (loading != null) {
            loading.dismiss();
        }
        this.loading = null;
    }

    /**
     * Sends cityId, lon and lat to getConvoyInfo. On success the result goes to
     * SafetyCenterManager and the view refreshes its safety button; the safety center opens only
     * when showSafety is true. onFinish closes the loading dialog.
     */
    private void loadSafetyCenter(Location location, City city, final boolean showSafety) {
        Map<String, Object> args = new HashMap<>();
        args.put("cityId", city.getCityId());
        args.put("lon", location.getLongitude());
        args.put("lat", location.getLatitude());
        addSubscription(apiStores.getConvoyInfo(args), new ApiSubscriber<SafetyCenterBean>() {
            @Override
            public void onSuccess(ApiResult<SafetyCenterBean> data) {
                SafetyCenterManager.getInstance().setSafetyCenter(data.getResult());
                mvpView.changeSafetyButton();
                if (showSafety)
                    mvpView.showSafetyCenter();
            }

            @Override
            public void onFailure(ApiResult<SafetyCenterBean> data) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Sends the push registration id with the home request.
     */
    public void getUserHome() {
        String registrationId = JPushHelper.getRegistrationId(mActivity);
        addSubscription(apiStores.getUserHome(registrationId), new ApiSubscriber<UserHomeBean>() {
            @Override
            public void onSuccess(ApiResult<UserHomeBean> data) {
                UserHomeBean result = data.getResult();
                // Stores the whole bean first, then copies dayAuthNum, authQualifications and
                // passLine (as confidence) into the real-name info from UserManager; the view is
                // notified last, after those values are set.
                UserManager.setUserHome(result);
                RealNameVerifyInfo realNameInfo = UserManager.getRealNameInfo();
                realNameInfo.setDayAuthNum(result.getDayAuthNum());
                realNameInfo.setAuthQualifications(result.getAuthQualifications());
                realNameInfo.setConfidence(result.getPassLine());
                mvpView.getUserHomeResult(result);
            }

            @Override
            public void onFailure(ApiResult<UserHomeBean> data) {
            }
        });
    }
}
