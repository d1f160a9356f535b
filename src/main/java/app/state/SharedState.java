/*
 * Holds two process-wide static values that any code can read and change directly.
 */
package app.state;

public class SharedState {
    public static int sessionCount = 0;
    public static boolean debugEnabled = false;
}
