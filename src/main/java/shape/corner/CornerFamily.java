/*
 * Source-only int constants that mark a corner as rounded (0) or cut (1).
 */
package shape.corner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CornerFamily {
    int ROUNDED = 0;
    int CUT = 1;
}
