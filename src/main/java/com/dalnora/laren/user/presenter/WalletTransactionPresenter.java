/*
 * Pages through the user's wallet transactions for a WalletTransactionView. Load-more and refresh
 * both post to listUserBills with only a page number. Each turns the "billList" array into
 * WalletTransaction objects and reports to its own view callback, passing null to that callback
 * when the request fails.
 */
package com.dalnora.laren.user.presenter;

import android.content.Context;

import app.mvp.view.WalletTransactionView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.WalletTransaction;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletTransactionPresenter extends DomesticCommonPresenter<WalletTransactionView> {

    public WalletTransactionPresenter(WalletTransactionView iView) {
        attachView(iView);
    }

    public void loadMoreOrder(Context act, int currentPage) {
        // For example, currentPage 4 sends {page=4} and the list arrives in loadMoreOrderComplete.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", currentPage);
        addSubscription(apiStores.listUserBills(maps), new ApiSubscriber<JsonObject>() {
            @Override
            public void onError(ApiResult<JsonObject> result) {
                super.onError(result);
                // super.onError runs the shared error handling first. The null then marks the
                // failure, as distinct from an empty list parsed from an empty billList.
                mvpView.loadMoreOrderComplete(null);
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                JsonArray jsonArray = result.getResult().getAsJsonArray("billList");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass carries List<WalletTransaction>, so Gson builds
                // WalletTransaction elements rather than generic maps.
                List<WalletTransaction> domesticOrderList = gson.fromJson(jsonArray, new TypeToken<List<WalletTransaction>>() {
                }.getType());
                mvpView.loadMoreOrderComplete(domesticOrderList);
            }

        });

    }

    public void refreshOrderList(Context act) {
        Map<String, Object> maps = new HashMap<>();
        // Refresh always requests page 1 and reports through refreshOrderListComplete.
        maps.put("page", 1);
        addSubscription(apiStores.listUserBills(maps), new ApiSubscriber<JsonObject>() {
            @Override
            public void onError(ApiResult<JsonObject> result) {
                super.onError(result);
                mvpView.refreshOrderListComplete(null);
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                JsonArray jsonArray = result.getResult().getAsJsonArray("billList");
                Gson gson = new Gson();
                List<WalletTransaction> domesticOrderList = gson.fromJson(jsonArray, new TypeToken<List<WalletTransaction>>() {
                }.getType());
                mvpView.refreshOrderListComplete(domesticOrderList);
            }
        });

    }


}
