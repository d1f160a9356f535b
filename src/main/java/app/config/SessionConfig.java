/*
 * Holds one process-wide mutable session start value, zero until assigned.
 */
package app.config;

public class SessionConfig {

    public static long sessionStart = 0;
}
