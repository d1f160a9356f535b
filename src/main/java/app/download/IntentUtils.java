/*
 * Reports whether the intent parsed from the given URI string resolves to any activity on the
 * device.
 */
package app.download;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {
    public static boolean canResolveIntentUri(Context context, String uri) {
        try {
            if (context.getPackageManager().resolveActivity(Intent.parseUri(uri, 1), 65536) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
