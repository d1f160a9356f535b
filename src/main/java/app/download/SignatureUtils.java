/*
 * Computes lowercase SHA-1 hex strings, including one for the first signing certificate of the
 * app's own package. Failures yield an empty string, or in sha1Hex whatever hex was built before
 * the error.
 */
package app.download;

import android.content.Context;

import java.security.MessageDigest;

public class SignatureUtils {
    public static String sha1Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            instance.reset();
            instance.update(bytes);
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 255 gives the unsigned byte value. One-digit results are padded, so
                // for example 0x0a is written as "0a".
                if (Integer.toHexString(digest[i] & 255).length() == 1) {
                    sb.append("0");
                    sb.append(Integer.toHexString(digest[i] & 255));
                } else {
                    sb.append(Integer.toHexString(digest[i] & 255));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String getAppSignatureSha1(Context context) {
        try {
            // Only the first entry of the signatures array is hashed. A missing package or an
            // empty signatures array lands in the catch and returns "".
            return sha1Hex(context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray());
        } catch (Exception e) {
            return "";
        }
    }
}
