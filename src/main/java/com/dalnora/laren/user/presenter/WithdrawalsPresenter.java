/*
 * Presenter for the withdrawal screen. Each request method builds a parameter map and gets an
 * RxJava Observable from the inherited apiStores. It passes that Observable to addSubscription
 * with an ApiSubscriber whose callbacks report to the attached WithdrawalsView. The two config
 * loaders differ only in endpoint and in whether a companyId is sent. The withdrawal and unbind
 * calls first offer a failure to AppUtils.handleVerifyError with the caller's ConfirmCallback, and
 * fall back to the subscriber's default failure handling only when that returns false.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import app.common.helper.AppUtils;
import app.mvp.view.WithdrawalsView;

import com.dalnora.laren.user.ui.fragment.pay.PayPsdSetFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrobex.R;
import com.telrobex.base.util.JsonUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.PayInfo;
import com.telrobex.mode.bean.WithdrawalsConfig;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class WithdrawalsPresenter extends
        DomesticCommonPresenter<WithdrawalsView> {

    public WithdrawalsPresenter(WithdrawalsView mvpView) {
        // The view is attached at construction so that the callbacks below can report to mvpView.
        attachView(mvpView);
    }

    /**
     * 获取提现规则页面
     */
    public void getWithdrawalsConfig(Context context) {
        Map<String, Object> map = new HashMap<>();
        // isVerify is fixed at 0, and callers cannot change it.
        map.put("isVerify", 0);

        Observable<ApiResult<WithdrawalsConfig>> observable = apiStores.getWithdrawalsPage(map);

        // This subscriber is built on the caller's context, while the company variant below uses
        // the inherited mActivity.
        addSubscription(observable, new ApiSubscriber<WithdrawalsConfig>(context) {
            @Override
            public void onFailure(ApiResult<WithdrawalsConfig> apiResult) {
                // Failure and success both forward apiResult.getResult(), so the view receives the
                // result object even on failure and must cope with its contents.
                mvpView.getConfigFailure(apiResult.getResult());
            }

            @Override
            public void onSuccess(ApiResult<WithdrawalsConfig> apiResult) {
                mvpView.getConfigSuccess(apiResult.getResult());
            }
        });
    }

    /**
     * 获取某个公司提现规则页面
     */
    public void getWithdrawalsConfigForCommunity(String id) {
        Map<String, Object> map = new HashMap<>();
        // The id is passed through as given; a null id goes into the HashMap unchanged.
        map.put("companyId", id);
        map.put("isVerify", 0);

        // This calls a different endpoint from getWithdrawalsConfig but reports through the same
        // getConfigSuccess/getConfigFailure pair, so the view cannot tell which loader answered.
        Observable<ApiResult<WithdrawalsConfig>> observable = apiStores.getWithdrawalsConfig(map);

        addSubscription(observable, new ApiSubscriber<WithdrawalsConfig>(mActivity) {
            @Override
            public void onFailure(ApiResult<WithdrawalsConfig> apiResult) {
                mvpView.getConfigFailure(apiResult.getResult());
            }

            @Override
            public void onSuccess(ApiResult<WithdrawalsConfig> apiResult) {
                mvpView.getConfigSuccess(apiResult.getResult());
            }
        });
    }

    /**
     * 未设置支付密码 提示信息
     */
    public void showSetPsdHintDialog() {
        // Confirming launches PayPsdSetFragment with PayInfo(1, true); the cancel button only
        // closes the dialog.
        new MessageDialog(mActivity)
                .hideTitle()
                .setContent(com.tdft.user.R.string.not_set_pay_psd)
                .setCancelText(mActivity.getString(com.telrobex.R.string.i_known))
                .setConfirmText(mActivity.getString(com.telrobex.R.string.go_set))
                .setConfirmTextColor(R.color.color_00adef)
                .setCallback(isConfirmed -> {
                    if (isConfirmed) {
                        FragmentLauncher.startFragment(mActivity,
                                PayPsdSetFragment.class,
                                new IFragmentParams(new PayInfo(1, true)));
                    }
                }).show();
    }

    /**
     * The map is sent unchanged, so the caller builds every request parameter. The callback is
     * used only when a failure reaches handleVerifyError; success goes straight to the view.
     */
    public void unbindAlipay(Activity activity, Map<String, Object> map, final AppUtils.ConfirmCallback callback) {
        Observable<ApiResult<Object>> observable = apiStores.unbindAlipay(map);

        addSubscription(observable, new ApiSubscriber<Object>(activity) {
            @Override
            public void onFailure(ApiResult apiResult) {

                // Every call in this presenter passes false as the third argument. The boolean
                // return decides whether the default failure handling still runs.
                boolean handled = AppUtils.handleVerifyError(mActivity, apiResult, false, callback);

                // 未处理,交给父类处理
                if (!handled) {
                    super.onFailure(apiResult);
                }
            }

            @Override
            public void onSuccess(ApiResult<Object> apiResult) {
                mvpView.unbindAlipaySuccess();
            }
        });
    }

    /**
     * 立即提现
     */
    public void withdrawalsOperation(Context context, Map<String, Object> map, final AppUtils.ConfirmCallback callback) {
        Observable<ApiResult<JsonObject>> observable = apiStores.forwardWithdrawals(map);

        addSubscription(observable, new ApiSubscriber<JsonObject>(context) {
            @Override
            public void onFailure(ApiResult<JsonObject> apiResult) {
                boolean handled = AppUtils.handleVerifyError(mActivity, apiResult, false, callback);

                // 未处理,交给父类处理
                if (!handled) {
                    super.onFailure(apiResult);
                }
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> apiResult) {
                // The typed result is not used. The raw JSON string is parsed again so that
                // forwardId can be read from the result member.
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(apiResult.getJsonStr()).getAsJsonObject();
                JsonElement jsonElement = jsonObject.get("result");
                String forwardId = "";
                // When result is not a JSON object, for example a JSON null or a plain string,
                // forwardId stays "" and the view still gets withdrawalsSuccess("").
                if (jsonElement.isJsonObject()) {
                    JsonObject object = jsonElement.getAsJsonObject();
                    forwardId = JsonUtils.getString(object, "forwardId");
                }

                mvpView.withdrawalsSuccess(forwardId);
            }
        });
    }

    /**
     * This follows the same flow as withdrawalsOperation but posts to forwardCompanyIncome, and
     * success reaches the same withdrawalsSuccess callback.
     */
    public void withdrawalsOperationForEnterprise(Context context, Map<String, Object> map, final AppUtils.ConfirmCallback callback) {
        Observable<ApiResult<JsonObject>> observable = apiStores.forwardCompanyIncome(map);

        addSubscription(observable, new ApiSubscriber<JsonObject>(context) {
            @Override
            public void onFailure(ApiResult<JsonObject> apiResult) {
                boolean handled = AppUtils.handleVerifyError(mActivity, apiResult, false, callback);

                // 未处理,交给父类处理
                if (!handled) {
                    super.onFailure(apiResult);
                }
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> apiResult) {

                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(apiResult.getJsonStr()).getAsJsonObject();
                JsonElement jsonElement = jsonObject.get("result");

                String forwardId = "";
                if (jsonElement.isJsonObject()) {
                    JsonObject object = jsonElement.getAsJsonObject();
                    forwardId = JsonUtils.getString(object, "forwardId");
                }

                mvpView.withdrawalsSuccess(forwardId);
            }
        });
    }


}
