/*
 * Declares a function that takes three typed arguments and returns a value.
 */
package callable;

/**
 * 三参返回有参
 */
public interface Function3<P1, P2, P3, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
