/*
 * A thin wrapper over a Path: moveTo and lineTo add to it directly, while addArc clears it first.
 */
package shape.corner;

import android.graphics.Path;

/**
 * A corner's or edge's outline in its own coordinates, kept as a Path. addArc begins the outline
 * anew at a start point, as the corner treatments use it: with angle 90 and radius 8 a corner
 * starts at (0, 8) and its line ends at (8, 0). The two angles there only describe the shadow
 * cast by the arc, which this path does not draw.
 */
public class ShapePath {
    public final Path path = new Path();

    public void addArc(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        // Without this reset, a treatment reused for a second corner would keep the first corner's
        // segments in the same path.
        path.reset();
        path.moveTo(startX, startY);
    }

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
