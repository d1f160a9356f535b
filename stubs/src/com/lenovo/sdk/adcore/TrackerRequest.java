/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import org.json.JSONException;
import org.json.JSONObject;

/** A report's request: to the ad's report URL, with the event, the ad's ids and the source. */
public class TrackerRequest {
    public final String eventName;
    public final EventInfo adInfo;
    public final String source;

    public TrackerRequest(String eventName, EventInfo adInfo, String source) {
        this.eventName = eventName;
        this.adInfo = adInfo;
        this.source = source;
    }

    public String buildUrl() {
        return adInfo.reportUrl;
    }

    public JSONObject buildParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("event", eventName);
            params.put("adId", adInfo.adId);
            params.put("slotId", adInfo.slotId);
            params.put("requestId", adInfo.requestId);
            params.put("instanceId", adInfo.instanceId);
            params.put("source", source);
        } catch (JSONException ignored) {
        }
        return params;
    }
}
