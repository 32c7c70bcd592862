/*
 * Adds extra parameters, computed by a subclass in parseParams, to GET and POST requests before
 * they are sent. intercept picks one path by method and body type. Each path passes parseParams a
 * URL string; for form and multipart bodies, buildUrlWithQuery first appends the body's own
 * name=value pairs to it. Every non-empty returned value then goes into the URL query (GET, JSON)
 * or into the body (form, multipart), and the result is logged. Other methods pass through
 * unchanged.
 */
package com.telrobex.retrofit.sign;

import android.text.TextUtils;

import com.telrobex.retrofit.NetLogger;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Interceptor that adds the parameters obtained from {@link #parseParams(String)} to GET and POST requests.
 */
public abstract class SignInterceptor implements Interceptor {

    /**
     * Content types are matched with contains, so "application/json; charset=utf-8" still takes
     * the JSON path. Multipart is tested first, and a POST with no body or no content type falls
     * to the form path.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();

        switch (method) {
            case "GET":
                request = handleGetRequest(request);
                break;
            case "POST":
                RequestBody requestBody = request.body();
                MediaType mediaType = requestBody != null ? requestBody.contentType() : null;

                if (requestBody != null && mediaType != null && mediaType.toString().contains("multipart/form-data")) {
                    request = encodeMultipartBody(request);
                } else if (requestBody != null && mediaType != null && mediaType.toString().contains("application/json")) {
                    request = handleJsonRequest(request);
                } else {
                    request = encodeFormBody(request);
                }
                break;
        }

        return chain.proceed(request);
    }

    /**
     * GET request processing: adds the obtained parameters to the query string of the URL
     */
    public Request handleGetRequest(Request request) {
        // parseParams sees the full URL, including any existing query. addQueryParameter encodes
        // each value and adds another occurrence rather than replacing a key already present. Null
        // or empty values are dropped.
        Map<String, String> requestParams = parseParams(request.url().toString());

        HttpUrl.Builder urlBuilder = request.url().newBuilder();

        for (String key : requestParams.keySet()) {
            String value = requestParams.get(key);
            if (!TextUtils.isEmpty(value)) {
                urlBuilder.addQueryParameter(key, value);
            }
        }

        HttpUrl url = urlBuilder.build();

        Request.Builder newBuilder = request.newBuilder();
        newBuilder.url(url);

        Request newRequest = newBuilder.build();
        String msg = "url:" + newRequest.url();
        NetLogger.log(msg);
        return newRequest;
    }

    /**
     * JSON request processing
     * 1. Obtains the parameters from the URL
     * 2. Adds them to the query string of the URL, the body stays unchanged
     */
    private Request handleJsonRequest(Request request) {

        // Unlike the form path, parseParams gets only the URL here, so the JSON body does not
        // affect the computed values and is carried over unchanged.
        Map<String, String> requestParams = parseParams(request.url().toString());

        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (String key : requestParams.keySet()) {
            String value = requestParams.get(key);
            if (!TextUtils.isEmpty(value)) {
                urlBuilder.addQueryParameter(key, value);
            }
        }


        HttpUrl url = urlBuilder.build();
        Request.Builder newBuilder = request.newBuilder();

        newBuilder.url(url);

        Request newRequest = newBuilder.build();
        // The body is buffered only for this log line and is appended after ? or & as if it were a
        // query string.
        String msg = "url:" + buildUrlWithQuery(newRequest, readBody(newRequest.body()));
        NetLogger.log(msg);
        return newRequest;
    }


    /**
     * Form request processing
     * 1. Reads the parameters in the body and appends them to the URL
     * 2. Obtains the parameters for that URL
     * 3. Appends the obtained parameters to the body
     */
    private Request encodeFormBody(Request request) {
        String raw = readBody(request.body());

        Map<String, String> params = parseParams(buildUrlWithQuery(request, raw));

        StringBuilder newParams = new StringBuilder(raw);
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(value)) {
                newParams.append(newParams.length() > 0 ? "&" : "");
                // Returned values are appended without URL encoding, and no leading & appears when
                // the original body was empty.
                newParams.append(key).append("=").append(value);
            }
        }


        // New body from the old and new parameters
        String newBody = newParams.toString();

        // The content type is replaced with form-urlencoded UTF-8, whatever the original body
        // declared.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), newBody);
        Request.Builder newBuilder = request.newBuilder();
        newBuilder.post(body);
        Request newRequest = newBuilder.build();
        String msg = "url:" + buildUrlWithQuery(newRequest, newBody);
        NetLogger.log(msg);
        return newRequest;
    }

    /**
     * multipart/form-data request handling
     */
    private Request encodeMultipartBody(Request request) {
        RequestBody requestBody = request.body();
        // A body labelled multipart that is not a MultipartBody instance is returned unchanged.
        if (requestBody != null && requestBody instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) requestBody;
            List<MultipartBody.Part> parts = multipartBody.parts();
            // The new builder gets its own boundary and its type is forced to FORM. The original
            // parts are copied in order, and the added text parts follow them.
            MultipartBody.Builder newMultipartBody = new MultipartBody.Builder();
            newMultipartBody.setType(MultipartBody.FORM);


            // Populate part into the new RequestBody
            for (MultipartBody.Part part : parts) {
                newMultipartBody.addPart(part);
            }

            // Only text parts feed parseParams and the log string; file parts are copied into the
            // body but contribute nothing to the computed values.
            String raw = buildMultipartParams(parts);
            Map<String, String> params = parseParams(buildUrlWithQuery(request, raw));

            StringBuilder newParams = new StringBuilder(raw);
            //Add new text parts to the new RequestBody
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (!TextUtils.isEmpty(value)) {
                    newMultipartBody.addFormDataPart(key, value);
                    newParams.append(newParams.length() > 0 ? "&" : "")
                            .append(key).append("=").append(value);
                }
            }

            // Construct the new request
            multipartBody = newMultipartBody.build();
            String newMultipartBodyStr = newParams.toString();
            Request.Builder builder = request.newBuilder();
            builder.post(multipartBody);
            request = builder.build();

            String msg = "url:" + buildUrlWithQuery(request, newMultipartBodyStr);
            NetLogger.log(msg);
        }
        return request;
    }

    /**
     * Appends the query to the URL of the request
     */
    private String buildUrlWithQuery(Request request, String query) {
        String originalUrl = request.url().toString();
        return originalUrl + (originalUrl.contains("?") ? "&" : "?") + query;
    }

    /**
     * Read the contents of the body as strings
     */
    private String readBody(RequestBody body) {
        // A null body and a write failure both yield "", so callers treat them as an empty body.
        // The bytes are decoded as UTF-8 regardless of the declared charset.
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }


    /**
     * Joins the text parts of the multipart request as name=value pairs; file parts are skipped
     */
    private String buildMultipartParams(List<MultipartBody.Part> parts) {
        StringBuilder raw = new StringBuilder();
        for (MultipartBody.Part part : parts) {

            Headers headers = part.headers();
            if (headers != null) {
                String disposition = headers.get("Content-Disposition");

                // Parts whose disposition mentions filename are treated as files and skipped, as
                // are parts without that header.
                if (!TextUtils.isEmpty(disposition) && !disposition.contains("filename")) {
                    // The name is the text between the first pair of quotes: form-data;
                    // name="title" splits into [form-data; name=, title], giving title. A
                    // disposition without quotes yields an empty name.
                    int sLength = disposition.split("\"").length;
                    String name = sLength >= 2 ? disposition.split("\"")[1] : "";
                    String value = readBody(part.body());
                    raw.append(raw.length() == 0 ? "" : "&").append(name).append("=").append(value);
                }

            }
        }
        return raw.toString();
    }


    /**
     * Obtain parameters
     */
    public abstract Map<String, String> parseParams(String paramsStr);


}
