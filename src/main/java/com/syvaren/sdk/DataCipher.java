/*
 * Encrypts and decrypts data in both String and byte array forms. Failures surface as
 * GeneralSecurityException.
 */
package com.syvaren.sdk;

import java.security.GeneralSecurityException;

public interface DataCipher {
    String encrypt(String rawData) throws GeneralSecurityException;

    byte[] encrypt(byte[] rawData) throws GeneralSecurityException;

    String decrypt(String cipherText) throws GeneralSecurityException;

    byte[] decrypt(byte[] cipherText) throws GeneralSecurityException;
}
