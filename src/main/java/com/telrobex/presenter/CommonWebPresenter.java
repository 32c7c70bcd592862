/*
 * Fetches page addresses from the backend and hands each finished URL to the attached
 * UrlCompleteCallback through getUrlComplete. Each method follows the same path: build request
 * parameters, pass an apiStores call and an ApiSubscriber to addSubscription, then in onSuccess
 * read the response and assemble the URL. Most methods prefix the response's relative "url" field
 * with the fixed service host; three use the returned URL as is, and two append a fixed nonce and
 * a SignUtils signature. The constructor attaches the callback that the success handlers reach
 * through mvpView.
 */
package com.telrobex.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.telrobex.R;
import com.telrobex.web.callback.UrlCompleteCallback;
import com.telrobex.mode.bean.ServiceType;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.sign.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonWebPresenter extends CommonPresenter<UrlCompleteCallback> {

    /**
     * Attaches the callback as the MVP view; the success handlers below deliver their URLs to it
     * through mvpView.getUrlComplete.
     */
    public CommonWebPresenter(UrlCompleteCallback calback) {
        attachView(calback);
    }

    /**
     * 包车协议
     */
    public void charterCarBill(final Activity mActivity) {
        // An empty map is sent, so the request carries no caller-supplied parameters.
        HashMap<String, Object> params = new HashMap<>();
        // The two-argument ApiSubscriber receives the activity and the loading_page text.
        addSubscription(apiStores.fetchCharteredPrice(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                // Any failure while reading or building the URL, such as a response without a
                // "url" field (Gson's get returns null, so getAsString throws), is caught and
                // printed, and the callback is then never invoked.
                try {
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 矩阵付款常见问题
     */
    public void commonProblem(final Activity mActivity, String coupon_type) {
        // coupon_type is forwarded unchanged to fetchCommonProblem; the URL is built the same way
        // as in charterCarBill.
        addSubscription(apiStores.fetchCommonProblem(coupon_type), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 必读::支付宝支付常见问题
     */
    public void findAliPayCommonProblem(final Activity mActivity) {
        addSubscription(apiStores.fetchAliPayCommonProblem(), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String aliPayUrl = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(aliPayUrl);
                } catch (Exception e) {
                    // Failures go to LogUtils.error instead of a printed stack trace; either way
                    // getUrlComplete is skipped.
                    LogUtils.error(e);
                }
            }

        });
    }

    /**
     * 怎样挂服务
     */
    public void findLggExplainUrl(final Activity mActivity) {
        // This endpoint's result is the path itself as a String, not an object holding a "url"
        // field.
        addSubscription(apiStores.fetchLggExplainUrl(), new ApiSubscriber<String>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<String> result) {
                try {
                    String url = "http://api.service.example/" + result.getResult() + "?nonce_str=11";
                    String sign = SignUtils.sign(url);
                    String signUrl = url + "&sign=" + sign;
                    mvpView.getUrlComplete(signUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * 分享赠送流量规则
     */
    public void findShareActityRule(final Activity mActivity) {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.fetchShareActivityRule(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }

        });
    }

    /**
     * 驾驶中/代驾中退款，常见问题
     */
    public void findTravelProblem(final FragmentActivity mActivity, final ImageView rightIcon) {
        addSubscription(apiStores.fetchCommonProblems(), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    // The right icon is revealed and bound to the customer-service dialog before
                    // the URL is read, so it stays visible even when a missing "url" field stops
                    // the callback.
                    rightIcon.setVisibility(View.VISIBLE);
                    rightIcon.setImageResource(R.mipmap.icon_custome_right);
                    rightIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog opens from the same activity that made the request.
                            JumpHelper.showCustomerServiceDialogWithTheme(mActivity);
                        }
                    });
                    String anEnd = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(anEnd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 客服中心
     */
    public void getCustomerService(final Activity mActivity, final TextView mCustomerService, ServiceType nativeCode) {
        // The ServiceType's server code picks the customer-service page the backend returns;
        // nativeCode must be non-null.
        String serverCode = nativeCode.getServerCode();
        // Built without a loading message, unlike most requests here.
        addSubscription(apiStores.fetchCustomerService(serverCode), new ApiSubscriber<JsonObject>(mActivity) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    // "title" is read first: if it is missing, neither the label nor the URL is
                    // updated; if only "url" is missing, the label changes but getUrlComplete is
                    // skipped.
                    String title = result.getResult().get("title").getAsString();
                    mCustomerService.setText(title);
                    // Used as returned, with no host prefix.
                    String customerServicerUrl = result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(customerServicerUrl);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }

        });
    }

    /**
     * 关于我们
     */
    public void loadAboutWeUrl(final Activity mActivity) {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.fetchAbout(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * 文章详情
     */
    public void loadArticle(final Activity mActivity, String id) {
        // The article id goes straight to fetchArticle; the returned path is prefixed like the
        // others.
        addSubscription(apiStores.fetchArticle(id), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String articleUrl = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(articleUrl);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }

        });
    }

    /**
     * 公共/自定义收费标准申述
     */
    public void loadChargingStandard(final Activity mActivity, RequestParam param) {
        HashMap<String, Object> params = new HashMap<>();
        // Falls back to an empty map when the RequestParam carries no parameters; param itself
        // must not be null.
        if (param.getParams() != null) {
            params = param.getParams();
        }
        addSubscription(apiStores.fetchCharge(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * 公共/自定义收费标准申述
     */
    public void loadChinaChargingStandard(final Activity mActivity, RequestParam param) {
        HashMap<String, Object> params = new HashMap<>();
        if (param.getParams() != null) {
            params = param.getParams();
        }
        addSubscription(apiStores.fetchChargeComplaintUrl(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    // This endpoint's url is passed on unchanged, with no host prefix.
                    String url = result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * 投诉建议
     */
    public void loadComplaintFeedback(String customerIdentify) {
        // Unlike the other methods, onSuccess has no try/catch, so a response without a "url"
        // field throws out of the handler instead of being logged.
        addSubscription(apiStores.fetchComplaintUrl(customerIdentify), new ApiSubscriber<JsonObject>(mActivity) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                String url = result.getResult().get("url").getAsString();
                mvpView.getUrlComplete(url);
            }

        });
    }

    /**
     * 货运详情
     */
    public void loadFindConsignment(final Activity mActivity) {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.fetchUserTerm(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String youpinUrl = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(youpinUrl);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }

        });
    }

    /**
     * 管制详情
     */
    public void loadFindEmbargo(final Activity mActivity) {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.fetchEmbargo(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String youpinUrl = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(youpinUrl);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }

        });
    }


    /**
     * 发票详情
     */
    public void loadFindInvoice(final Activity mActivity) {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.fetchInvoice(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String youpinUrl = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(youpinUrl);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }

        });
    }

    /**
     * 法律条款
     */
    public void loadLegalProvisionUrl(final Activity mActivity) {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.fetchLaw(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 物流收费标准
     */
    public void loadParcelChargeStandard(final Activity mActivity, RequestParam param) {
        // Same fallback as loadChargingStandard: the caller's map if present, otherwise an empty
        // one.
        HashMap<String, Object> params = new HashMap<>();
        if (param.getParams() != null) {
            params = param.getParams();
        }
        addSubscription(apiStores.fetchChargeStandard(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 注册协议
     */
    public void loadRegistrationProtocolUrl(final Activity mActivity) {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.fetchUserReg(params), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 服务承诺
     */
    public void loadServicePromise(final Activity mActivity, String type) {
        // Uses the generic fetchUrl endpoint with the fixed key "servicePromise" and the caller's
        // type.
        addSubscription(apiStores.fetchUrl("servicePromise", type), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    String serPromise = "http://api.service.example/" + result.getResult().get("url").getAsString();
                    mvpView.getUrlComplete(serPromise);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }

        });
    }

    /**
     * 获取用户协议
     */
    public void loadUserProtocolUrl(final Activity mActivity) {
        addSubscription(apiStores.fetchUserProtocolUrl(), new ApiSubscriber<JsonObject>(mActivity, mActivity.getString(R.string.loading_page)) {

            @Override
            public void onSuccess(ApiResult<JsonObject> result) {
                try {
                    // Same signing scheme as findLggExplainUrl, except the nonce follows the
                    // prefixed "url" field of a JSON result.
                    String url = "http://api.service.example/" + result.getResult().get("url").getAsString() + "?nonce_str=11";
                    String sign = SignUtils.sign(url);
                    String signUrl = url + "&sign=" + sign;
                    mvpView.getUrlComplete(signUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 发送安全验证码
     */
    public void sendSecuritySms(Map<String, Object> maps) {
        // Uses the no-argument subscriber, with no activity or loading text; both handlers are
        // empty, so neither outcome reaches the view.
        addSubscription(apiStores.sendSecuritySms(maps), new ApiSubscriber<String>() {

            @Override
            public void onSuccess(ApiResult<String> result) {
            }

            @Override
            public void onFailure(ApiResult<String> result) {
            }

        });
    }

}
