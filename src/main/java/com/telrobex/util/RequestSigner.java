/*
 * Builds a signed request token. It formats uid, phone, time and a random number into a query
 * string, computes the HMAC-SHA1 of that string with the cookie as the key, then Base64-encodes
 * the signature followed by the string.
 */
package com.telrobex.util;

import android.util.Base64;

import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {
    public static String signParams(String uid, String cookie, long time, long phone) {
        try {
            int random = Math.abs(new Random().nextInt());
            String params = String.format("a=%s&b=%d&c=%d&d=%d", uid, phone, time, random);
            byte[] signature = hmacSha1Of(params, cookie);
            // The 20-byte HMAC-SHA1 digest comes first, then the query bytes, so a reader can
            // split the result at byte 20.
            byte[] all = new byte[signature.length + params.getBytes().length];
            System.arraycopy(signature, 0, all, 0, signature.length);
            System.arraycopy(params.getBytes(), 0, all, signature.length, params.getBytes().length);
            // Base64.DEFAULT inserts line breaks, and this pattern removes them to give a single
            // line. Any exception makes the method return null.
            return toBase64(all).replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static byte[] hmacSha1(byte[] data, String key) throws Exception {
        Mac hmac = Mac.getInstance("HmacSHA1");
        // The key bytes and data bytes use the platform's default charset.
        hmac.init(new SecretKeySpec(key.getBytes(), "HmacSHA1"));
        return hmac.doFinal(data);
    }

    public static byte[] hmacSha1Of(String data, String key) throws Exception {
        return hmacSha1(data.getBytes(), key);
    }
}
