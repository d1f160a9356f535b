/*
 * Source-only annotation declaring two int constants, 0 for off and 1 for on.
 */
package app.report2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReportFlags {
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
}
