package com.telrobex.retrofit;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Parts of a multipart upload: numbers and files, in the order added.
 * The map goes to a Retrofit {@code @PartMap}; a file's key carries its file name, so its part is
 * sent as {@code form-data; name="KEY"; filename="NAME"}.
 */
public class RequestParams {

    private final Map<String, RequestBody> params = new LinkedHashMap<>();

    public void put(String key, int value) {
        params.put(key, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value)));
    }

    public void put(String key, File file) {
        params.put(key + "\"; filename=\"" + file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    public Map<String, RequestBody> build() {
        return params;
    }
}
