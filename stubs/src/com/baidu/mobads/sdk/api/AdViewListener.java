/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

/** What a banner (AdView) reports. */
public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdClose(JSONObject info);

    void onAdFailed(String msg);

    void onAdSwitch();
}
