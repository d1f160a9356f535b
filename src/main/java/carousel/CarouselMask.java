/*
 * Contract for a masked view: a mask fraction from 0 to 1, the rectangle it yields, and one
 * optional listener told about mask changes.
 */
package carousel;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CarouselMask {
    void setMaskXPercentage(@FloatRange(from = 0.0f, to = 1.0f) float maskXPercentage);

    @FloatRange(from = 0.0f, to = 1.0f)
    float getMaskXPercentage();

    @NonNull
    RectF getMaskRectF();

    void setOnMaskChangedListener(@Nullable MaskChangedListener listener);
}
