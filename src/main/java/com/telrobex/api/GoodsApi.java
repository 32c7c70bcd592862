package com.telrobex.api;

import com.telrobex.retrofit.ApiResult;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 商城网络请求接口
 */
public interface GoodsApi {

    // 确认收货
    @GET("https://backend.example/api/travel/shopGoods/confirmReceivingGoods")
    Observable<ApiResult<Object>> confirmGoodsReceipt(@QueryMap Map<String, Object> params);
}
