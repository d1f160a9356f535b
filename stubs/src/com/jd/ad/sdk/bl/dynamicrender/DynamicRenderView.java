/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.bl.dynamicrender;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a dynamically rendered (template) ad is drawn into; the app only names it, its callback and its artwork. */
public class DynamicRenderView extends FrameLayout {
    public DynamicRenderView(Context context) {
        super(context);
    }

    /** What is told about the rendering of a view. */
    public interface a_2 {
    }

    /** The material one view is drawn from. */
    public static class Artwork {
    }
}
