/*
 * Asks the server whether a payment password is set and reports the answer to PayPasswordView as a
 * boolean.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.PayPasswordView;

import com.google.gson.JsonObject;
import com.telrobex.base.util.JsonUtils;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class PayManagePresenter extends DomesticCommonPresenter<PayPasswordView> {

    public PayManagePresenter(PayPasswordView view) {
        this.attachView(view);
    }

    /**
     * 判断是否设置支付密码
     */
    public void judgePayPsd(Activity activity) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("isVerify", 0);
        addSubscription(apiStores.verifyPayPassword(parms), new ApiSubscriber<JsonObject>(activity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                // The flag is read from the payPassword field of the result JSON through
                // JsonUtils.getBoolean.
                mvpView.judgePayPsdSuccess(JsonUtils.getBoolean(result.getResult(), "payPassword"));
            }
        });
    }
}
