/*
 * Sends a POST request through HttpURLConnection and returns the response body as a string,
 * decrypted with CipherUtil when a key is given. post stores the method and URL in fields, and
 * createHttpConnection then reads them to build and configure the connection. readAll drains the
 * response into bytes through the shared buffer. Because url, method, connection and buffer are
 * instance fields, calls on one instance share this state. isSuccess separately checks a JSON
 * reply for the code "200".
 */
package com.megvii.apo.net;

import android.content.Context;
import android.text.TextUtils;

import com.megvii.apo.util.ApoLogger;
import com.megvii.apo.util.CipherUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class HttpClient {
    private Context context;

    /**
     * 8192-byte read buffer reused by every readAll call on this instance, so overlapping reads
     * would overwrite each other's chunks.
     */
    byte[] buffer = new byte[1024 * 8];

    private String url;
    private String method;
    private HttpURLConnection connection;
    private int connectTimeout = 120000; // 默认超时2分钟
    private int readTimeout = 120000; // 默认读超时2分钟

    public HttpClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Appends each chunk until read returns -1, so an empty stream yields an empty array rather
     * than null; the caller owns and closes the stream.
     */
    private byte[] readAll(java.io.InputStream is) throws IOException {
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        while (true) {
            int len = is.read(buffer);
            if (len == -1)
                break;
            bo.write(buffer, 0, len);
        }
        byte[] result = bo.toByteArray();
        bo.close();
        return result;
    }

    /**
     * True only when the JSON has a "code" whose string form equals "200"; malformed or null
     * input, or a missing code, is logged and gives false.
     */
    public static boolean isSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String resultCode = object.getString("code");
            if (resultCode.equals("200")) {
                return true;
            }
        } catch (Throwable t) {
            ApoLogger.error(t);
        }
        return false;
    }

    /**
     * Returns null when no connection can be built, for example when url is empty. With a null
     * body nothing is written and the response is read directly. Bytes are turned into a String
     * with the platform default charset, after decryption when key is non-empty.
     */
    public final String post(String url, String body, Map<String, String> headers, String key)
        throws IOException {
        InputStream is = null;
        try {
            method = "POST";
            this.url = url;

            this.connection = createHttpConnection(headers);
            if (this.connection == null) {
                is = null;
            } else {
                if (body == null) {
                    is = this.connection.getInputStream();
                } else {
                    BufferedOutputStream os = new BufferedOutputStream(this.connection
                        .getOutputStream());
                    os.write(body.getBytes());
                    os.flush();
                    os.close();
                    // getResponseCode makes the request complete; for a 4xx or 5xx status, the
                    // getInputStream that follows throws an IOException, which reaches the caller.
                    ApoLogger.debug("net code : " + this.connection.getResponseCode());
                    is = this.connection.getInputStream();
                }
            }
            if (is == null) {
                return null;
            }
            byte[] buffer = null;
            if (is != null) {
                buffer = readAll(is);
                if (buffer != null) {
                    if (!TextUtils.isEmpty(key)) {
                        byte[] ret = CipherUtil.decrypt(buffer, key.getBytes());
                        return new String(ret);
                    }
                    return new String(buffer);
                }
            }
            return null;

        } finally {
            // Errors during cleanup are only logged, so they neither replace the returned value
            // nor mask an exception already thrown from the try block.
            try {
                if (is != null) {
                    is.close();
                }
                if (this.connection != null) {
                    this.connection.disconnect();
                    this.connection = null;
                }
            } catch (Throwable t) {
                ApoLogger.error(t);
            }
        }
    }

    /**
     * Returns null unless both the method and url fields are set, which post does first. Any
     * method other than GET or POST is forced to POST.
     */
    private HttpURLConnection createHttpConnection(Map<String, String> headers) throws IOException {
        HttpURLConnection ret = null;
        if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(url)) {
            if (!("GET".equals(method) || "POST".equals(method))) {
                method = "POST";
            }
            ret = (HttpURLConnection)new URL(url).openConnection();

            // The cast holds only for https URLs; these get the default socket factory and
            // hostname verifier.
            if (url.startsWith("https")) {
                HttpsURLConnection https = (HttpsURLConnection)ret;
                https.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
                https.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            }
            ret.setRequestMethod(method);
            ret.setDoInput(true);
            if ("POST".equals(method)) {
                ret.setDoOutput(true);
            }
            ret.setInstanceFollowRedirects(true);
            ret.setConnectTimeout(connectTimeout);
            ret.setReadTimeout(readTimeout);
            ret.setRequestProperty("Pragma", "no-cache");
            ret.setRequestProperty("Accept", "*/*");
            ret.setRequestProperty("Content-Type", "application/json");
            // Caller headers are applied after the defaults, so an entry such as Content-Type
            // replaces the application/json value.
            if (headers != null && !headers.isEmpty()) {
                for (String name : headers.keySet()) {
                    ret.setRequestProperty(name, headers.get(name));
                }
            }
        }
        return ret;
    }
}
