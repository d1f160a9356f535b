/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.app.Activity;

import com.lenovo.sdk.ads.compliance.LXDownloadConfirmCallBack;

/** An event of an ad's life, told by its type code (101 loaded, 102 failed, 104 exposed, 105 clicked, 114 dismissed...). */
public class AdEvent2 {
    int type;
    AdError2 error;
    long remainingMillis;
    Activity activity;
    LXDownloadConfirmCallBack confirmCallback;
    Object source;
    EventInfo eventInfo;

    public int getType() {
        return type;
    }

    public AdError2 getError() {
        return error;
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public Activity getActivity() {
        return activity;
    }

    public LXDownloadConfirmCallBack getConfirmCallback() {
        return confirmCallback;
    }
}
