/*
 * Two static methods with empty bodies, so calling either has no effect.
 */
package util.math;

import kotlin.SinceKotlin;

public class MiscFunctionsKt {
    @SinceKotlin(
            version = "1.2"
    )
    public static void noOpFirst() {
    }

    @SinceKotlin(
            version = "1.2"
    )
    public static void noOpSecond() {
    }
}
