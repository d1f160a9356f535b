/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.content.Context;

/** An ad the SDK shows itself. */
public interface AdController {
    void show(Context context);

    void click();

    void setListener(AdEventListener listener);

    void onDestroy();
}
