/*
 * Signs or encrypts strings with a key supplied by the caller. Both methods return an empty string
 * on any failure instead of throwing.
 */
package com.syvaren.sdk;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 竞价价格与通知地址的签名：以 token 派生的键做 HMAC-SHA256，十六进制输出
 */
public class SignUtils {

    public static String sign(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Both key and text are encoded as UTF-8, and the HMAC digest is returned as hex
            // through CryptoUtils.bytesToHex.
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
            return CryptoUtils.bytesToHex(mac.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            // Callers must treat an empty result as a failure to sign.
            return "";
        }
    }

    /**
     * 价格按键加密（AES，见 CryptoUtils.createCipher）
     */
    public static String encrypt(String text, String key) {
        try {
            return CryptoUtils.createCipher(key).encrypt(text);
        } catch (Exception e) {
            return "";
        }
    }
}
