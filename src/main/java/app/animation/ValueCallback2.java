/*
 * Supplies a value for an animated property. interpolate loads the start and end values into one
 * shared ValuePair and then asks getValue, which by default ignores the pair and returns the value
 * given at construction, or null.
 */
package app.animation;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueCallback2<T> {
    public final ValuePair<T> valuePair = new ValuePair<>();
    @Nullable
    public T value = null;

    public ValueCallback2() {
    }

    public ValueCallback2(@Nullable T staticValue) {
        this.value = staticValue;
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final T interpolate(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        // The same pair is overwritten on every call, and the frame and progress arguments are not
        // passed on to getValue.
        this.valuePair.startValue = startValue;
        this.valuePair.endValue = endValue;
        return this.getValue(this.valuePair);
    }

    @Nullable
    public T getValue(ValuePair<T> pair) {
        return this.value;
    }

}
