/*
 * Declares two Retrofit endpoints: a relative POST that sends its map as query parameters, and a
 * multipart POST to an absolute URL, which replaces the client's base URL.
 */
package com.megvii.demo.retrofit;

import com.google.gson.JsonObject;
import com.telrobex.retrofit.ApiResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiStores {

    @POST("api/travel/tenStreetController/modianTransefer")
    Observable<ApiResult<String>> modianTransefer(@QueryMap Map<String, String> params);

    @Multipart
    @POST("https://api.megvii.com/faceid/v3/ocridcard")
    Observable<JsonObject> getIDCardInfo(@PartMap Map<String, RequestBody> params);

}
