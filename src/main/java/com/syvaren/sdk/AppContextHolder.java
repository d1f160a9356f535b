/*
 * Process-wide singleton registered as lifecycle callbacks. It counts created minus destroyed
 * activities, remembers the most recently resumed one weakly, and runs its destroy listeners each
 * time the count drops to zero. init must be called with the Application first; until then
 * getContext returns null and nothing is counted.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application context and the activity on top, for every part of the app. The Application
 * hands itself in at start; the destroy listeners run when the app's last activity is destroyed.
 */
public class AppContextHolder implements Application.ActivityLifecycleCallbacks {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private Application application;
    /**
     * Weak, so holding the top activity never keeps a finished activity alive; it starts empty, so
     * getTopActivity is null before the first resume.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private int activityCount;
    /**
     * Copy-on-write, so a listener can be added while the list is being iterated on destroy.
     */
    private final List<DestroyListener> destroyListeners = new CopyOnWriteArrayList<>();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public ContextWrapper getContext() {
        return application;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public void addDestroyListener(DestroyListener listener) {
        // Listeners are never removed and stay for the life of the process.
        destroyListeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a resume changes the top; pausing does not clear it, so a backgrounded app still
        // reports its last resumed activity.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The listeners run every time the count reaches zero, not only once: create A, destroy A,
        // create B, destroy B fires them twice.
        if (--activityCount == 0) {
            for (DestroyListener listener : destroyListeners) listener.onDestroyed();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public interface DestroyListener {
        void onDestroyed();
    }
}
