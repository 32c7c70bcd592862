/*
 * Loads the list of subsidiaries for a company and passes it to SubsidiaryView. The request sends
 * the fixed isVerify 0 with companyId, and the response's "list" array is converted to CompanyInfo
 * objects with Gson.
 */
package com.dalnora.laren.user.presenter;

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

/**
 * 分公司名称列表
 */
public class EnterpriseListPresenter extends DomesticCommonPresenter<EnterpriseListPresenter.SubsidiaryView> {

    public EnterpriseListPresenter(SubsidiaryView subsidiaryView) {
        attachView(subsidiaryView);
    }

    public interface SubsidiaryView {

        void showSubsidiaryList(List<CompanyInfo> companyInfoList);

    }

    /**
     * 分公司名称列表
     */
    public void loadSubsidiaryList(String companyId) {
        // Request parameters: the fixed isVerify 0 and the parent company's id.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("isVerify", 0);
        parameter.put("companyId", companyId);
        addSubscription(apiStores.listSubsidiaries(parameter), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                // A TypeToken keeps the CompanyInfo element type, so Gson builds the right
                // objects; a failed request gets ApiSubscriber's default handling because
                // onFailure is not overridden.
                JsonArray companyInfos = data.getResult().getAsJsonArray("list");
                List<CompanyInfo> companyInfoList = new Gson().fromJson(companyInfos,
                        new TypeToken<List<CompanyInfo>>() {
                        }.getType());
                mvpView.showSubsidiaryList(companyInfoList);
            }
        });
    }

}
