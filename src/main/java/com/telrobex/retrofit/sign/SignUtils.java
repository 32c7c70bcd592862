package com.telrobex.retrofit.sign;

import com.telrobex.base.text.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's request signature:
 * <pre>
 * sign = md5("name1=value1&amp;name2=value2&amp;...&amp;key=" + SIGN_KEY)
 * </pre>
 * md5 is {@link Md5Utils#md5} (UTF-8, 32 lowercase hex digits). The pairs are the request's
 * parameters (the URL's query string; for a request with a body also its form fields or the text
 * parts of a multipart body; never file parts), URL-decoded, without the parameter "sign" and
 * without empty values, sorted by name and, for a repeated name, by value (String order).
 * For example "http://host/page?nonce_str=11" signs "nonce_str=11&amp;key=telrobex".
 */
public class SignUtils {

    static final String SIGN_KEY = "telrobex";

    /**
     * Returns the signature of the parameters in the query string of url (only the value; the
     * caller appends it as "sign").
     */
    public static String sign(String url) {
        return sign(parseQuery(url));
    }

    static String sign(List<String[]> params) {
        List<String[]> signed = new ArrayList<>();
        for (String[] param : params) {
            if (!"sign".equals(param[0]) && !param[1].isEmpty()) {
                signed.add(param);
            }
        }
        Collections.sort(signed, (a, b) -> {
            int byName = a[0].compareTo(b[0]);
            return byName != 0 ? byName : a[1].compareTo(b[1]);
        });

        StringBuilder text = new StringBuilder();
        for (String[] param : signed) {
            text.append(param[0]).append('=').append(param[1]).append('&');
        }
        text.append("key=").append(SIGN_KEY);
        return Md5Utils.md5(text.toString());
    }

    /**
     * The name/value pairs after the first "?" of url, decoded, in their order. A pair without
     * "=" has an empty value.
     */
    static List<String[]> parseQuery(String url) {
        List<String[]> params = new ArrayList<>();
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[]{decode(name), decode(value)});
        }
        return params;
    }

    /**
     * Multipart text reaches the signature as it is, not encoded, so text that is not valid
     * percent-encoding is kept unchanged.
     */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
