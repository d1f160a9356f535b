package com.syvaren.sdk;

/**
 * A TaskListener whose callbacks all do nothing, for calls that require a listener.
 */
public class NoOpCallback implements TaskListener {
    @Override
    public void onComplete() {}

    @Override
    public void onError(Exception e) {}

    @Override
    public void onSuccess(String message) {}

    @Override
    public void onCancel() {}

    @Override
    public void onStart() {}
}
