/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/** Given a download ad's app info as JSON (ret 1 with a msg when there is none). */
public interface ApkInfoListener {
    void downloadApkInfo(String json);
}
