/*
 * Seven int status codes, 1 through 7, for marking int parameters; source retention means the
 * annotation leaves nothing at run time.
 */
package app.cache2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status values accepted by AdCache#putStatus.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdState {
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;
    int STATE_6 = 6;
    int STATE_7 = 7;
}
