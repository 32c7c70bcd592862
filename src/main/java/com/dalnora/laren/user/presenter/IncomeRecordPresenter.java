/*
 * Loads one page of income records for an IncomeListView. getIncomeRecord builds the query,
 * subscribes through addSubscription and parses the response's resultList array into
 * IncomeInfoItem objects. On failure the inherited handling runs first and then the view is told;
 * onFinish reports completion separately.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.IncomeListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.IncomeInfoItem;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeRecordPresenter extends DomesticCommonPresenter<IncomeListView> {

    public IncomeRecordPresenter(IncomeListView view) {
        attachView(view);
    }

    public void getIncomeRecord(Activity mActivity, int type, int page) {
        Map<String, Object> params = new HashMap<>();
        // The page number is sent as a string, while type and isVerify are sent as integers.
        // isVerify is always 0 here.
        params.put("pageNo", String.valueOf(page));
        params.put("type", type);
        params.put("isVerify", 0);
        addSubscription(apiStores.getPublicBillDetails(params), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onFinish() {
                mvpView.getListCompleted();
            }

            @Override
            public void onFailure(ApiResult<JsonObject> result) {
                super.onFailure(result);
                mvpView.getListFailure();
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                // Gson needs the TypeToken to know the list's element type, which erasure would
                // otherwise drop.
                JsonArray jsonArray = it.getResult().getAsJsonArray("resultList");
                List<IncomeInfoItem> list = new Gson().fromJson(jsonArray, new TypeToken<List<IncomeInfoItem>>() {
                }.getType());
                mvpView.getListSuccess(list);
            }
        });
    }
}
