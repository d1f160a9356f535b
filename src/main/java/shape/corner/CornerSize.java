/*
 * Maps a shape's bounds rectangle to a single corner size value.
 */
package shape.corner;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface CornerSize {
    float getCornerSize(@NonNull RectF bounds);
}
