/*
 * Receives the result of a PlainEventTracker post. Success calls ReportRecorder.markReported after
 * the base handling. Failure reaches only the base class, so no retry is started from here.
 */
package com.lenovo.sdk.adcore;

public class PlainEventCallback extends HttpCallback<String> {
    public final PlainEventTracker tracker;

    public PlainEventCallback(PlainEventTracker plainEventTracker) {
        this.tracker = plainEventTracker;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        ReportRecorder.markReported();
    }

    @Override
    public void onFailure(Throwable th, int i, String str) {
        super.onFailure(th, i, str);
    }
}
