/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the pages of a download ad's app. */
public class AppDownloader {
    /** Hands the page to the system's viewer; index is the link's place in the dialog, every link opens the same way. */
    public static void download(Context context, String url, int index) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
