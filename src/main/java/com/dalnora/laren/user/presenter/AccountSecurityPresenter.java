/*
 * Presenter for the account-security screen: it fetches real-name verification state and requests
 * account cancellation through apiStores, then reports to an AccountSecurityView. When authState
 * is 3 or 1, getUserAuthInfo copies the response counters into the RealNameVerifyInfo returned by
 * UserManager.getRealNameInfo(). Every successful response reports the againAuth flag. The name
 * and id card are passed on only for state 3 with an auth-info object. On request failure the
 * cached auth state is set to 5 and againAuth is reported as false.
 */
package com.dalnora.laren.user.presenter;

import com.google.gson.JsonObject;
import com.telrobex.account.store.UserManager;
import com.telrobex.mode.bean.RealNameVerifyInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户安全Presenter
 */

public class AccountSecurityPresenter extends DomesticCommonPresenter<AccountSecurityPresenter.AccountSecurityView> {

    public AccountSecurityPresenter(AccountSecurityView mvpView) {
        attachView(mvpView);
    }

    /**
     * 实名认证
     */
    public void getUserAuthInfo() {
        addSubscription(apiStores.getUserAuthInfo(), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> json) {
                JsonObject jsonResult = json.getResult();
                // State 3 is the only branch that reads the nested tmsChinaUserAuthInfo object and
                // forwards its username and carId.
                if (jsonResult.get("authState").getAsInt() == 3){
                    // A value that is present but not an object, such as JSON null, yields null
                    // here, so the view receives a null name and id.
                    JsonObject jo = jsonResult.get("tmsChinaUserAuthInfo").isJsonObject() ? jsonResult.get("tmsChinaUserAuthInfo").getAsJsonObject() : null;
                    RealNameVerifyInfo realNameVerifyInfo = UserManager.getRealNameInfo();
                    realNameVerifyInfo.setAuthState(jsonResult.get("authState").getAsInt());
                    realNameVerifyInfo.setDaySurplusNum(jsonResult.get("daySurplusNum").getAsInt());
                    realNameVerifyInfo.setTotalSurplusNum(jsonResult.get("totalSurplusNum").getAsInt());
                    realNameVerifyInfo.setUsersAuthType(jsonResult.get("usersAuthType").getAsInt());
                    if (jo!=null) {
                        mvpView.realNameAuthenticationResult(
                                jsonResult.get("againAuth").getAsBoolean(),
                                jo.get("username").getAsString(),
                                jo.get("carId").getAsString());
                    } else {
                        mvpView.realNameAuthenticationResult(
                                jsonResult.get("againAuth").getAsBoolean() ,
                                null,
                                null);
                    }
                } else if (jsonResult.get("authState").getAsInt() == 1) {
                    RealNameVerifyInfo realNameVerifyInfo = UserManager.getRealNameInfo();
                    realNameVerifyInfo.setAuthState(jsonResult.get("authState").getAsInt());
                    realNameVerifyInfo.setDaySurplusNum(jsonResult.get("daySurplusNum").getAsInt());
                    realNameVerifyInfo.setTotalSurplusNum(jsonResult.get("totalSurplusNum").getAsInt());
                    realNameVerifyInfo.setUsersAuthType(jsonResult.get("usersAuthType").getAsInt());
                    mvpView.realNameAuthenticationResult(jsonResult.get("againAuth").getAsBoolean() , null,null);
                }
                else{
                    mvpView.realNameAuthenticationResult(jsonResult.get("againAuth").getAsBoolean()  , null,null);
                }
            }

            @Override
            public void onFailure(ApiResult<JsonObject> result) {
                // Runs the subscriber's default failure handling first, then overwrites the local
                // auth state.
                super.onFailure(result);
                UserManager.getRealNameInfo().setAuthState(5);
                mvpView.realNameAuthenticationResult(false, null, null);
            }
        });
    }

    /**
     * 删除账号
     */
    public void deleteAccount(){
        Map<String, String> map = new HashMap<>();
        // Phone and id both come from UserManager.getCurrentUser(), so a current user must exist
        // before this is called.
        map.put("phone", UserManager.getCurrentUser().getPhone());
        map.put("userId", UserManager.getCurrentUser().getId());
        addSubscription(apiStores.cancelAccount(map), new ApiSubscriber<String>(mActivity) {
            @Override
            public void onSuccess(ApiResult<String> stringApiResult) {
                // Only success is reported to the view; failures fall to the subscriber's default
                // handling because onFailure is not overridden.
                mvpView.deleteAccountSuccessful();
            }
        });
    }
    //============================================================================================回调方法
    public interface AccountSecurityView{
        // 实名认证结果
        void realNameAuthenticationResult(boolean IsAgainAuth, String name, String idCard);
        // 删除账户成功
        void deleteAccountSuccessful();
    }
}
