/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

/** What a native ad's media view reports; the stand-in's ads have no video, so it is never called. */
public interface INativeVideoListener {
    void onRenderingStart();

    void onPause();

    void onResume();

    void onCompletion();

    void onError();
}
