/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: puts into a JSONObject without the checked exception. */
package util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
