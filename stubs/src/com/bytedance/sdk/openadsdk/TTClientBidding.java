/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app calls; nothing is fetched. */
package com.bytedance.sdk.openadsdk;

/** The app tells a loaded ad whether it won or lost the client-side auction. */
public interface TTClientBidding {
    void win(double price);

    void loss(double price, String reason, String winnerAdnId);
}
