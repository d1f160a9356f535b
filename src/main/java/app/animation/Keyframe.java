/*
 * Describes one segment of an animated value: start and end values, the frames they span, and
 * easing through either one interpolator or separate x and y ones. getStartProgress and
 * getEndProgress turn those frames into fractions of the owning composition's length and cache
 * them. With no composition the segment spans 0 to 1. The path points and the cached int and float
 * fields are public and are set nowhere in this class.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import core.Composition;

public class Keyframe<T> {
    @Nullable
    public final Composition composition;
    public final float startFrame;
    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    /**
     * Once getEndProgress has cached a result, a new endFrame no longer changes what it returns.
     */
    @Nullable
    public Float endFrame;

    public float cachedStartFloat = -3987645.8f;
    public float cachedEndFloat = -3987645.8f;

    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;

    /**
     * Float.MIN_VALUE, the smallest positive float, marks a progress that has not been computed
     * yet.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    @Nullable
    public PointF pathStartPoint = null;
    @Nullable
    public PointF pathEndPoint = null;

    public Keyframe(@Nullable Composition composition,
                    @Nullable T startValue,
                    @Nullable T endValue,
                    @Nullable Interpolator interpolator,
                    float startFrame,
                    @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(@Nullable Composition composition,
                    @Nullable T startValue,
                    @Nullable T endValue,
                    @Nullable Interpolator xInterpolator,
                    @Nullable Interpolator yInterpolator,
                    float startFrame,
                    @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(@Nullable Composition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A constant keyframe: equal start and end values and no composition, so progress is always 0
     * to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        // No endFrame means the segment runs to the end. Otherwise its length over the duration is
        // added to the start progress: frames 25 to 75 in a 100-frame composition starting at 0
        // give 0.25 + 0.5 = 0.75.
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                endProgress = getStartProgress() + ((endFrame - startFrame)
                        / composition.getDurationFrames());
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Offset from the composition's first frame, divided by its length; frame 25 of a
            // 100-frame composition starting at 0 gives 0.25.
            startProgress = (startFrame - composition.startFrame)
                    / composition.getDurationFrames();
        }
        return startProgress;
    }

    /**
     * True only when none of the three interpolators is set.
     */
    public boolean hasNoInterpolators() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        // The x and y interpolators and the composition are left out of the text.
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
                + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
