/*
 * Stores an interpolation value so that whatever sets it can read back what it last set.
 */
package shape.corner;

/** Something drawn with an interpolation between 0 and 1 that ScrollInterpolator updates. */
public interface InterpolationCallback {
    void setInterpolation(float interpolation);

    float getInterpolation();
}
