/*
 * Turns accelerometer and rotation-vector readings into a shake decision and calls onShake when it
 * holds. onSensorChanged adds a timestamp to list A each time the acceleration magnitude exceeds
 * accelerationThreshold. It adds one to list B each time orientation has turned at least
 * rotationThreshold degrees since the last qualifying frame. With a positive timeWindow, the first
 * recorded event arms a main-looper timer that runs checkShake after the window; with timeWindow
 * 0, each recorded event checks at once. checkShake needs the list for every positive threshold to
 * pass and evaluates at most once per 2 s, while start and stop register and unregister the
 * listener.
 */
package shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import logging.AdLogger;

/**
 * Detects shaking events.
 */
public abstract class ShakeDetector implements SensorEventListener, Handler.Callback {

    public SensorManager sensorManager;//摇一摇传感器
    public float accelerationThreshold = 0F;//最小加速度，单位m/S2
    public float rotationThreshold = 0;//最小旋转角度，单位度
    /**
     * A value of 0 selects immediate mode: recordEventA/B call checkShake themselves,
     * isTimestampsValid only checks the newest stamp's age, and checkShake empties both lists
     * after each evaluation.
     */
    public float timeWindow = 0;//时间窗口，单位秒
    /**
     * Non-null only while a check timer is pending; the record methods create it on demand and
     * clearHandler nulls it, so through these methods only one delayed check is queued at a time.
     */
    public Handler handler;//定时器

    public List<Long> timestampsA = new ArrayList<>();//每次加速度达标的触发时间戳列表
    public List<Long> timestampsB = new ArrayList<>();//每次旋转达标的触发时间戳列表
    /**
     * Both start at 0, so with a positive timeWindow the first event of each kind sees a gap over
     * 1500 ms and resets both lists.
     */
    public long lastTimeA = 0L, lastTimeB;//上次记录时间A B
    public long lastCheckTime = 0L;//上次验证时间戳
    public float[] lastQuaternion = new float[4];
    public final float[] currentRotationVector = new float[4];
    public boolean hasLastQuaternion = false; // 标记是否已经初始化上一帧数据

    /**
     * Leaves all three thresholds at 0, under which onSensorChanged records nothing and checkShake
     * never reports a shake.
     */
    public ShakeDetector(Context context) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public ShakeDetector(Context context, float accelerationThreshold, float rotationThreshold, float timeWindow) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            this.accelerationThreshold = accelerationThreshold;
            this.rotationThreshold = rotationThreshold;
            this.timeWindow = timeWindow;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    // flag 参数不参与任何逻辑
    public ShakeDetector(Context context, float accelerationThreshold, float rotationThreshold, float timeWindow, boolean flag) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            this.accelerationThreshold = accelerationThreshold;
            this.rotationThreshold = rotationThreshold;
            this.timeWindow = timeWindow;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public final void checkShake() {
        try {
            // 2000毫秒内只会验证一次
            long nowTime = System.currentTimeMillis();
            // Within 2000 ms of the previous evaluation the pending timer is cancelled and the
            // lists are kept as they are; a later recorded event arms the timer again.
            if ((nowTime - lastCheckTime) <= 2000.0) {
                clearHandler();
                return;
            }
            lastCheckTime = nowTime;
            boolean ret = false;
            boolean validX = isTimestampsValid(timestampsA);
            boolean validY = isTimestampsValid(timestampsB);
            // When both thresholds are positive both lists must pass; otherwise only the list for
            // the positive threshold counts, and with both at 0 ret stays false. Example:
            // rotationThreshold 30 with accelerationThreshold 0 needs only timestampsB to be
            // valid.
            if (rotationThreshold > 0f && accelerationThreshold > 0f) {
                if (validX && validY) {
                    ret = true;
                }
            } else {
                if (rotationThreshold > 0f) {
                    if (validY) {
                        ret = true;
                    }
                } else if (accelerationThreshold > 0f) {
                    if (validX) {
                        ret = true;
                    }
                }
            }
            if (ret) {
                onShake();
                clearHandler();
            } else {
                clearHandler();
            }
            // The next evaluation in immediate mode then sees only events recorded after this one.
            if (timeWindow == 0f) {
                timestampsA = new ArrayList<Long>();
                timestampsB = new ArrayList<Long>();
            }
        } catch (Exception e) {
            clearHandler();
            e.printStackTrace();
        }
    }

