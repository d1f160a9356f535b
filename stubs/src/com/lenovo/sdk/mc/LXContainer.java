/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.mc), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.mc;

import android.content.Context;
import android.widget.FrameLayout;

/** The SDK's container for an ad's views: a plain frame. */
public class LXContainer extends FrameLayout {
    public LXContainer(Context context) {
        super(context);
    }
}
