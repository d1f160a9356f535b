/*
 * Corner size capped by the bounds: the stored value is returned as a length, but never more than
 * half the shorter side.
 */
package shape.corner;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RelativeCornerSize implements CornerSize {
    public final float ratio;

    public RelativeCornerSize(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Copies the absolute size into ratio unchanged, so AbsoluteCornerSize(12) becomes
     * RelativeCornerSize(12).
     */
    @NonNull
    public static RelativeCornerSize fromAbsolute(@NonNull AbsoluteCornerSize absolute) {
        return new RelativeCornerSize(absolute.getSize());
    }

    /**
     * Half the shorter side, which is the largest corner that fits: 100x40 bounds give min(50, 20)
     * = 20.
     */
    public static float getMaxCornerSize(@NonNull RectF bounds) {
        return Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
    }

    /**
     * Example: ratio 30 on 100x40 bounds gives min(30, 20) = 20, while ratio 10 gives 10.
     */
    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        return Math.min(ratio, getMaxCornerSize(bounds));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeCornerSize)) {
            return false;
        }

        RelativeCornerSize that = (RelativeCornerSize) o;

        return ratio == that.ratio;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{ratio});
    }
}
