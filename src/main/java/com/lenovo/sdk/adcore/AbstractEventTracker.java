/*
 * Reports one tracking event for an EventInfo. send builds a TrackerRequest from the event name,
 * ad info and source, then posts it through EventSender, but only when the request builds a
 * non-empty URL. A failed post comes back through AbstractEventCallback.onFailure into submit,
 * which resends the request.
 */
package com.lenovo.sdk.adcore;

import android.text.TextUtils;

public abstract class AbstractEventTracker implements TrackableEvent {
    public EventInfo adInfo;
    public boolean sent = false;
    public int sendCount = 0;
    public long timestamp = System.currentTimeMillis();
    public String eventName;
    public String tag = "@trkr";
    public String source;

    public AbstractEventTracker(EventInfo eventInfo, String str) {
        this.adInfo = eventInfo;
        this.source = str;
    }

    public void send() {
        // The sent flag is set before the URL is built. Because of this, send works only once per
        // instance, even when the first call built an empty URL and posted nothing.
        if (!this.sent) {
            this.sent = true;
            SdkLog.info("\u4e8b\u4ef6 \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500>"
                    + this.eventName);
            TrackerRequest trackerRequest = new TrackerRequest(this.eventName, this.adInfo, this.source);
            String url = trackerRequest.buildUrl();
            if (!TextUtils.isEmpty(url)) {
                submit(url, trackerRequest, this.tag);
            }
        }
    }

    public void submit(String str, TrackerRequest trackerRequest, String str2) {
        // Allows two posts in total. The first post from send sees a count of 0, and one retry
        // after a failure sees 1. A second failure finds 2, and the request is dropped.
        if (this.sendCount <= 1) {
            new EventSender().post(str, trackerRequest.buildParams().toString(), str2, new AbstractEventCallback(this, str, trackerRequest, str2));
            this.sendCount++;
        }
    }
}
