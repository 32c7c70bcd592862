/*
 * Loads a shop order's detail, confirms receipt, and requests a refund through apiStores. Each
 * request sends isVerify 0 and calls a matching success method on the view. Failures fall to
 * ApiSubscriber's own handling.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.mvp.view.GoodsOrderView;

import com.telrobex.mode.bean.GoodsOrderBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class GoodsOrderDetailPresenter extends DomesticCommonPresenter<GoodsOrderView> {
    public GoodsOrderDetailPresenter(GoodsOrderView goodsOrderView) {
        attachView(goodsOrderView);
    }

    public void getOrderDetail(Activity activity, String shopOrderId, String orderId) {
        Map<String, Object> map = new HashMap<>();
        // Each id is added only when non-empty, so with both ids empty the request carries only
        // isVerify.
        if (!TextUtils.isEmpty(shopOrderId)) {
            map.put("orderId", shopOrderId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("", orderId);
        }
        map.put("isVerify",0);
        addSubscription(apiStores.getShopOrderDetail(map),
                new ApiSubscriber<GoodsOrderBean>(activity) {
                    @Override
                    public void onSuccess(ApiResult<GoodsOrderBean> res) {
                        mvpView.getOrderDetailSuccess(res.getResult());
                    }
                });
    }

    public void orderReceive(Activity activity, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("isVerify", 0);
        // Receipt confirmation sends the id under shopOrderId, while detail and refund send it
        // under orderId.
        map.put("shopOrderId", orderId);
        addSubscription(apiStores.confirmGoodsReceipt(map),
                new ApiSubscriber<Object>(activity) {
                    @Override
                    public void onSuccess(ApiResult<Object> res) {
                        mvpView.orderReceiveSuccess();
                    }
                });
    }

    public void orderRefund(Activity activity, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("isVerify", 0);
        map.put("orderId", orderId);
        // The refund reason is always sent as an empty string.
        map.put("refundReason", "");
        addSubscription(apiStores.refundShopOrder(map),
                new ApiSubscriber<Object>(activity) {
                    @Override
                    public void onSuccess(ApiResult<Object> res) {
                        mvpView.orderRefundSuccess();
                    }
                });
    }

}
