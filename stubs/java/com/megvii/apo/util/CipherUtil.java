/* Stand-in for Megvii APO's CipherUtil (not served). NOT a working decryption: decrypt returns the
   input unchanged, because the stand-in server never encrypts its answers. */
package com.megvii.apo.util;

public class CipherUtil {

    public static byte[] decrypt(byte[] data, byte[] key) {
        return data;
    }
}
