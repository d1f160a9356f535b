/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.cfg;

/** Whether a download asks the user first. */
public enum DownAPPConfirmPolicy {
    Default,
    NOConfirm
}
