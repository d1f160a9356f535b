/*
 * Gives two static entry points that take a render artwork, one with a Context as well; both
 * bodies are empty, so calls do nothing.
 */
package shake;

import android.content.Context;

import com.jd.ad.sdk.bl.dynamicrender.DynamicRenderView;

public final class DynamicRenderHelper {
    public static void prepare(DynamicRenderView.Artwork artwork) {
    }

    public static void prepareWithContext(DynamicRenderView.Artwork artwork, Context context) {
    }
}
