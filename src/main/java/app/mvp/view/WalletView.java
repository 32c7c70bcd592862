/*
 * Declares two void callbacks, one receiving a WalletInfo and one an ApiResult wrapping a Gson
 * JsonObject.
 */
package app.mvp.view;

import com.google.gson.JsonObject;
import com.telrobex.mode.bean.WalletInfo;
import com.telrobex.retrofit.ApiResult;

public interface WalletView {
    void getWalletInfoResult(WalletInfo walletInfo);

    void submitRechargeResult(ApiResult<JsonObject> apiResult);
}
