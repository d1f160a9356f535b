/*
 * Floating-point tolerance constants derived from machine epsilon, plus a shared instance.
 */
package util.math;

import androidx.annotation.NonNull;

import annotations.ConstantAnnotation;

public final class MathConstants {
    @NonNull
    public static final MathConstants INSTANCE = new MathConstants();
    @ConstantAnnotation
    public static final double LN2 = Math.log(2.0D);
    /**
     * ulp(1.0) is the gap from 1.0 to the next double, 2^-52. The constants below are its square
     * and fourth roots, 2^-26 and 2^-13, and their reciprocals 2^26 and 2^13.
     */
    @ConstantAnnotation
    public static final double EPSILON = Math.ulp(1.0D);
    @ConstantAnnotation
    public static final double SQRT_EPSILON = Math.sqrt(EPSILON);
    @ConstantAnnotation
    public static final double FOURTH_ROOT_EPSILON = Math.sqrt(SQRT_EPSILON);
    @ConstantAnnotation
    public static final double INV_SQRT_EPSILON = 1 / SQRT_EPSILON;
    @ConstantAnnotation
    public static final double INV_FOURTH_ROOT_EPSILON = 1 / FOURTH_ROOT_EPSILON;
}
