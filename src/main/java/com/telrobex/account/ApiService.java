/*
 * Declares the GET endpoints of a Retrofit service for article, protocol, customer-service,
 * complaint and SMS requests. Retrofit generates the implementation from the annotations at
 * runtime. Each call builds an RxJava 1 Observable, and the HTTP request runs only when something
 * subscribes to it. Every response is wrapped in ApiResult, with either a Gson JsonObject or a
 * plain String as the payload.
 */
package com.telrobex.account;

import com.google.gson.JsonObject;
import com.telrobex.retrofit.ApiResult;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    /**
     * 获取服务协议
     */
    @Headers({"Cache-Control: max-age=604800"})
    @GET("api/travel/trUser/findUserProtocolUrl")
    Observable<ApiResult<JsonObject>> fetchUserProtocolUrl();

    /**
     * 获取客服电话
     *
     * @return {@link JsonObject}
     */
    @GET("api/travel/base/getCustomerService")
    Observable<ApiResult<JsonObject>> fetchCustomerService(@Query("type") String type);

    /**
     * 获取常见问题
     *
     * @param classify 常见问题分类
     */
    @Headers({"Cache-Control: max-age=604800"})
    @GET("api/tms/tmsArticle/findCommonProblem")
    Observable<ApiResult<JsonObject>> fetchCommonProblem(@Query("type") String classify);

    @GET("api/travel/content/getURL")
    Observable<ApiResult<JsonObject>> fetchUrl(@Query("key") String key, @Query("params") String param);


    /**
     * 发送短信验证码
     *
     * @param paramsMap  请求参数{@link java.util.Map}
     */
    @GET("api/v2/china/safety/sendSecuritySms")
    Observable<ApiResult<String>> sendSecuritySms(@QueryMap Map<String, Object> paramsMap);


    /**
     * 获取常见问题详情
     */

    @GET("api/tms/tmsArticle/findArticle")
    Observable<ApiResult<JsonObject>> fetchArticle(@Query("type") String type);

    /**
     * 行程分享规则协议请求接口
     */
    @GET("api/travel/route/findLggExplainUrl")
    Observable<ApiResult<String>> fetchLggExplainUrl();

    /**
     * 获取投诉地址
     */
    @GET("api/china/tmsChinaComplaint/getComplaintUrl")
    Observable<ApiResult<JsonObject>> fetchComplaintUrl(@Query("orderId") String orderId);

    /**
     * 违禁元素
     */
    @GET("api/tms/tmsArticle/findEmbargo")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchEmbargo(@QueryMap Map<String, Object> paramsMap);


    /**
     * 获取支付宝常见问题答案接口
     */
    @GET("api/tms/tmsArticle/findAliPayCommonProblem")
    Observable<ApiResult<JsonObject>> fetchAliPayCommonProblem();

    /**
     * 收费标准
     */
    @GET("api/tms/tmsArticle/findChargeStandard")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchChargeStandard(@QueryMap Map<String, Object> paramsMap);

    /**
     * 常见问题
     */
    @GET("api/tms/tmsArticle/findCommonProplem")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchCommonProblems();


    /**
     * 收费说明
     */
    @GET("api/tms/tmsArticle/findCharge")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchCharge(@QueryMap Map<String, Object> paramsMap);

    /**
     * 我的分享活动规则
     */
    @GET("api/tms/tmsArticle/findShareActityRule")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchShareActivityRule(@QueryMap Map<String, Object> paramsMap);

    /**
     * 开具发票
     */
    @GET("api/tms/tmsArticle/findInvoice")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchInvoice(@QueryMap Map<String, Object> paramsMap);

    /**
     * 投诉前置页面
     */
    @GET("api/chargeStandard/getComplaintUrl")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchChargeComplaintUrl(@QueryMap Map<String, Object> paramsMap);

    /**
     * 会员注册
     */
    @GET("api/tms/tmsArticle/findUserReg")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchUserReg(@QueryMap Map<String, Object> paramsMap);


    /**
     * 包车说明url
     */
    @GET("api/tms/tmsArticle/charteredPrice")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchCharteredPrice(@QueryMap Map<String, Object> paramsMap);

    /**
     * 法律声明url
     */
    @GET("api/tms/tmsArticle/findLaw")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchLaw(@QueryMap Map<String, Object> paramsMap);


    /**
     * 服务协议url
     */
    @GET("api/tms/tmsArticle/findUserTerm")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchUserTerm(@QueryMap Map<String, Object> paramsMap);


    /**
     * Cached for 7 days like the other tmsArticle lookups. Query parameters come from the map.
     */
    @GET("api/tms/tmsArticle/findAbout")
    @Headers({"Cache-Control: max-age=604800"})
    Observable<ApiResult<JsonObject>> fetchAbout(@QueryMap Map<String, Object> paramsMap);

}
