package com.telrobex.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.telrobex.R;
import com.telrobex.base.BaseApplication;
import com.telrobex.retrofit.sign.AppSignInterceptor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit (RxJava 1 calls, Gson) over OkHttp, against the backend's base URL. The base URL is
 * the system property server.base.url when it is set, otherwise the string resource
 * server_base_url; it is read when a client is built. A request to any host ending in ".example"
 * (the absolute URLs some API methods declare) is sent to that base URL's scheme, host and port,
 * with its own path and query.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "server.base.url";

    private static RetrofitClient instance;

    private static RetrofitClient faceClient;

    private final Retrofit retrofit;

    /**
     * @param signed whether requests carry the app's signature; the face client's calls are
     *               signed by their caller in the form its service wants
     */
    private RetrofitClient(boolean signed) {
        HttpUrl baseUrl = HttpUrl.get(readBaseUrl());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HostInterceptor(baseUrl));
        if (signed) {
            builder.addInterceptor(new AppSignInterceptor());
        }

        Gson gson = new Gson();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(new ApiResultConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The client of the backend, its requests signed.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient(true);
        }
        return instance;
    }

    public static RetrofitClient getDefault() {
        return getInstance();
    }

    /**
     * The client of the face verification calls, which are not signed by the app.
     */
    public static synchronized RetrofitClient getFaceClient() {
        if (faceClient == null) {
            faceClient = new RetrofitClient(false);
        }
        return faceClient;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static String readBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = BaseApplication.getApp().getString(R.string.server_base_url);
        }
        return baseUrl;
    }

    /**
     * Sends requests for "*.example" hosts to the base URL's scheme, host and port.
     */
    private static final class HostInterceptor implements Interceptor {

        private final HttpUrl baseUrl;

        HostInterceptor(HttpUrl baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (url.host().endsWith(".example")) {
                HttpUrl target = url.newBuilder()
                        .scheme(baseUrl.scheme())
                        .host(baseUrl.host())
                        .port(baseUrl.port())
                        .build();
                request = request.newBuilder().url(target).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Reads an {@link ApiResult} answer with Gson and keeps the whole answer in it (getJsonStr).
     */
    private static final class ApiResultConverterFactory extends Converter.Factory {

        private final Gson gson;

        ApiResultConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            if (getRawType(type) != ApiResult.class) {
                return null;
            }
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return (Converter<ResponseBody, ApiResult<?>>) body -> {
                try {
                    String json = body.string();
                    NetLogger.debug("result:" + json);
                    ApiResult<?> result;
                    try {
                        result = (ApiResult<?>) adapter.fromJson(json);
                    } catch (IOException e) {
                        // Malformed JSON: the answer arrived but can't be read, a data error.
                        throw new JsonSyntaxException(e);
                    }
                    result.setJsonStr(json);
                    return result;
                } finally {
                    body.close();
                }
            };
        }
    }
}
