/*
 * Default edge shape: a straight line to (length, 0), with isBoundaryEdge false.
 * TriangleEdgeTreatment overrides both.
 */
package shape.corner;

import androidx.annotation.NonNull;

public class EdgeTreatment {


    public boolean isBoundaryEdge() {
        return false;
    }


    public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
        shapePath.lineTo(length, 0.0f);
    }

    /**
     * Uses the edge midpoint as the center, so a length of 40 gives a center of 20.
     */
    @Deprecated
    public void getLegacyEdgePath(
            float length, float interpolation, @NonNull ShapePath shapePath
    ) {
        getEdgePath(length, length / 2.0f, interpolation, shapePath);
    }
}
