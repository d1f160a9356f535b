/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/** A notify report's request (event 7). */
public class NotifyRequest extends TrackerRequest {
    public NotifyRequest(String eventName, EventInfo adInfo, String source) {
        super(eventName, adInfo, source);
    }
}
