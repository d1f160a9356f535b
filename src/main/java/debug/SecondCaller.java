package debug;

/** Marker whose simple name CallerStackTraces looks up in a stack trace. */
public final class SecondCaller {
}
