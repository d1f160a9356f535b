package com.syvaren.sdk;

public class ResultDispatchTask extends RequestDispatcher.CallbackDelegate {
    public final RequestDispatcher parent;
    public final Call2 callback;

    public ResultDispatchTask(RequestDispatcher parent, AbstractRequestCallback client, Call2 callback) {
        super(client);
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        // The base handling runs before the call is removed from the dispatcher queue.
        super.onFinish();
        RequestDispatcher.getCallQueue(parent).remove(callback);
    }
}
