package com.syvaren.sdk;

public class DelegatingCallback extends RequestDispatcher.CallbackDelegate {
    public final RequestDispatcher outer;
    public final RequestTask callback;

    public DelegatingCallback(RequestDispatcher outer, AbstractRequestCallback delegate, RequestTask callback) {
        super(delegate);
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        RequestDispatcher.getCallQueue(this.outer).remove(this.callback);
    }
}
