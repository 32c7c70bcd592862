/*
 * Pages through the invoice history for ReceiptListView: refreshOrderList always asks for page 1,
 * and loadMoreOrder asks for the page the caller passes. Each success parses the invoiceList array
 * with Gson into ReceiptDetail objects. Each error reports null in place of a list, so the view
 * must treat null as a failed load. Which page comes next is tracked by the caller, not here.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.ReceiptListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.order.ReceiptDetail;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiptListPresenter extends DomesticCommonPresenter<ReceiptListView> {
    public ReceiptListPresenter(ReceiptListView receiptListView) {
        attachView(receiptListView);
    }

    public void refreshOrderList() {
        Map<String, Object> receiptListMap = new HashMap<>();
        receiptListMap.put("page", 1);
        addSubscription(apiStores.getInvoiceHistory(receiptListMap)
                , new ApiSubscriber<JsonObject>() {
                    @Override
                    public void onSuccess(ApiResult<JsonObject> apiResult) {
                        JsonArray invoiceList = apiResult.getResult().getAsJsonArray("invoiceList");
                        // The TypeToken keeps the List element type at runtime, so Gson builds
                        // ReceiptDetail objects instead of generic maps.
                        List<ReceiptDetail> summaryBills = new Gson().fromJson(
                                invoiceList, new TypeToken<List<ReceiptDetail>>() {
                                }.getType());
                        mvpView.refreshReceiptListComplete(summaryBills);
                    }

                    @Override
                    public void onError(ApiResult apiResult) {
                        // Null signals a failed refresh; onError is overridden without calling
                        // super, so no default error handling runs.
                        mvpView.refreshReceiptListComplete(null);
                    }
                }
        );
    }

    /**
     * page is sent unchanged, so the caller decides which page to load next.
     */
    public void loadMoreOrder(int page) {
        Map<String, Object> receiptListMap = new HashMap<>();
        receiptListMap.put("page", page);
        addSubscription(apiStores.getInvoiceHistory(receiptListMap), new ApiSubscriber<JsonObject>() {
                    @Override
                    public void onError(ApiResult apiResult) {
                        // Same null-on-failure rule as the refresh, reported through the load-more
                        // callback instead.
                        mvpView.loadMoreReceiptComplete(null);
                    }

                    @Override
                    public void onSuccess(ApiResult<JsonObject> apiResult) {
                        JsonArray invoiceList = apiResult.getResult().getAsJsonArray("invoiceList");
                        List<ReceiptDetail> orders = new Gson().fromJson(
                                invoiceList, new TypeToken<List<ReceiptDetail>>() {
                                }.getType());
                        mvpView.loadMoreReceiptComplete(orders);
                    }
                }
        );
    }
}
