/*
 * Base corner drawing that adds nothing to the path. The bounds form resolves a CornerSize, and
 * the radius form drops the radius and calls the empty legacy method.
 */
package shape.corner;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class CornerTreatment {
    @Deprecated
    public void getLegacyCornerPath(float angle, float interpolation, @NonNull ShapePath shapePath) {
    }

    public void getCornerPath(
            @NonNull ShapePath shapePath,
            float angle, float interpolation, float radius
    ) {
        getLegacyCornerPath(angle, interpolation, shapePath);
    }

    /**
     * Example: a RelativeCornerSize of 30 on 100x40 bounds resolves to 20 before it reaches
     * getCornerPath.
     */
    public void getCornerPathForBounds(
            @NonNull ShapePath shapePath, float angle, float interpolation, @NonNull RectF bounds, @NonNull CornerSize cornerSize
    ) {
        getCornerPath(shapePath, angle, interpolation, cornerSize.getCornerSize(bounds));
    }
}
