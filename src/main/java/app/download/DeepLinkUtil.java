/*
 * Static helpers that parse an intent: URI into an Intent and start it. The open method only
 * forwards to openDeepLink.
 */
package app.download;

import android.content.Context;
import android.content.Intent;

/**
 * Opens an ad's deep link (an intent: URI) in the app it names.
 */
public class DeepLinkUtil {
    public static boolean openDeepLink(Context context, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the
            // application context, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean open(Context context, String url) {
        return openDeepLink(context, url);
    }
}
