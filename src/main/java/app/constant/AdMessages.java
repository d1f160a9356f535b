/*
 * Holds the shared Chinese no-fill message text as a constant.
 */
package app.constant;

public class AdMessages {

    public static final String NO_FILL_MESSAGE = "广告无填充";
}
