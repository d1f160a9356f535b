/*
 * Receives the result of an EventTracker notify post. Success only runs the base handling. Failure
 * resubmits the same url, NotifyRequest and tag through the tracker, and the tracker's counter
 * decides whether a retry is still allowed.
 */
package com.lenovo.sdk.adcore;

public class EventTrackerCallback extends HttpCallback<String> {
    public final EventTracker tracker;
    public final NotifyRequest request;
    public final String tag;
    public final String url;

    public EventTrackerCallback(EventTracker eventTracker, String str, NotifyRequest notifyRequest, String str2) {
        this.tracker = eventTracker;
        this.url = str;
        this.request = notifyRequest;
        this.tag = str2;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
    }

    @Override
    public void onFailure(Throwable th, int i, String str) {
        super.onFailure(th, i, str);
        this.tracker.submit(this.url, this.request, this.tag);
    }
}
