/*
 * Encrypts and decrypts strings and byte arrays with AES, using a key built from a password.
 * String forms travel as lowercase hex through CryptoUtils. Both ciphers are created once in the
 * constructor and reused by every later call.
 */
package com.syvaren.sdk;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher implements DataCipher {

    public final Cipher encryptCipher;
    public final Cipher decryptCipher;

    @SuppressLint("GetInstance")
    public AesCipher(String password) throws GeneralSecurityException {
        // The password's bytes in the platform default charset become the key, so both ends of a
        // round trip need the same password and the same charset.
        Key key = padKey(password.getBytes());
        encryptCipher = Cipher.getInstance("AES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        decryptCipher = Cipher.getInstance("AES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * Copies at most 16 bytes into a zero-filled array, so the key is always 128 bits. A 3-byte
     * password leaves 13 trailing zero bytes, and a 20-byte password loses its last 4 bytes.
     */
    private Key padKey(byte[] K1) {
        byte[] rawKey = new byte[16];
        for (int i = 0; i < rawKey.length && i < K1.length; i++) {
            rawKey[i] = K1[i];
        }
        return new SecretKeySpec(rawKey, "AES");
    }

    @Override
    public String encrypt(String text) throws GeneralSecurityException {
        return CryptoUtils.bytesToHex(encrypt(text.getBytes()));
    }

    @Override
    public String decrypt(String hexText) throws GeneralSecurityException {
        // The decrypted bytes become a String in the default charset, which mirrors how
        // encrypt(String) turned the text into bytes.
        return new String(decrypt(CryptoUtils.hexToBytes(hexText)));
    }

    @Override
    public byte[] encrypt(byte[] data) throws GeneralSecurityException {
        return encryptCipher.doFinal(data);
    }

    @Override
    public byte[] decrypt(byte[] data) throws GeneralSecurityException {
        return decryptCipher.doFinal(data);
    }

}
