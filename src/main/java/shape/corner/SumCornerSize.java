/*
 * Corner size that adds a fixed offset to another CornerSize and never goes below 0.
 */
package shape.corner;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SumCornerSize implements CornerSize {
    public final float offset;
    public final CornerSize wrapped;

    /**
     * Example: SumCornerSize(2, SumCornerSize(3, s)) stores offset 5 around s, which lets equals
     * compare totals.
     */
    public SumCornerSize(float offset, @NonNull CornerSize wrapped) {
        // Flatten nested sums into one wrapped size and a combined offset
        while (wrapped instanceof SumCornerSize) {
            offset += ((SumCornerSize) wrapped).offset;
            wrapped = ((SumCornerSize) wrapped).wrapped;
        }
        this.wrapped = wrapped;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // Clamped at 0: a wrapped size of 4 with offset -6 gives 0, not -2.
        return Math.max(0.0f, this.wrapped.getCornerSize(bounds) + this.offset);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SumCornerSize)) {
            return false;
        }

        SumCornerSize that = (SumCornerSize) object;
        // Because of flattening, sums built with different nesting but the same total offset and
        // the same base compare equal.
        return wrapped.equals(that.wrapped) && offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{wrapped, offset});
    }
}
