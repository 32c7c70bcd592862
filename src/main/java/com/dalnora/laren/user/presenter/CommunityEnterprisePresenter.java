/*
 * Loads a community company's details by id and passes them to a CompanyInfoView. The response is
 * a JsonObject. Only its "pubMemberCompanyDto" member is mapped to CompanyInfo with Gson before
 * the view is called.
 */
package com.dalnora.laren.user.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CommunityEnterprisePresenter extends DomesticCommonPresenter<CommunityEnterprisePresenter.CompanyInfoView> {

    public CommunityEnterprisePresenter(CompanyInfoView view) {
        attachView(view);
    }

    /**
     * 获取社区企业信息
     *
     * @param companyId 企业id
     */
    public void loadCompanyInfo(String companyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        params.put("companyId", companyId);
        Observable<ApiResult<JsonObject>> observable =
                apiStores.getCompanyInfo(params);
        ApiSubscriber<JsonObject> subscriber = new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                Gson gson = new Gson();
                // The result must contain a "pubMemberCompanyDto" object. Any other members of the
                // response are ignored.
                CompanyInfo companyInfo = gson.fromJson(result.getResult().get("pubMemberCompanyDto").getAsJsonObject(), CompanyInfo.class);
                mvpView.showCompanyInfo(companyInfo);
            }
        };
        addSubscription(observable, subscriber);
    }

    /**
     * Contract for the screen: it receives the CompanyInfo already converted from the nested JSON
     * object.
     */
    public interface CompanyInfoView {
        void showCompanyInfo(CompanyInfo companyInfo);
    }
}