    public final boolean isTimestampsValid(final List<Long> timestamps) {
        // A null or empty list is never valid, and with timeWindow 0 any single stamp under 1.5 s
        // old is enough.
        // Otherwise at least 2 strictly increasing-span stamps are needed. A decreasing pair
        // fails.
        if (timestamps == null || timestamps.size() == 0) {
            return false;
        }
        if (timeWindow == 0f) {
            return System.currentTimeMillis() - timestamps.get(timestamps.size() - 1) < 1500;
        }

        boolean ret = false;
        // 根据平均间隔判定是否在时间窗口内达标
        if (timestamps.size() >= 2) {
            int length = timestamps.size();
            double firstIndexValue = (double) timestamps.get(0);
            double lastIndexValue = (double) timestamps.get(length - 1);
            // A zero span, such as two stamps in the same millisecond, fails here.
            if (lastIndexValue - firstIndexValue > 0) {
                double timeTemp = 0;
                boolean isOK = true;
                for (int i = 1; i < length; i++) {
                    double currentTimestamp = (double) timestamps.get(i);
                    double lastTimestamp = (double) timestamps.get(i - 1);
                    double duration = currentTimestamp - lastTimestamp;
                    if (duration < 0) {
                        isOK = false;
                        break;
                    }
                    timeTemp += duration;
                }
                if (isOK) {
                    // The durations telescope, so timeTemp equals last minus first and avg <=
                    // maxAverageTime reduces to a total span of at most timeWindow seconds.
                    // Example: timeWindow 2 and stamps 0, 700, 1800 give avg 900 against max 1000,
                    // which passes if the last stamp is under 1.5 s old.
                    double avg = timeTemp / ((double) length - 1.0d);
                    double maxAverageTime = timeWindow * 1000.0f / ((double) length - 1.0d);
                    if (avg <= maxAverageTime) {
                        double collectionTime = System.currentTimeMillis() - lastIndexValue;
                        if (collectionTime < 1500) {// 超过1.5秒，失败，没有任何操作
                            ret = true;
                        }
                    }
                }
            }
        }

        return ret;
    }

