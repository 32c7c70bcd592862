/*
 * Drives the Hong Kong call-car panel with the same price, order, animation, ad-check and
 * address-name flow as HomeSubDomesticPresenter, but without pre-payment and sliding its panel by
 * hiddenHeight. Requests report through the nested HomeSubHongkongView. Failures go to
 * CallCarHelper first, and the base ApiSubscriber handling runs only when it returns false.
 */
package com.dalnora.laren.user.presenter;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.helper.CallCarHelper;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.dalnora.laren.user.ui.view.HongkongCallCarView;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeSubHongkongPresenter extends DomesticCommonPresenter<HomeSubHongkongPresenter.HomeSubHongkongView> {
    public HomeSubHongkongPresenter(HomeSubHongkongView mvpView) {
        attachView(mvpView);
    }

    /**
     * Callbacks the hosting view implements; getPriceSuccess also receives null when the price
     * request fails.
     */
    public interface HomeSubHongkongView {

        void getPriceSuccess(CarPriceBean value);

        void createOrderSuccess(DomesticOrderDetails result);
    }

    /**
     * The activity parameter shadows the field and serves both the subscriber and price error
     * handling; on failure the view gets null before the error is handled.
     */
    public void getPrice(final FragmentActivity mActivity, Map<String, Object> args) {
        addSubscription(apiStores.getCarPrice(args), new ApiSubscriber<CarPriceBean>(mActivity) {
            @Override
            public void onSuccess(ApiResult<CarPriceBean> data) {
                mvpView.getPriceSuccess(data.getResult());
            }

            @Override
            public void onFailure(ApiResult<CarPriceBean> data) {
                mvpView.getPriceSuccess(null);
                if (!CallCarHelper.handlePriceError(mActivity, data))
                    super.onFailure(data);
            }
        });
    }

    /**
     * Slides from 0 to hiddenHeight over 300 ms. Below API 21 it jumps there and calls
     * onAnimationEnd(null), so the adapter must accept a null animator.
     */
    public void hideCallCarAnimator(final HongkongCallCarView view,
                                    final AnimatorListenerAdapter adapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] value = {0, view.hiddenHeight};
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", value);
            animator.setDuration(300);
            animator.addListener(adapter);
            animator.start();
        } else {
            view.setTranslationY(view.hiddenHeight);
            adapter.onAnimationEnd(null);
        }
    }

    /**
     * Slides back from hiddenHeight to 0, with the same direct jump below API 21.
     */
    public void showCallCarAnimator(final HongkongCallCarView view,
                                    final AnimatorListenerAdapter adapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] value = {view.hiddenHeight, 0};
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", value);
            animator.setDuration(300);
            animator.addListener(adapter);
            animator.start();
        } else {
            view.setTranslationY(0);
            adapter.onAnimationEnd(null);
        }
    }

    /**
     * Returns true when there is no tagged list, either list is null, or the sizes differ. With
     * equal sizes it returns true at the first position whose whetherJump, jumpUrl or image
     * differ, and false when every position matches.
     */
    public boolean isRefreshBottomAd(View view, List<UserHomeBean.AdConfigListBean> list) {
        // The view's tag must hold the previously shown list or be null; a tag of any other type
        // makes the cast throw.
        List<UserHomeBean.AdConfigListBean> adConfigs = (List<UserHomeBean.AdConfigListBean>) view.getTag();
        if (adConfigs != null && list != null && adConfigs.size() == list.size()) {
            for (int i = 0; i < adConfigs.size(); i++) {
                UserHomeBean.AdConfigListBean bean1 = adConfigs.get(i);
                UserHomeBean.AdConfigListBean bean2 = list.get(i);
                // Example: two lists of three ads where only the first jumpUrl differs return true
                // on the first pass.
                if (!(bean1.getWhetherJump() == bean2.getWhetherJump()
                        && TextUtils.equals(bean1.getJumpUrl(), bean2.getJumpUrl())
                        && TextUtils.equals(bean1.getImage(), bean2.getImage()))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Ids 13/14, 11/12 and 7/8 select createNowOrder, createAllOrder and createAirOrder; any other
     * or missing serviceId sends nothing and never calls the view.
     */
    public void createOrder(final FragmentActivity window, Map<String, Object> args) {
        String serviceId = "";
        if (args.containsKey("serviceId")) {
            // toString lets Integer 12 and String "12" select the same endpoint.
            serviceId = args.get("serviceId").toString();
        }
        Observable<ApiResult<DomesticOrderDetails>> observable = null;
        if ("14".equals(serviceId)
                || "13".equals(serviceId)) {
            observable = apiStores.createNowOrder(args);
        } else if ("11".equals(serviceId)
                || "12".equals(serviceId)) {
            observable = apiStores.createAllOrder(args);
        } else if ("7".equals(serviceId)
                || "8".equals(serviceId)) {
            observable = apiStores.createAirOrder(args);
        }
        if (observable == null) return;
        addSubscription(observable, new ApiSubscriber<DomesticOrderDetails>(window) {
            @Override
            public void onSuccess(ApiResult<DomesticOrderDetails> data) {
                mvpView.createOrderSuccess(data.getResult());
            }

            @Override
            public void onFailure(ApiResult<DomesticOrderDetails> data) {
                if (!CallCarHelper.handleOrderError(window, data)) {
                    super.onFailure(data);
                }
            }
        });
    }

    /**
     * 取地址简名
     */
    public String getAddressSimpleName(RegeocodeAddress address) {
        // Uses the first AOI name when there is one. Otherwise it strips province, city, district
        // and township in turn; whenever a strip empties the string, it returns the formatted
        // address minus only the earlier parts.
        if (address.getAois() != null && address.getAois().size() > 0)
            return address.getAois().get(0).getAoiName();
        // Example with province P, city C, district D and township T: "PCDRoad" gives "Road",
        // while "PC" is emptied at the city step and returns "C".
        String addressName = address.getFormatAddress();
        addressName = addressName.replace(address.getProvince(), "");
        if (!TextUtils.isEmpty(addressName)) {
            addressName = addressName.replace(address.getCity(), "");
        } else return address.getFormatAddress();
        if (!TextUtils.isEmpty(addressName)) {
            addressName = addressName.replace(address.getDistrict(), "");
        } else return address.getFormatAddress().replace(address.getProvince(), "");
        if (!TextUtils.isEmpty(addressName)) {
            addressName = addressName.replace(address.getTownship(), "");
        } else
            return address.getFormatAddress().replace(address.getProvince(), "").replace(address.getCity(), "");
        if (!TextUtils.isEmpty(addressName)) {
            return addressName;
        } else
            return address.getFormatAddress().replace(address.getProvince(), "").replace(address.getCity(), "").replace(address.getDistrict(), "");
    }
}
