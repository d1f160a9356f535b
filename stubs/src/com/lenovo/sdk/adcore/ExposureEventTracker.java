/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/** Reports the ad's exposure. */
public class ExposureEventTracker extends AbstractEventTracker {
    public ExposureEventTracker(EventInfo eventInfo, String source) {
        super(eventInfo, source);
        this.eventName = "exposure";
    }
}
