/*
 * Reports a real-name check result to the server and passes the remaining attempt counts back to
 * RealNameResultView. A passed check sends the user id and card details with isAdopt 1. A null
 * card or a failed check sends only isAdopt 2.
 */
package com.dalnora.laren.user.presenter;

import com.google.gson.JsonObject;
import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.IdCardInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class RealNameAuthenticationResultPresenter extends DomesticCommonPresenter<RealNameAuthenticationResultPresenter.RealNameResultView> {

    public RealNameAuthenticationResultPresenter(RealNameResultView realNameResultView) {
        attachView(realNameResultView);
    }

    public interface RealNameResultView{
        void addRealNameInfoFinished(int daySurplusNum, int totalSurplusNum);
    }

    public void addUserAuthinfo(IdCardInfo idCardInfo){
        Map<String, Object> authInfo=new HashMap<>();
        if (idCardInfo != null && idCardInfo.isAuthenticationResult()) {
            authInfo.put("userId",UserManager.getCurrentUser().getId());
            authInfo.put("userName",idCardInfo.getName());
            authInfo.put("carId",idCardInfo.getIdcard_number());
            // Validity is sent as one string, the start and end dates joined by " - ".
            authInfo.put("termOfValidity",idCardInfo.getValid_date_start()+" - "+idCardInfo.getValid_date_end() );
            authInfo.put("fraction",idCardInfo.getFraction());
            authInfo.put("isAdopt",1);
        } else {
            authInfo.put("isAdopt",2);
        }
        addSubscription(apiStores.addUserAuthInfo(authInfo),
                new ApiSubscriber<JsonObject>(mActivity){
            @Override
            public void onSuccess(ApiResult<JsonObject> apiResult) {
                // Both counts are read by key and getAsInt is called on each, so the response must
                // carry both daySurplusNum and totalSurplusNum.
                int dayAuthCount = apiResult.getResult().get("daySurplusNum").getAsInt();
                int countTime = apiResult.getResult().get("totalSurplusNum").getAsInt();
                mvpView.addRealNameInfoFinished(dayAuthCount,countTime);
            }
        });
    }
}
