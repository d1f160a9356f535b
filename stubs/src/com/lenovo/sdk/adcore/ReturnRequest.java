/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/** A return report's request (event 0). */
public class ReturnRequest extends TrackerRequest {
    public ReturnRequest(String eventName, EventInfo adInfo, String source) {
        super(eventName, adInfo, source);
    }
}
