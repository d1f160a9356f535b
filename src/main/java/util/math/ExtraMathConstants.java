/*
 * Re-exports the platform's pi and e on a MathConstantsBase subclass.
 */
package util.math;

public final class ExtraMathConstants extends MathConstantsBase {
    public static final double PI = Math.PI;
    public static final double E = Math.E;
}
