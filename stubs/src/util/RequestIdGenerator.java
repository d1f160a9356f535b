/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: a fresh id for each request. */
package util;

import java.util.UUID;

public class RequestIdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
