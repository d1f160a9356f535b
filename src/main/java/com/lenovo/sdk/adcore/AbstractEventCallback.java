/*
 * Receives the result of an AbstractEventTracker post. Success only runs the base-class handling.
 * Failure passes the same url, request and tag back to the tracker's submit, where the tracker's
 * send counter limits how many retries happen.
 */
package com.lenovo.sdk.adcore;

public class AbstractEventCallback extends HttpCallback<String> {
    public final AbstractEventTracker tracker;
    public final TrackerRequest request;
    public final String tag;
    public final String url;

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
    }

    public AbstractEventCallback(AbstractEventTracker abstractEventTracker, String str, TrackerRequest trackerRequest, String str2) {
        this.tracker = abstractEventTracker;
        this.url = str;
        this.request = trackerRequest;
        this.tag = str2;
    }

    @Override
    public void onFailure(Throwable th, int i, String str) {
        super.onFailure(th, i, str);
        this.tracker.submit(this.url, this.request, this.tag);
    }
}
