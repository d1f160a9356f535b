/*
 * Declares a function that takes one typed argument and returns a value.
 */
package callable;

/**
 * 单参返回有参
 */
public interface Function1<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}
