/*
 * Runs an HTTP request through a RequestExecutor and keeps that executor so cancelTask can cancel
 * it.
 */
package com.syvaren.sdk;

import java.io.IOException;

public class RequestTask extends TaskBase<HttpRequest> {

    public RequestExecutor uploader;

    public RequestTask(HttpRequest request) {
        super(request);
    }

    @Override
    public Response2 executeRequest(HttpRequest request) throws IOException {
        uploader = new RequestExecutor(request);
        return uploader.executeCall();
    }

    @Override
    public void cancelTask() {
        // Before executeRequest runs, uploader is null and cancelling does nothing.
        if (null != uploader && !uploader.isCanceled()) {
            uploader.cancel();
        }
    }
}
