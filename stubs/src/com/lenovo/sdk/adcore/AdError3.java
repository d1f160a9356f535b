/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import com.lenovo.sdk.ads.LXError;

/** An SDK error as the public listeners get it. */
public class AdError3 extends LXError {
    public AdError3(AdError error) {
        super(error.code, error.msg);
    }
}
