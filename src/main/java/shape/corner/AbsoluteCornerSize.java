/*
 * Corner size that stays at one fixed value whatever the bounds are.
 */
package shape.corner;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    /**
     * Bounds are ignored: a size of 8 gives 8 for a tiny rectangle and a huge one alike.
     */
    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        return size;
    }

    public float getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsoluteCornerSize)) {
            return false;
        }

        AbsoluteCornerSize that = (AbsoluteCornerSize) o;

        // Uses a float == compare, so a NaN size equals only the same instance, which the identity
        // check above catches.
        return size == that.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{size});
    }
}
