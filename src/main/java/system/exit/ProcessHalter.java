/*
 * Ends the process with the given status through System.exit; the Void return type lets callers
 * use it where a value is expected, and the throw runs only if exit returns.
 */
package system.exit;

import inlining.InlineOnlyMarker;

public final class ProcessHalter {
    @InlineOnlyMarker
    public static final Void halt(final int code) {
        System.exit(code);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