    //记录一次检测A
    public final synchronized void recordEventA() {
        long timestamp = System.currentTimeMillis();
        if (timeWindow > 0f) {
            long lastDuration = timestamp - lastTimeA;
            // A pause over 1.5 s since the last A event discards both lists and the pending timer,
            // so a new window starts from this event.
            if (lastDuration > 1500) {
                // 超过1.5秒，失败，立即重置
                timestampsA = new ArrayList<Long>();
                timestampsB = new ArrayList<Long>();
                clearHandler();
            }
            // The timer is armed only when none is pending, so the window runs from the first
            // event after a reset or check. Example: timeWindow 2 and events at 10000, 10500,
            // 11200 give a check at 12000 that sees a 1200 ms span.
            if (handler == null) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper(), this);
                }
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, (long) (timeWindow * 1000.0f));
                }
            }
        }
        lastTimeA = timestamp;
        if (timestampsA == null) {
            timestampsA = new ArrayList<Long>();
        }
        timestampsA.add(Long.valueOf(timestamp));
        // Immediate mode checks right after appending so the new stamp is included.
        if (timeWindow == 0f) {
            checkShake();
        }
    }

    //记录一次检测B
    public final synchronized void recordEventB() {
        long timestamp = System.currentTimeMillis();
        if (timeWindow > 0f) {
            long lastDuration = timestamp - lastTimeB;
            if (lastDuration > 1500) {
                // 超过1.5秒，失败，立即重置
                timestampsB = new ArrayList<Long>();
                timestampsA = new ArrayList<Long>();
                clearHandler();
            }
            if (handler == null) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper(), this);
                }
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, (long) (timeWindow * 1000.0f));
                }
            }
        }
        lastTimeB = timestamp;
        if (timestampsB == null) {
            timestampsB = new ArrayList<Long>();
        }
        timestampsB.add(Long.valueOf(timestamp));
        if (timeWindow == 0f) {
            checkShake();
        }
    }

    public final void clearHandler() {
        // Removing with a null token drops every pending message and callback, and nulling the
        // field lets the next record call arm a fresh timer.
        if (handler != null) {
            // 清除所有未发送的Message
            handler.removeCallbacksAndMessages(null);
            // 释放Handler
            handler = null;
        }
    }

    /**
     * Starts listening for shaking behaviors.
     */
    public void start() {
        try {
            if (sensorManager != null) {
                // Both sensors deliver to this listener, which tells them apart in
                // onSensorChanged; the accelerometer uses the faster UI delay.
                sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
                sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_NORMAL);
            }
        } catch (Exception e) {
            AdLogger.error("Exception while register shake listener: " + e);
        }
    }

    /**
     * Stops listening for shaking behaviors.
     */
    public void stop() {
        // Cancelling the timer first keeps a queued check from calling onShake after listening
        // stops.
        clearHandler();
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
    }

    /**
     * Method to be implemented that is called when shaking was detected.
     */
    public abstract void onShake();

    /**
     * 定时器回调
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Every message triggers one evaluation whatever its what value; returning true marks it
        // handled.
        checkShake();
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                //1. 检测加速度向量的模是否超过阈值
                if (accelerationThreshold > 0) {
                    float ax = event.values[0];
                    float ay = event.values[1];
                    float az = event.values[2];
                    // Accelerometer readings include gravity, so a device at rest reads about 9.81
                    // m/s² and a threshold at or below that records on nearly every sample.
                    // Example: (3, 4, 9) gives about 10.3.
                    double ga = Math.sqrt(Math.pow(ax, 2) + Math.pow(ay, 2) + Math.pow(az, 2));//开平方根
                    if (ga > accelerationThreshold) { // 达标，记录一次达标记录
                        recordEventA();
                    }
                }
            } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                //2. 旋转角度检测
                if (rotationThreshold > 0) {
                    System.arraycopy(event.values, 0, currentRotationVector, 0, currentRotationVector.length);
                    // The first frame only becomes the baseline, and no angle is measured until a
                    // second frame arrives; this class never sets the flag back to false, so the
                    // baseline survives stop and start.
                    if (!hasLastQuaternion) {
                        // 第一次记录
                        System.arraycopy(currentRotationVector, 0, lastQuaternion, 0, currentRotationVector.length);
                        hasLastQuaternion = true;
                    } else {
                        final float q1[] = new float[4];
                        // getQuaternionFromVector turns each stored rotation vector into a unit
                        // quaternion (w, x, y, z) so the two orientations can be compared.
                        SensorManager.getQuaternionFromVector(q1, lastQuaternion);
                        final float q2[] = new float[4];
                        SensorManager.getQuaternionFromVector(q2, currentRotationVector);
                        float dotProduct = q1[0] * q2[0] + q1[1] * q2[1] + q1[2] * q2[2] + q1[3] * q2[3];
                        // For unit quaternions the dot product d is cos(θ/2) and 2d²−1 is cos θ,
                        // so acos gives the turn regardless of sign, and the clamp keeps rounding
                        // inside acos's domain. Example: d 0.966 gives about 0.866, roughly 30°.
                        double angle = Math.acos(Math.min(Math.max(2 * dotProduct * dotProduct - 1, -1.0), 1.0));
                        // Despite the name this holds an angle in degrees since the baseline
                        // frame, not a rate over time.
                        double angularSpeed = Math.toDegrees(angle);
                        // An angle equal to the threshold counts as met.
                        if (rotationThreshold <= angularSpeed) { // 达标，记录一次达标记录
                            // lastQuaternion is only updated when the threshold is met, so each
                            // angle is measured from the last qualifying frame. It holds that
                            // frame's raw rotation vector, which is converted on the next event.
                            System.arraycopy(currentRotationVector, 0, lastQuaternion, 0, currentRotationVector.length); // 做一次赋值，不然到下次没法计算得到速度了
                            recordEventB();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes are ignored; readings are used at whatever accuracy they arrive.
        return;
    }
}
