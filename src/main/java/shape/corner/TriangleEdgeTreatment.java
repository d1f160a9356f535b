/*
 * Edge shape of three points that form a peak around center; it reports itself as a boundary edge.
 */
package shape.corner;

import androidx.annotation.NonNull;

public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float size;

    public TriangleEdgeTreatment(float size) {
        // The stored size is 0.001 below the argument, so 10 becomes 9.999.
        this.size = size - 0.001f;
    }

    @Override
    public boolean isBoundaryEdge() {
        return true;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
        // Both legs come out at size·√2/2, about 7.07 for size 10, so they meet at a right angle.
        // The apex y is -(size·√2 - size), about -4.14, and the base points sit near 2.93.
        float edgeWidth = (float) (size * Math.sqrt(2.0) / 2.0);
        float edgeHeight = (float) Math.sqrt(Math.pow(size, 2.0) - Math.pow(edgeWidth, 2.0));
        shapePath.moveTo(
                center - edgeWidth, (float) -(size * Math.sqrt(2.0) - size) + edgeHeight
        );
        shapePath.lineTo(center, (float) -(size * Math.sqrt(2.0) - size));
        shapePath.lineTo(
                center + edgeWidth, (float) -(size * Math.sqrt(2.0) - size) + edgeHeight
        );
    }
}
