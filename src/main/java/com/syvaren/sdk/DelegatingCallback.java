/*
 * Wraps a request callback so that, after the delegate's onFinish, the finished call is removed
 * from the dispatcher's call queue.
 */
package com.syvaren.sdk;

public class DelegatingCallback extends RequestDispatcher.CallbackDelegate {
    public final RequestDispatcher outer;
    public final Call callback;

    public DelegatingCallback(RequestDispatcher outer, AbstractRequestCallback delegate, Call callback) {
        super(delegate);
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        // The delegate finishes first, and only then is the call taken off the queue.
        super.onFinish();
        RequestDispatcher.getCallQueue(this.outer).remove(this.callback);
    }
}
