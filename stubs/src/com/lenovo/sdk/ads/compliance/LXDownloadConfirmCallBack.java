/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.compliance;

/** Handed to the app when a download needs its confirmation; the stand-in's ads download nothing. */
public interface LXDownloadConfirmCallBack {
}
