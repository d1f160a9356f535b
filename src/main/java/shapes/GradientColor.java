/*
 * Keeps both arrays by reference, without copying them or checking that their lengths match, so
 * later edits to them show here.
 */
package shapes;

/** A gradient's color stops: positions[i] is where colors[i] sits, from 0 to 1. */
public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
