/*
 * Source-only annotation type declaring the int constants ONE, TWO and THREE.
 */
package ads.report;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlag {
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
}
