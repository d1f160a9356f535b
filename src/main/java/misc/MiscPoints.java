/*
 * One PointF that all callers share; its values last only until the next caller writes.
 */
package misc;

import android.graphics.PointF;

/** Shared scratch points for geometry math, so hot paths allocate none. */
public final class MiscPoints {
    public static final PointF point = new PointF();
}
