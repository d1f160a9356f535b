package callable;

/**
 * 无参返回有参
 *
 * @param <R> 方法执行后的返回值
 */
public interface Action<R> extends kotlin.Function<R> {
    /**
     * Takes no arguments; invoke is the only method to implement.
     */
    R invoke();
}
