/*
 * Handles the domestic call-car panel: price queries, order creation, Alipay pre-payment, slide
 * animations, and helpers for ad refresh checks and short address names. Network calls go through
 * addSubscription with ApiSubscriber callbacks that report to the nested HomeSubDomesticView. On
 * failure the CallCarHelper handlers are called first, and the base onFailure runs only when they
 * return false. createOrder picks one of three order endpoints from the serviceId argument and
 * sends nothing for any other id.
 */
package com.dalnora.laren.user.presenter;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.common.helper.CallCarHelper;
import app.common.helper.PayHelper;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.dalnora.laren.user.ui.view.CallCarView;
import com.google.gson.JsonObject;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.PrePayResult;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeSubDomesticPresenter extends DomesticCommonPresenter<HomeSubDomesticPresenter.HomeSubDomesticView> {
    public HomeSubDomesticPresenter(HomeSubDomesticView mvpView) {
        attachView(mvpView);
    }

    /**
     * Callbacks the hosting view implements; getPriceSuccess also receives null when the price
     * request fails.
     */
    public interface HomeSubDomesticView {

        void getPriceSuccess(CarPriceBean value);

        void createOrderSuccess(DomesticOrderDetails result);

        void prePaySuccess(PrePayResult value);
    }

    /**
     * On failure the view gets null before the error is handled, so the view is not left with a
     * previous price.
     */
    public void getPrice(Map<String, Object> args) {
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
     * The parameter mActivity shadows the presenter field: the subscriber and the error handler
     * use the parameter, while the Alipay call uses the field through
     * HomeSubDomesticPresenter.this.
     */
    public void prePay(final FragmentActivity mActivity, Map<String, Object> args) {
        addSubscription(apiStores.submitPayment(args), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                JsonObject result = data.getResult();
                PayHelper.getInstance().payAlipay(HomeSubDomesticPresenter.this.mActivity, result, new PayHelper.PayCallback() {
                    @Override
                    public void onPaySucceeded(Activity activity, String alipayResult) {
                        // A null parse result and a failed payment are both ignored, so the view
                        // hears only about successful pre-payments.
                        PrePayResult entity = CallCarHelper.parseAliPrePay(alipayResult);
                        if (entity != null) {
                            mvpView.prePaySuccess(entity);
                        }
                    }

                    @Override
                    public void onPayFailed(Activity activity) {

                    }
                });
            }

            @Override
            public void onFailure(ApiResult<JsonObject> data) {
                if (!CallCarHelper.handleOrderError(mActivity, data))
                    super.onFailure(data);
            }
        });
    }

    /**
     * Slides the panel from 0 down to its viewHeight over 300 ms, and adapter receives the
     * animator events. Below API 21 it jumps to the end and calls onAnimationEnd(null) directly,
     * so the adapter must accept a null animator.
     */
    public void hideCallCarAnimator(final CallCarView view,
                                    final AnimatorListenerAdapter adapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] value = {0, view.viewHeight};
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", value);
            animator.setDuration(300);
            animator.addListener(adapter);
            animator.start();
        } else {
            view.setTranslationY(view.viewHeight);
            adapter.onAnimationEnd(null);
        }
    }

    /**
     * Reverses hideCallCarAnimator: moves from viewHeight back to 0, with the same direct jump
     * below API 21.
     */
    public void showCallCarAnimator(final CallCarView view,
                              final AnimatorListenerAdapter adapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] value = {view.viewHeight, 0};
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
     * Returns true when the view has no tagged list, either list is null, or the sizes differ.
     * With equal sizes it returns true as soon as any position differs in whetherJump, jumpUrl or
     * image, and false when every position is equal.
     */
    public boolean isRefreshBottomAd(View view, List<UserHomeBean.AdConfigListBean> list) {
        // The view's tag holds the list last shown, or null; a tag that is not a List makes this
        // cast throw.
        List<UserHomeBean.AdConfigListBean> adConfigs = (List<UserHomeBean.AdConfigListBean>) view.getTag();
        if (adConfigs != null && list != null && adConfigs.size() == list.size()) {
            for (int i = 0; i < adConfigs.size(); i++) {
                UserHomeBean.AdConfigListBean bean1 = adConfigs.get(i);
                UserHomeBean.AdConfigListBean bean2 = list.get(i);
                // Example: two lists of two ads where only the second image differs return true at
                // i = 1.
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
     * serviceId is read through toString, so Integer 13 and String "13" both become "13"; a
     * missing key leaves it empty.
     */
    public void createOrder(FragmentActivity window, Map<String, Object> args) {
        String serviceId = "";
        if (args.containsKey("serviceId")) {
            serviceId = args.get("serviceId").toString();
        }
        Observable<ApiResult<DomesticOrderDetails>> observable = null;
        // 13 or 14 go to createNowOrder, 11 or 12 to createAllOrder, and 7 or 8 to createAirOrder.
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
        // For unlisted ids it returns without sending a request or calling the view.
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
        // Returns the first AOI name when there is one. Otherwise it strips province, city,
        // district and township from the formatted address in turn; if a strip leaves an empty
        // string, it returns the formatted address with only the parts removed before that step.
        if (address.getAois() != null && address.getAois().size() > 0)
            return address.getAois().get(0).getAoiName();
        // Example with parts P, C, D, T: "PCDTRoad1" gives "Road1", while "PCDT" is emptied by the
        // township step, so "T" is returned.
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

    /**
     * Animates the container's layout height from its current height to value over 200 ms,
     * rewriting LayoutParams on each frame. Below API 21, or when Build.MODEL is "M1 E", the
     * height is set at once.
     */
    public void startExtraAnimator(final ViewGroup container, final int value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !"M1 E".equals(Build.MODEL)) {
            ValueAnimator animator = ValueAnimator.ofInt(container.getHeight(), value);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams lp = container.getLayoutParams();
                    lp.height = currentValue;
                    container.setLayoutParams(lp);
                }
            });
            animator.setDuration(200);
            animator.start();
        } else {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.height = value;
            container.setLayoutParams(lp);
        }
    }

}
