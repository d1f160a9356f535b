/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner's view, as AdViewListener.onAdReady names it; nothing in the app loads banners. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
