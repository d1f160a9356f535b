/*
 * Int constants that pick sequential or parallel loading; the annotation is kept only in source.
 */
package adconfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoadStrategy {
    int SEQUENTIAL = 1; // 顺序
    int PARALLEL = 2; // 并发
}
