/*
 * Receives the result of a ReturnEventTracker post. Success only runs the base handling. Failure
 * gives the same url, ReturnRequest and tag back to the tracker's submit, which permits at most
 * one retry.
 */
package com.lenovo.sdk.adcore;

public class ReturnEventCallback extends HttpCallback<String> {
    public final ReturnEventTracker tracker;
    public final ReturnRequest request;
    public final String tag;
    public final String url;

    public ReturnEventCallback(ReturnEventTracker returnEventTracker, String str, ReturnRequest returnRequest, String str2) {
        this.tracker = returnEventTracker;
        this.url = str;
        this.request = returnRequest;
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
