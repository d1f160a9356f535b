/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

/** The app (com.syvaren.sdk AdEventCallback2) implements this; nothing in the app loads this kind of ad, so the stand-in never calls it. */
public interface AdViewListener {
}
