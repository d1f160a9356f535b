/*
 * Sends the notify event (name "7") for an EventInfo. send builds a NotifyRequest and, when it
 * yields a non-empty URL, posts it through EventSender. A failure comes back through
 * EventTrackerCallback.onFailure into submit for one retry.
 */
package com.lenovo.sdk.adcore;

import android.text.TextUtils;

public class EventTracker implements TrackableEvent {
    public EventInfo adInfo;
    public boolean sent = false;
    public int sendCount = 0;
    public long timestamp = System.currentTimeMillis();
    public String eventName;
    public String tag;
    public String source;

    public EventTracker(EventInfo eventInfo, String str) {
        this.adInfo = eventInfo;
        this.source = str;
        this.eventName = "7";
        this.tag = "@nft$7";
    }

    public void send() {
        if (!this.sent) {
            // The flag is set before the notifyMode check. A tracker whose ad has notifyMode 0 is
            // therefore spent without sending anything, and a later send does nothing even if
            // notifyMode has changed.
            this.sent = true;
            if (this.adInfo.notifyMode != 0) {
                SdkLog.debug("\u4e8b\u4ef6 \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500>"
                        + this.eventName);
                NotifyRequest notifyRequest = new NotifyRequest(this.eventName, this.adInfo, this.source);
                String url = notifyRequest.buildUrl();
                if (!TextUtils.isEmpty(url)) {
                    submit(url, notifyRequest, this.tag);
                }
            }
        }
    }

    public void submit(String str, NotifyRequest notifyRequest, String str2) {
        // Allows two posts in total. The first post sees a count of 0 and the single retry sees 1.
        // A further failure finds 2 and stops.
        if (this.sendCount <= 1) {
            new EventSender().post(str, notifyRequest.buildParams().toString(), str2, new EventTrackerCallback(this, str, notifyRequest, str2));
            this.sendCount++;
        }
    }
}
