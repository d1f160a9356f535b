/*
 * Byte methods return the very array they receive. The string methods call getBytes() and new
 * String(byte[]) with no charset, so they use the platform default.
 */
package com.syvaren.sdk;

/**
 * 不加密的 DataCipher：AES 不可用时原样收发（字符串按十六进制）
 */
public class IdentityCipher implements DataCipher {

    @Override
    public String encrypt(String rawData) {
        return CryptoUtils.bytesToHex(rawData.getBytes());
    }

    @Override
    public byte[] encrypt(byte[] rawData) {
        return rawData;
    }

    @Override
    public String decrypt(String cipherText) {
        return new String(CryptoUtils.hexToBytes(cipherText));
    }

    @Override
    public byte[] decrypt(byte[] cipherText) {
        return cipherText;
    }
}
