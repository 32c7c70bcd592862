/*
 * Requests a company's shareholder list and hands it to the attached view as CompanyInfo objects.
 * The view is attached in the constructor and reached through the inherited mvpView, while
 * requests go out through the inherited apiStores and addSubscription.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockholderInfoPresenter extends DomesticCommonPresenter<StockholderInfoPresenter.StockholderInfoView> {

    public StockholderInfoPresenter(StockholderInfoView stockholderInfoView) {
        attachView(stockholderInfoView);
    }

    public void loadshareholderList(Activity activity,String companyId){
        Map<String, Object> maps = new HashMap<>();
        maps.put("isVerify",0);
        maps.put("companyId",companyId);
        // The request always carries isVerify 0 with the company id. Only success reaches the view
        // from here; failures are left to ApiSubscriber's own onError.
        addSubscription(apiStores.listCompanyShareholders(maps),new ApiSubscriber<JsonObject>(activity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                JsonArray jsonArray = result.getResult().getAsJsonArray("list");
                Gson gson = new Gson();
                // The TypeToken keeps the List element type that erasure would drop, so each entry
                // of the "list" array becomes a CompanyInfo.
                List<CompanyInfo> companyInfoList = gson.fromJson(jsonArray, new TypeToken<List<CompanyInfo>>(){}.getType());
                mvpView.showList(companyInfoList);
            }
        });
    }

    public interface StockholderInfoView {
        void showList(List<CompanyInfo> companyInfo);
    }
}
