package util.compat;

import kotlin.SinceKotlin;

/**
 * Holds only a static no-op, so calling init has no effect.
 */
public final class CompatUtils {

    // Empty method carrying the Kotlin 1.6 version annotation.
    @SinceKotlin(version = "1.6")
    public static void init() {
    }

}
