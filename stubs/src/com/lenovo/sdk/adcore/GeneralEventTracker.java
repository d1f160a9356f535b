/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/** Reports any other event of the ad. */
public class GeneralEventTracker extends AbstractEventTracker {
    public GeneralEventTracker(EventInfo eventInfo, String source) {
        super(eventInfo, source);
        this.eventName = "event";
    }
}
