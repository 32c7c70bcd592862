/*
 * Pages through invoiceable orders for the attached OrderListView. Both methods post to the same
 * endpoint with only a page number. They parse the "orderList" array into DomesticOrder objects
 * plus the "invoiceMoney" string, and report to separate view callbacks, so an appended page and a
 * reload arrive apart. On failure each still calls its view callback, with both arguments null,
 * after the default error handling.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.OrderListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.base.util.JsonUtils;
import com.telrobex.mode.order.DomesticOrder;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripReceiptPresenter extends DomesticCommonPresenter<OrderListView> {

    public TripReceiptPresenter(OrderListView iView) {
        attachView(iView);
    }

    /**
     * 加载更多订单列表
     *
     * @param currentPage 当前页数
     */
    public void loadMoreOrder(int currentPage)  {
        // The caller chooses the page. For example, currentPage 3 sends {page=3}, and the result
        // goes to loadMoreOrderComplete rather than refreshOrderListComplete.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", currentPage);
        addSubscription(apiStores.getInvoiceableOrders(maps), new ApiSubscriber<JsonObject>() {
            @Override
            public void onError(ApiResult<JsonObject> result) {
                super.onError(result);
                // A null list and a null amount signal the failure to the view, after
                // super.onError has done the shared handling.
                mvpView.loadMoreOrderComplete(null, null);
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                JsonArray jsonArray = result.getResult().getAsJsonArray("orderList");
                Gson gson = new Gson();
                // TypeToken preserves the List<DomesticOrder> element type for Gson, which a plain
                // List.class could not.
                List<DomesticOrder> domesticOrderList = gson.fromJson(jsonArray, new TypeToken<List<DomesticOrder>>() {
                }.getType());
                String invoiceMoney = JsonUtils.getString(result.getResult(), "invoiceMoney");
                mvpView.loadMoreOrderComplete(domesticOrderList, invoiceMoney);
            }
        });

    }

    /**
     * 刷新订单列表
     */
    public void refreshOrderList() {
        Map<String, Object> maps = new HashMap<>();
        // Refresh always asks for page 1, whatever page the view has reached.
        maps.put("page", 1);
        addSubscription(apiStores.getInvoiceableOrders(maps), new ApiSubscriber<JsonObject>() {
            @Override
            public void onError(ApiResult<JsonObject> result) {
                super.onError(result);
                mvpView.refreshOrderListComplete(null, null);
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                JsonArray jsonArray = result.getResult().getAsJsonArray("orderList");
                Gson gson = new Gson();
                List<DomesticOrder> domesticOrderList = gson.fromJson(jsonArray, new TypeToken<List<DomesticOrder>>() {
                }.getType());
                String invoiceMoney = JsonUtils.getString(result.getResult(), "invoiceMoney");
                mvpView.refreshOrderListComplete(domesticOrderList, invoiceMoney);
            }
        });

    }


}
