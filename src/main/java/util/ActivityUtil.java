/*
 * Unwraps contexts one base at a time until it reaches an Activity. A context that is not a
 * wrapper, or a null base, ends the search with null.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The activity a context stands for: the context itself or the one it wraps; null when there is none
 * (e.g. the application context).
 */
public class ActivityUtil {
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
