/*
 * Gathers what a goods-order confirmation screen needs and submits the order. loadConfirmOrderInfo
 * zips three requests (receive addresses, available coupons and the goods detail) into one
 * LittleGoodsInfo, so the view is called once, after all three have answered. submitShopOrder
 * sends the caller's parameters and returns the server's ConfirmReceiveInfo. handleDuration builds
 * a three-colour duration label for display.
 */
package com.dalnora.laren.user.presenter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.telrobex.account.ProgressSubscriber;
import com.telrobex.mode.bean.ConfirmReceiveInfo;
import com.telrobex.mode.bean.GoodsCouponBean;
import com.telrobex.mode.bean.GoodsDetail;
import com.telrobex.mode.bean.ReceiveInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ConfirmLittleGoodsOrderPresenter extends DomesticCommonPresenter<ConfirmLittleGoodsOrderPresenter.LittleGoodsOrderView> {

    public ConfirmLittleGoodsOrderPresenter(LittleGoodsOrderView view) {
        attachView(view);
    }

    /**
     * A true isFlag is sent as "1" and a false one as "2".
     */
    private Observable<ApiResult<List<ReceiveInfo>>> getElectronAdressObservable(boolean isFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        params.put("isFlag", isFlag ? "1" : "2");
        return apiStores.listReceiveAddresses(params);
    }

    /**
     * The businessType is always "6" for this coupon list.
     */
    private Observable<ApiResult<GoodsCouponBean>> getCouponAvailableListObservable() {
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        params.put("businessType", "6");
        return apiStores.listAvailableCoupons(params);
    }

    public void loadConfirmOrderInfo(boolean isFlag, String goodsId) {
        // zip pairs one item from each source. If any of the three requests errors, the combined
        // observable errors and no LittleGoodsInfo is built. An empty address list gives a null
        // receiveInfo; otherwise only the first address is kept.
        Observable<LittleGoodsInfo> observable = Observable.zip(getElectronAdressObservable(isFlag), getCouponAvailableListObservable(), getShopDetail(goodsId),
                (receiveInfo, couponInfo, shop) ->
                        new LittleGoodsInfo(receiveInfo.getResult().size() > 0 ? receiveInfo.getResult().get(0) : null, couponInfo.getResult(), shop.getResult())
        );
        // This subscriber receives the combined LittleGoodsInfo rather than an ApiResult, because
        // the zip function has already unwrapped each getResult.
        ProgressSubscriber<LittleGoodsInfo> littleGoodsInfoSubscriber = new ProgressSubscriber<LittleGoodsInfo>(mActivity) {
            @Override
            public void onSuccess(LittleGoodsInfo data) {
                mvpView.showLittleGoodsInfo(data);
            }
        };
        addSubscription(observable, littleGoodsInfoSubscriber);
    }

    public void submitShopOrder(Map<String, Object> params) {
        // Writes isVerify into the caller's own map before sending it, so the caller's map is
        // changed.
        params.put("isVerify", 0);
        Observable<ApiResult<ConfirmReceiveInfo>> observable = apiStores.submitShopOrder(params);
        ApiSubscriber<ConfirmReceiveInfo> subscriber = new ApiSubscriber<ConfirmReceiveInfo>(mActivity) {
            @Override
            public void onSuccess(ApiResult<ConfirmReceiveInfo> result) {
                mvpView.showSubmitOrderResult(result.getResult());
            }
        };
        addSubscription(observable, subscriber);
    }

    private Observable<ApiResult<GoodsDetail>> getShopDetail(String goodsId){
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        params.put("goodsId", goodsId);
        return apiStores.getShopDetail(params);
    }

    /**
     * 处理下文字体样式
     */
    public SpannableString handleDuration(String duration) {
        // Example: duration "3" gives desc "办理时长3天" of length 6. The code then sets spans [0,4)
        // #666666, [4,5) #333333 and [5,6) #666666. The prefix is 4 characters long, and each
        // boundary is computed from it.
        String desc = "办理时长" + duration + "天";
        SpannableString spanString = new SpannableString(desc);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#666666"));
        spanString.setSpan(span1, 0, "办理时长".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spanString.setSpan(span2, "办理时长".length(), duration.length() + "办理时长".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#666666"));
        spanString.setSpan(span3, "办理时长".length() + duration.length(), desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public interface LittleGoodsOrderView {
        void showLittleGoodsInfo(LittleGoodsInfo info);

        void showSubmitOrderResult(ConfirmReceiveInfo result);
    }

    /**
     * Non-static inner class that holds one screen's combined data. receiveInfo is null when the
     * address list came back empty.
     */
    public class LittleGoodsInfo {
        ReceiveInfo receiveInfo;
        GoodsCouponBean coupon;
        GoodsDetail goodsDetail;

        public LittleGoodsInfo(ReceiveInfo receiveInfo, GoodsCouponBean coupon, GoodsDetail goodsDetail) {
            this.receiveInfo = receiveInfo;
            this.coupon = coupon;
            this.goodsDetail = goodsDetail;
        }

        public GoodsCouponBean getCoupon() {
            return coupon;
        }

        public GoodsDetail getGoodsDetail() {
            return goodsDetail;
        }

        public ReceiveInfo getReceiveInfo() {
            return receiveInfo;
        }


    }
}
