/*
 * Static helpers for cipher creation, MD5 hex digests and hex/byte conversion. AesCipher uses the
 * hex pair to carry ciphertext as text.
 */
package com.syvaren.sdk;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    /**
     * If AES setup throws, this falls back to IdentityCipher, so callers always get a DataCipher.
     */
    public static DataCipher createCipher(String secret) {
        try {
            return new AesCipher(secret);
        } catch (GeneralSecurityException ignored) {
            return new IdentityCipher();
        }
    }

    /**
     * Returns 32 lowercase hex chars, two per digest byte. Negative bytes are lifted into 0..255,
     * so -1 becomes 255, "ff", and 10 is padded to "0a". If MD5 is unavailable, the input is
     * returned unchanged.
     */
    public static String md5(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] input = password.getBytes();
            byte[] buff = md.digest(input);
            StringBuilder md5str = new StringBuilder();
            for (byte b : buff) {
                int val = b;
                if (val < 0) {
                    val += 256;
                }
                if (val < 16) {
                    md5str.append("0");
                }
                md5str.append(Integer.toHexString(val));
            }
            return md5str.toString();
        } catch (NoSuchAlgorithmException ignored) {
            return password;
        }
    }

    /**
     * Parses two chars per byte, so "0aff" becomes {10, -1}. An odd length makes the last new
     * String(data, j, 2) throw, and a non-hex char makes parseInt throw NumberFormatException. An
     * empty string yields an empty array.
     */
    public static byte[] hexToBytes(String hexText) {
        char[] data = hexText.toCharArray();
        int len = data.length;

        byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            String temp = new String(data, j, 2);
            out[i] = (byte) Integer.parseInt(temp, 16);
            j += 2;
        }
        return out;
    }

    /**
     * The inverse of hexToBytes: each byte is written as two lowercase digits, so {10, -1} becomes
     * "0aff". An empty array yields "".
     */
    public static String bytesToHex(byte[] buff) {
        int len = buff.length;
        StringBuilder buf = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            int val = buff[i];
            while (val < 0) {
                val += 256;
            }
            if (val < 16) {
                buf.append("0");
            }
            buf.append(Integer.toString(val, 16));
        }
        return buf.toString();
    }

}
