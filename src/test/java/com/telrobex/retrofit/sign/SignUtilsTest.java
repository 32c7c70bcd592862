/*
 * Checks SignUtils.sign against an MD5 computed here over the expected text. The query pairs are
 * decoded, sorted by name and then value, and stripped of sign and empty values. They are then
 * joined as name=value&, followed by the key pair, and hashed to 32 lowercase hex digits.
 */
package com.telrobex.retrofit.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class SignUtilsTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x keeps the leading zeros that BigInteger drops.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void documentedExampleSignsPairsFollowedByKey() throws Exception {
        assertEquals(md5("nonce_str=11&key=telrobex"), SignUtils.sign("http://host/page?nonce_str=11"));
    }

    @Test
    public void pairsAreDecodedSortedByNameThenValueWithoutSignOrEmptyValues() throws Exception {
        String url = "http://host/p?b=2&sign=old&a=x%20y&empty=&b=1";
        // Worked case: sign=old and empty= are dropped, a=x%20y decodes to x y, and the two b
        // values sort as 1 before 2.
        assertEquals(md5("a=x y&b=1&b=2&key=telrobex"), SignUtils.sign(url));
    }

    @Test
    public void changingAParameterValueChangesTheSign() {
        // Only orderId differs, so equal signs here would mean its value was not part of the
        // hashed text.
        assertNotEquals(SignUtils.sign("http://host/p?orderId=1&timestamp=1700000000"),
                SignUtils.sign("http://host/p?orderId=2&timestamp=1700000000"));
    }
}
