/*
 * Loads a company's message list and passes it to EnterpriseMsgView. The request sends the fixed
 * isVerify 0 with companyId, and the response's "list" array is converted to EnterpriseMsg objects
 * with Gson.
 */
package com.dalnora.laren.user.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.EnterpriseMsg;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业消息
 */
public class EnterpriseMsgPresenter extends DomesticCommonPresenter<EnterpriseMsgPresenter.EnterpriseMsgView> {

    public EnterpriseMsgPresenter(EnterpriseMsgView enterpriseMsgView) {
        attachView(enterpriseMsgView);
    }

    public interface EnterpriseMsgView {

        void showEnterpriseMsg(List<EnterpriseMsg> enterpriseMsgList);

    }

    /**
     * 企业消息列表
     */
    public void loadEnterpriseMsg(String companyId) {
        // Same parameter shape as the other company requests here: the fixed isVerify 0 and
        // companyId.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("isVerify", 0);
        parameter.put("companyId", companyId);
        addSubscription(apiStores.listCompanyMessages(parameter), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                // The messages are read from the "list" key, and a TypeToken is used so Gson
                // builds EnterpriseMsg objects and not generic maps.
                JsonArray enterpriseMsg = data.getResult().getAsJsonArray("list");
                List<EnterpriseMsg> enterpriseMsgList = new Gson().fromJson(enterpriseMsg,
                        new TypeToken<List<EnterpriseMsg>>() {
                        }.getType());
                mvpView.showEnterpriseMsg(enterpriseMsgList);
            }
        });
    }

}
