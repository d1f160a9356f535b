/*
 * Source-only int constants that DisplayLimiter matches to pick its total, daily, hourly or minute
 * check.
 */
package ads.report;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionFlag {
    int TOTAL = 1;
    int DAILY = 2;
    int HOURLY = 3;
    int MINUTE = 4;
}
