/*
 * Detects shakes from the accelerometer through one shared instance. start registers the listener,
 * stop unregisters it and resets state, and setConfig only takes effect between the two. Each
 * accepted sample measures how far the acceleration moved since the previous one, scaled by
 * elapsed time. A value at or above the threshold triggers the configured action and notifies the
 * callback and listener, at most once per cooldown.
 */
package com.lenovo.sdk.adcore;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    public SensorManager sensorManager;
    public float lastX;
    public float lastY;
    public float lastZ;

    public long lastTime;

    public static class Holder {
        public static final ShakeDetector INSTANCE = new ShakeDetector();

        public static ShakeDetector getInstance() {
            return INSTANCE;
        }
    }

    public static ShakeDetector getInstance() {
        return Holder.getInstance();
    }

    public boolean idle = true;
    public ShakeListener listener;
    public ShakeAction shakeAction;
    public EventInfo shakeConfig;
    public AdEventListener callback;

    public Context context;

    /**
     * Default trigger level, replaced by the config's shakeThreshold when shakeMode is 1 and
     * restored by stop.
     */
    public int threshold = 2000;

    /**
     * Ignored unless start has run and stop has not yet been called.
     */
    public void setConfig(ShakeAction action, EventInfo config) {
        if (idle || context == null) {
            return;
        }
        this.shakeAction = action;
        this.shakeConfig = config;
        if (config != null) {
            if (config.shakeMode == 1) {
                threshold = config.shakeThreshold;
            }
        }
    }

    /**
     * A second start while running is ignored. If no sensor service is available, the detector
     * returns to idle without registering.
     */
    public void start(Context context, ShakeListener listener, AdEventListener callback) {
        if (!idle) {
            return;
        }
        idle = false;
        this.context = context;
        this.listener = listener;
        this.callback = callback;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            idle = true;
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Resets everything except lastTime, so the next session starts with the default threshold and
     * no cooldown.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        sensorManager = null;
        listener = null;
        shakeAction = null;
        idle = true;
        callback = null;
        context = null;

        lastX = 0;
        lastY = 0;
        lastZ = 0;
        threshold = 2000;
        lastShakeTime = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastTime;
        // Samples closer than 70 ms are skipped
        if (diffTime < 70) {
            return;
        }
        lastTime = currentTime;
        float X = event.values[0];
        float Y = event.values[1];
        float Z = event.values[2];
        float deltaX = X - lastX;
        float deltaY = Y - lastY;
        float deltaZ = Z - lastZ;
        lastX = X;
        lastY = Y;
        lastZ = Z;

        // The change magnitude is divided by the elapsed ms and multiplied by 10000. Deltas of 15,
        // 20 and 0 over 100 ms give 25 / 100 * 10000 = 2500, which passes the default 2000, while
        // 3, 4 and 0 give only 500.
        double speed = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY) + (deltaZ * deltaZ)) / diffTime * 10000;

        long now = System.currentTimeMillis();
        // A shake counts at most once every 3 seconds
        if (speed >= threshold && now - lastShakeTime > 3000) {
            // On a shake the action triggers first. Then the callback gets a type 105 event with
            // the listener as source and its event info, and the listener's onShake runs. The
            // cooldown starts after these calls return.
            if (shakeAction != null) {
                shakeAction.trigger();
            }
            if (listener != null && callback != null) {
                callback.dispatchEvent(new AdEvent.AdEventBuilder(105).setSource(listener).setEventInfo(listener.eventInfo).build());
            }
            if (listener != null && context != null) {
                listener.onShake(context);
            }
            lastShakeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public long lastShakeTime = 0;
}
