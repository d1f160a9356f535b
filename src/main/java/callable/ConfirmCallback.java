/*
 * Declares a callback that takes two typed arguments and returns a value.
 */
package callable;

/**
 * 二参返回有参
 */
public interface ConfirmCallback<P1, P2, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2);
}
