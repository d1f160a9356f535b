/*
 * Builds string keys by joining byte arrays. At construction, initKeys composes four base keys,
 * choosing one segment by the mode that resolveMode reads from ConfigManager. buildKey then picks
 * one base key by version and appends a salted hex digest of openCode from saltedHash. getInstance
 * returns the instance held by Holder, which is created when that class is first initialized.
 */
package com.syvaren.sdk;

import java.math.BigInteger;
import java.security.MessageDigest;

public class SignatureHelper {

    public SignatureHelper() {
        initKeys();
    }

    public static SignatureHelper getInstance() {
        return Holder.getInstance();
    }

    public byte[] primaryKey;
    public byte[] secondaryKey;
    public byte[] tertiaryKey;
    public byte[] fallbackKey;

    public static class Holder {
        public static final SignatureHelper INSTANCE = new SignatureHelper();

        public static SignatureHelper getInstance() {
            return INSTANCE;
        }
    }

    private void initKeys() {
        byte[] key1 = new byte[] {};
        byte[] key2 = new byte[] {};
        byte[] key3 = new byte[] {};
        byte[] key4 = new byte[] {};
        byte[] key5 = new byte[] {};
        byte[] key6;

        // Mode 0 also replaces key1, which feeds primaryKey and secondaryKey.
        switch (resolveMode()) {
            case 1:
                key6 = new byte[] {};
                break;
            case 2:
                key6 = new byte[] {};
                break;
            case 3:
                key6 = new byte[] {};
                break;
            case 4:
                key6 = new byte[] {};
                break;
            case 5:
                key6 = new byte[] {};
                break;
            case 6:
                key6 = new byte[] {};
                break;
            case 7:
                key6 = new byte[] {};
                break;
            case 8:
                key6 = new byte[] {};
                break;
            case 9:
                key6 = new byte[] {};
                break;
            case 0:
            default:
                key1 =  new byte[] {};
                key6 = new byte[] {};
                break;
        }

        // primaryKey is key1, key2, key6, key5; secondaryKey swaps key2 for key3; tertiaryKey is
        // key4, key6, key5; fallbackKey is key5 alone.
        String basic = joinBytes(key1, key2, key6, key5);
        primaryKey = basic.getBytes();
        secondaryKey = joinBytes(key1, key3, key6, key5).getBytes();
        tertiaryKey = joinBytes(new byte[] {}, key4, key6, key5).getBytes();
        fallbackKey = joinBytes(new byte[] {}, new byte[] {}, new byte[] {}, key5).getBytes();
    }

    private int resolveMode() {
        // Defaults to 4 and switches to 0 only when ConfigManager reports the flag enabled; any
        // exception during the lookup keeps 4.
        int mode = 0x4;
        try {
            final ConfigManager configManager = ConfigManager.getInstance();
            if (configManager.isEnabled("")) {
                mode = 0x0;
            } else {
                mode = 0x4;
            }
        } catch (Throwable ignored) {}
        return mode;
    }

    public byte[] saltedHash(String src) {
        try {
            byte[] data = src.getBytes();
            // The salt is appended after the input bytes before digesting.
            byte[] salt = BytesDecoder.decode(new byte[] {});
            byte[] md5 = new byte[data.length + salt.length];
            System.arraycopy(data, 0, md5, 0, data.length);
            System.arraycopy(salt, 0, md5, data.length, salt.length);
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] result = digest.digest(md5);
            // Signum 1 reads the digest as unsigned, so toString(16) gives positive hex without
            // leading zeros. The loop restores them up to 32 digits: a digest starting with byte
            // 0x0A prints as "a..." and is padded to "0a...".
            BigInteger bigInt = new BigInteger(1, result);
            StringBuilder builder = new StringBuilder(bigInt.toString(16));
            while (builder.length() < 32) {
                builder.insert(0, '0');
            }
            md5 = builder.toString().getBytes();
            return md5;
        } catch (Throwable ignored) {}
        // Any failure, including a null src, yields an empty array rather than an exception.
        return new byte[0];
    }

    private String joinBytes(byte[]... parts) {
        if (parts == null) {
            return "";
        }
        // Parts are copied end to end into a fixed 512-byte buffer, so their total length must not
        // exceed 512 and no part may be null.
        byte[] buffer = new byte[512];
        int offset = 0;
        for (byte[] part : parts) {
            int length = part.length;
            System.arraycopy(part, 0, buffer, offset, length);
            offset += length;
        }
        // Unused buffer bytes are zero, and trim removes them along with any leading or trailing
        // whitespace in the joined text. The bytes are decoded with the platform default charset.
        return new String(buffer).trim();
    }

    public String buildKey(int version, String openCode) {
        String key;
        byte[] salt = {};
        // Version -1 uses fallbackKey, 2 uses secondaryKey, and 3 and 8 use tertiaryKey; 1, 4
        // through 7 and any other value use primaryKey. Each appends saltedHash(openCode), so
        // version 3 gives tertiaryKey followed by the padded hex digest, or by nothing if hashing
        // failed.
        switch (version) {
            case -1:
                key = joinBytes(fallbackKey, new byte[] {}, salt, saltedHash(openCode));
                break;
            case 1:
                key = joinBytes(primaryKey, new byte[] {}, salt, saltedHash(openCode));
                break;
            case 2:
                key = joinBytes(secondaryKey, new byte[] {}, salt, saltedHash(openCode));
                break;
            case 3:
                key = joinBytes(tertiaryKey, new byte[] {}, salt, saltedHash(openCode));
                break;
            case 4:
                key = joinBytes(primaryKey, new byte[] {}, salt, saltedHash(openCode));
                break;
            case 5:
            default:
                key = joinBytes(primaryKey, new byte[] {}, salt, saltedHash(openCode));
                break;
            case 6:
                key = joinBytes(primaryKey, new byte[] {}, salt, saltedHash(openCode));
                break;
            case 7:
                key = joinBytes(primaryKey, new byte[] {}, salt, saltedHash(openCode));
                break;
            case 8:
                key = joinBytes(tertiaryKey, new byte[] {}, salt, saltedHash(openCode));
                break;
        }
        return key;
    }
}
