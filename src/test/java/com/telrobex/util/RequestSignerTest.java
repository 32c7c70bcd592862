/*
 * Checks RequestSigner. hmacSha1Of is tested against a known HMAC-SHA1 test vector. The token from
 * signParams must be single-line Base64 of the 20-byte HMAC of a query string followed by that
 * query, and signParams must return null when signing fails.
 */
package com.telrobex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

    @Test
    public void hmacSha1MatchesRfc2202Vector() throws Exception {
        byte[] mac = RequestSigner.hmacSha1Of("what do ya want for nothing?", "Jefe");
        // %040x pads the 20-byte MAC to 40 hex digits, keeping any leading zeros.
        assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", String.format("%040x", new BigInteger(1, mac)));
    }

    @Test
    public void signParamsIsSingleLineBase64OfHmacFollowedByQuery() throws Exception {
        String token = RequestSigner.signParams("u42", "cookie", 1700000000000L, 13800138000L);

        // The basic decoder rejects line breaks, so this also checks the token is one line.
        byte[] all = Base64.getDecoder().decode(token);
        // The first 20 bytes are the HMAC-SHA1 output, and the rest is the signed query text.
        String query = new String(Arrays.copyOfRange(all, 20, all.length));
        // The parameters run a to d: the user id, then the last long argument, then the first long
        // argument, and for d any run of digits.
        assertTrue(query, query.matches("a=u42&b=13800138000&c=1700000000000&d=\\d+"));
        // Recomputing the HMAC over the decoded query, with the same cookie as key, ties the
        // prefix to exactly that query.
        assertArrayEquals(RequestSigner.hmacSha1Of(query, "cookie"), Arrays.copyOf(all, 20));
    }

    @Test
    public void signParamsReturnsNullWhenSigningFails() {
        // An empty cookie is not a valid HMAC key.
        assertNull(RequestSigner.signParams("u42", "", 1700000000000L, 13800138000L));
    }
}
