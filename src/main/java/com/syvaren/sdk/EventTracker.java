/*
 * Runs a main-thread Handler that routes all its messages to this object, which broadcasts each
 * one to every registered Handler.Callback. Callers build an Event from a message number, attach
 * an object, and send it now or after a delay. removeMessages drops the pending ones with that
 * number.
 */
package com.syvaren.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 主线程上的事件通道：setEvent / obtainMessage 发出的事件（编号 + 附带值）交给每个登记的回调，
 * 如激励视频页把展示、奖励、关闭等事件送回激励视频广告
 */
public class EventTracker implements Handler.Callback {
    private static final EventTracker INSTANCE = new EventTracker();

    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Copy-on-write lets a callback add or remove callbacks during a broadcast without disturbing
     * the loop.
     */
    public final List<Handler.Callback> callbacks = new CopyOnWriteArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void addCallback(Handler.Callback callback) {
        // A callback registered twice is still called only once per message.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Handler.Callback callback) {
        callbacks.remove(callback);
    }

    public Event setEvent(int what) {
        return new Event(handler.obtainMessage(what));
    }

    public Event obtainMessage(int what) {
        return setEvent(what);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    @Override
    public boolean handleMessage(Message msg) {
        for (Handler.Callback callback : callbacks) {
            callback.handleMessage(msg);
        }
        // Returning true marks every message handled; each callback's own return value is ignored.
        return true;
    }

    public static class Event {
        public final Message message;

        public Event(Message message) {
            this.message = message;
        }

        public Event setObj(Object obj) {
            message.obj = obj;
            return this;
        }

        public void report() {
            // Queues the message on the main-thread handler. Send each Event only once, because
            // the message is recycled after handling.
            message.sendToTarget();
        }

        public void sendDelayed(long delayMillis) {
            message.getTarget().sendMessageDelayed(message, delayMillis);
        }
    }
}
