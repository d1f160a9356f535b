/*
 * Produces hex MD5 digests of a string or a file's contents, and a SHA-free 16-digit variant. Each
 * method returns an empty string instead of throwing when hashing or reading fails. The string
 * methods hash the bytes from the platform default charset.
 */
package app.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * Returns the middle 16 of the 32 hex digits, upper-cased. Any exception, including a null
     * argument, yields "".
     */
    public static String md5Hex16Upper(String str) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                int value = digest[i];
                // Turns the signed byte into 0..255. For example, a byte of -1 becomes 255 and
                // prints as "ff".
                if (value < 0) {
                    value += 256;
                }
                // Pads one-digit values so every byte takes exactly two characters. For example,
                // 10 is written as "0a", which keeps the string at 32 digits.
                if (value < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(value));
            }
            // Characters 8 to 23 of the 32-digit string are the hex of digest bytes 4 to 11.
            return stringBuffer.toString().substring(8, 24).toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same per-byte encoding as md5Hex16Upper, but it returns all 32 digits in lower case.
     */
    public static String md5Hex(String str) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                int value = digest[i];
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(value));
            }
            return stringBuffer.toString().toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "" when the path is not an existing regular file, or when opening or reading it
     * throws an Exception.
     */
    public static String fileMd5(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            FileInputStream fileInputStream = null;
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                fileInputStream = new FileInputStream(file);
                // The file is streamed through the digest in 1024-byte chunks, so it is never held
                // in memory whole. Only the bytes each read returned are fed in.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 1024);
                    if (read != -1) {
                        instance.update(buffer, 0, read);
                    } else {
                        // BigInteger drops leading zeros, so the hash is padded to 32
                        // digits, like md5Hex.
                        String hash = String.format("%032x", new BigInteger(1, instance.digest()));
                        try {
                            fileInputStream.close();
                        } catch (IOException ignored) {
                        }
                        return hash;
                    }
                }
            } catch (Exception e) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                return "";
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                throw th;
            }
        } else {
            return "";
        }
    }
}
