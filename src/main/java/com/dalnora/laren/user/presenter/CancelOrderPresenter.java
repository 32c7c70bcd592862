/*
 * Loads the selectable cancellation reasons and cancels an order, reporting both through a
 * LabelView. getLabelList passes the raw JSON array to the view without parsing it.
 * userCancelOrder sends the order id, urgency flag and chosen label type, and reports success
 * through onReturnCancleOrderResult.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.LabelView;

import com.google.gson.JsonArray;
import com.telrobex.R;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

/**
 * @Description 选择取消原因相关接口
 */

public class CancelOrderPresenter extends DomesticCommonPresenter<LabelView>{
    public CancelOrderPresenter(LabelView mvpView) {
        attachView(mvpView);
    }

    public void getLabelList(Activity activity) {
        addSubscription(apiStores.getCancelReasons(), new ApiSubscriber<JsonArray>(activity) {
            @Override
            public void onSuccess(ApiResult<JsonArray> arrayApiResult) {
                mvpView.getLabelListOnResult(arrayApiResult.getResult());
            }
        });
    }

    public void userCancelOrder(Activity activity, boolean isUrgent, OrderStatus orderStatus, String orderId, String labelType) {
        // The subscriber gets a cancel-booking string from resources along with the activity;
        // failures use its default handling.
        addSubscription(apiStores.cancelOrder(orderId, isUrgent, labelType), new ApiSubscriber<Object>(activity, activity.getString(R.string.cancel_booking)) {
            @Override
            public void onSuccess(ApiResult<Object> model) {
                mvpView.onReturnCancleOrderResult();
            }
        });
    }

}
