/*
 * Pages through the user's bill records of one bill type for a BillListView. Load-more and refresh
 * post to the same endpoint with page and billType, parse the "billList" array into BillInfo
 * objects and report to separate view callbacks. On failure each passes null to its callback after
 * the default error handling.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.BillListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.BillInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletRestDtailPresenter extends DomesticCommonPresenter<BillListView> {

    public WalletRestDtailPresenter(BillListView iView) {
        attachView(iView);
    }

    public void loadMoreOrder(Context act, int currentPage, int billType) {
        // The caller supplies both page and billType. For example, currentPage 2 with billType 1
        // sends {page=2, billType=1}.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", currentPage);
        maps.put("billType", billType);
        addSubscription(apiStores.listUserBillRecords(maps), new ApiSubscriber<JsonObject>() {
            @Override
            public void onError(ApiResult<JsonObject> result) {
                super.onError(result);
                // A null list tells the view the load failed, as distinct from an empty page
                // parsed from an empty billList.
                mvpView.loadMoreOrderComplete(null);
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                JsonArray jsonArray = result.getResult().getAsJsonArray("billList");
                Gson gson = new Gson();
                // TypeToken keeps the BillInfo element type for Gson, which erasure would
                // otherwise lose.
                List<BillInfo> domesticOrderList = gson.fromJson(jsonArray, new TypeToken<List<BillInfo>>() {
                }.getType());
                mvpView.loadMoreOrderComplete(domesticOrderList);
            }

        });

    }

    public void refreshOrderList(Context act, int billType) {
        Map<String, Object> maps = new HashMap<>();
        // Refresh resets to page 1 but keeps the caller's billType in the request.
        maps.put("page", 1);
        maps.put("billType", billType);
        addSubscription(apiStores.listUserBillRecords(maps), new ApiSubscriber<JsonObject>() {
            @Override
            public void onError(ApiResult<JsonObject> result) {
                super.onError(result);
                mvpView.refreshOrderListComplete(null);
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                JsonArray jsonArray = result.getResult().getAsJsonArray("billList");
                Gson gson = new Gson();
                List<BillInfo> domesticOrderList = gson.fromJson(jsonArray, new TypeToken<List<BillInfo>>() {
                }.getType());
                mvpView.refreshOrderListComplete(domesticOrderList);
            }
        });

    }


}
