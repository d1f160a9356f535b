/*
 * Three independent one-value callbacks; the interface fixes no order between them, so each is
 * handled on its own.
 */
package com.lenovo.sdk.adcore;

import android.graphics.Bitmap;

/** Told what a landing page's WebView reports: load progress, page title and page icon. */
public interface WebCallback {
    void onProgress(int progress);

    void onTitle(String title);

    void onIcon(Bitmap icon);
}
