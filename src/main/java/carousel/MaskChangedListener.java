/*
 * Callback that gets the mask rectangle when a carousel mask changes.
 */
package carousel;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface MaskChangedListener {
    void onMaskChanged(@NonNull RectF maskRect);
}
