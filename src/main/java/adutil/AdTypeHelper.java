/*
 * One static, stateless check that turns a requested width in dp into slot type 1 or 0 by
 * comparing it with the screen's width in pixels.
 */
package adutil;

import android.content.Context;
import android.util.DisplayMetrics;

/** Sorts a native ad slot by the width it asks for. */
public class AdTypeHelper {

    /**
     * 1 when the slot takes the whole screen width (or asks for full or auto size, a negative
     * width), 0 when it is narrower.
     */
    public static int resolveAdSlotType(Context context, int widthDp) {
        if (widthDp < 0) {
            return 1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width in dp times density gives pixels. At density 3 on a 1080 px screen, 360 dp becomes
        // 1080 px and gives 1, while 300 dp becomes 900 px and gives 0.
        return widthDp * metrics.density >= metrics.widthPixels ? 1 : 0;
    }
}
