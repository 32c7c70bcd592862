/*
 * Pages through orders by status and loads one order's details for a DomesticOrderView.
 * getOrderList sends the status and page, parses the response's orderList array into DomesticOrder
 * objects and reports success, failure and completion through separate callbacks.
 * getOrderDetailsById passes a loading text from the Activity's resources to the subscriber and
 * gives the view the typed detail result.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.DomesticOrderView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.SimplifiedOrderStatus;
import com.telrobex.mode.order.DomesticOrder;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderPresenter extends DomesticCommonPresenter<DomesticOrderView> {

    public MyOrderPresenter(DomesticOrderView view) {
        attachView(view);
    }

    public void getOrderList(SimplifiedOrderStatus type, int page) {
        Map<String, Object> params = new HashMap<>();
        // The server receives the enum's getStatus value, not its name.
        params.put("type", type.getStatus());
        params.put("page", page);
        addSubscription(apiStores.getOrders(params), new ApiSubscriber<JsonObject>() {
            @Override
            public void onFinish() {
                mvpView.getListCompleted();
            }

            @Override
            public void onFailure(ApiResult result) {
                // The inherited failure handling runs first; only then does the view get
                // getListFailure.
                super.onFailure(result);
                mvpView.getListFailure();
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                JsonArray jsonArray = it.getResult().getAsJsonArray("orderList");
                List<DomesticOrder> list = new Gson().fromJson(jsonArray,
                        new TypeToken<List<DomesticOrder>>() {
                        }.getType());
                mvpView.getListSuccess(list);
            }
        });
    }

    public void getOrderDetailsById(Activity activity, String id) {
        // The loading text is R.string.loading_order, resolved through the given Activity.
        addSubscription(apiStores.getOrderById(id), new ApiSubscriber<DomesticOrderDetails>(activity,
                activity.getString(R.string.loading_order)) {
            @Override
            public void onSuccess(ApiResult<DomesticOrderDetails> it) {
                mvpView.getOrderDetailsResult(it.getResult());
            }
        });
    }
}
