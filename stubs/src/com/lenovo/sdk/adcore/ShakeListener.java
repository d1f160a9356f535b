/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.content.Context;

/** The ad view that is told of a shake, with the ad it shows. */
public abstract class ShakeListener {
    public EventInfo eventInfo;

    public abstract void onShake(Context context);
}
