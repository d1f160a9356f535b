/*
 * One-shot timeout posted to the main thread's Handler; cancel removes the pending run and forgets
 * the listener.
 */
package com.syvaren.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程上的一次性超时计时
 */
public class TimeoutTimer implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TimeoutListener listener;

    public void start(long timeoutMillis, TimeoutListener listener) {
        this.listener = listener;
        handler.postDelayed(this, timeoutMillis);
    }

    public void cancel() {
        handler.removeCallbacks(this);
        listener = null;
    }

    @Override
    public void run() {
        // The listener is cleared before it is called, so each start fires at most once and a
        // cancel made inside onTimeout finds nothing left to clear.
        TimeoutListener l = listener;
        listener = null;
        if (l != null) {
            l.onTimeout();
        }
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
