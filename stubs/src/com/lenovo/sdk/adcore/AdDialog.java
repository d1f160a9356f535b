/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.content.Context;

/** The SDK's dialog about a download ad's app; its links and buttons hold it to reach its context. */
public class AdDialog {
    private final Context context;

    public AdDialog(Context context) {
        this.context = context;
    }

    public static Context getContext(AdDialog dialog) {
        return dialog.context;
    }
}
