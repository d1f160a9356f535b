/*
 * Rounded corner: an arc followed by a straight segment whose end point depends on angle, radius
 * and interpolation.
 */
package shape.corner;

import androidx.annotation.NonNull;

public class RoundedCornerTreatment extends CornerTreatment {

    public float interpolation;

    public RoundedCornerTreatment() {
        interpolation = -1.0f;
    }

    @Deprecated
    public RoundedCornerTreatment(float interpolationValue) {
        interpolation = interpolationValue;
    }

    @Override
    public void getCornerPath(
            @NonNull ShapePath shapePath, float angle, float interpolation, float radius
    ) {
        // Example with angle 90, radius 10 and interpolation 1: the arc call gets (0, 10, 180,
        // 90), and the line ends at (10, 0) because sin 90° = 1 and sin 0° = 0.
        shapePath.addArc(0.0f, radius * interpolation, 180.0f, 180.0f - angle);
        double sin = Math.sin(Math.toRadians(angle));
        double d = (float) radius;
        double d2 = interpolation;
        shapePath.lineTo(
                (float) (sin * d * d2),
                (float) (d * Math.sin(Math.toRadians(90.0f - angle)) * d2)
        );
    }
}
