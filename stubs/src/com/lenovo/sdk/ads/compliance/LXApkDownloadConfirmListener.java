/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.compliance;

import android.content.Context;

/** Asked before a download ad downloads; the stand-in's ads are not downloads, so never asked. */
public interface LXApkDownloadConfirmListener {
    void onDownloadConfirm(Context context, LXDownloadConfirmCallBack callBack);
}
