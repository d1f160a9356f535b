/*
 * Sends the return event (name "0", tag "@ret$0") for an EventInfo. send builds a ReturnRequest
 * and posts it through EventSender when its URL is not empty. Failed posts re-enter submit through
 * ReturnEventCallback.
 */
package com.lenovo.sdk.adcore;

import android.text.TextUtils;

public class ReturnEventTracker implements TrackableEvent {
    public EventInfo adInfo;
    public boolean sent = false;
    public int sendCount = 0;
    public long timestamp = System.currentTimeMillis();
    public String eventName;
    public String tag;
    public String source;

    public ReturnEventTracker(EventInfo eventInfo, String str) {
        this.adInfo = eventInfo;
        this.source = str;
        this.eventName = "0";
        this.tag = "@ret$0";
    }

    public void send() {
        if (!this.sent) {
            // Marks the tracker as used before the URL is checked. An empty URL therefore still
            // uses up the tracker's single send.
            this.sent = true;
            SdkLog.debug("\u4e8b\u4ef6 \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500>"
                    + this.eventName);
            ReturnRequest returnRequest = new ReturnRequest(this.eventName, this.adInfo, this.source);
            String url = returnRequest.buildUrl();
            if (!TextUtils.isEmpty(url)) {
                submit(url, returnRequest, this.tag);
            }
        }
    }

    public void submit(String str, ReturnRequest returnRequest, String str2) {
        // Caps posting at two attempts: the initial post at count 0 and one retry at count 1.
        if (this.sendCount <= 1) {
            new EventSender().post(str, returnRequest.buildParams().toString(), str2, new ReturnEventCallback(this, str, returnRequest, str2));
            this.sendCount++;
        }
    }
}
