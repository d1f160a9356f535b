/*
 * Groups integer event codes as constants on a source-retention annotation. The annotation itself
 * is dropped at compile time, while the constants, being compile-time constants, are inlined where
 * they are used.
 */
package app.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventCodes {
    /**
     * The values are not contiguous: each two-digit code shares its first digit with a one-digit
     * code, such as 31 after 3, and 71 to 78 after 7.
     */
    public static final int EVENT_CODE_1 = 1;

    public static final int EVENT_CODE_2 = 2;

    public static final int EVENT_CODE_3 = 3;

    public static final int EVENT_CODE_31 = 31;

    public static final int EVENT_CODE_4 = 4;

    public static final int EVENT_CODE_41 = 41;

    public static final int EVENT_CODE_5 = 5;

    public static final int EVENT_CODE_51 = 51;

    public static final int EVENT_CODE_6 = 6;

    public static final int EVENT_CODE_7 = 7;

    public static final int EVENT_CODE_71 = 71;

    public static final int EVENT_CODE_72 = 72;

    public static final int EVENT_CODE_73 = 73;

    public static final int EVENT_CODE_74 = 74;

    public static final int EVENT_CODE_75 = 75;

    public static final int EVENT_CODE_76 = 76;

    public static final int EVENT_CODE_77 = 77;

    public static final int EVENT_CODE_78 = 78;

    public static final int EVENT_CODE_8 = 8;
}
