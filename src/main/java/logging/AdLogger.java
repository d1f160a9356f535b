/*
 * A static facade that forwards every call to one shared Forest, which starts as a SilentForest.
 * setForest swaps that Forest and plant adds trees to it. The message methods (info, error,
 * errorWithCause, debug, warn, wtf, verbose) replace a null message with an empty string before
 * forwarding. trace, log, logObject, logMessage and tag pass their arguments through unchanged.
 */
package logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import forest.Forest;
import forest.SilentForest;
import forest.Tree;

/** Logging for Ad. */
public final class AdLogger {
	/** Log priority based on {@link android.util.Log}. */
	public static final int VERBOSE = 2, DEBUG = 3, INFO = 4, WARN = 5, ERROR = 6, ASSERT = 7;
	@NonNull
	public static Forest forest = new SilentForest();

	/** Add a new logging tree. */
	public static void plant(@NonNull Tree log) {
		// The @NonNull annotation is not enforced at runtime, so a null tree is rejected here
		// rather than reaching the forest.
		if (log == null) {
			throw new NullPointerException();
		}
		forest.plant(log);
	}

	public static void uprootAll() {
		forest.uprootAll();
	}

	public static void logObject(@Nullable Object o) {
		forest.logObject(o);
	}

	public static void info(@NonNull String message, @Nullable Object... args) {
		if (message == null) {
			message = "";
		}
		forest.info(message, args);
	}

	public static void error(@NonNull String message, @Nullable Object... args) {
		if (message == null) {
			message = "";
		}
		// error goes through the same forest method as errorWithCause, with the cause set to null.
		forest.errorWithCause(null,message, args);
	}
	public static void errorWithCause(@Nullable Throwable cause, @NonNull String message, @Nullable Object... args) {
		if (message == null) {
			message = "";
		}
		forest.errorWithCause(cause,message, args);
	}

	public static void debug(@NonNull String message, @Nullable Object... args) {
		if (message == null) {
			message = "";
		}
		forest.debug(message, args);
	}

	public static void trace(@Nullable String tag) {
		forest.trace(tag);
	}


	/** Log a log message with the specified priority/tag/explanation and an optional exception. */
	public static void log(int priority, @Nullable String tag, @Nullable String message,
						   @Nullable Throwable t) {
		forest.log(priority, tag, message, t);
	}

	/**
	 * Set a new Forest instance for custom logging.
	 *
	 * @param forest new forest instance.
	 */
	public static void setForest(@NonNull Forest forest) {
		if (forest == null) {
			throw new NullPointerException();
		}
		// Every later call from any caller goes to this new forest.
		AdLogger.forest = forest;
	}

	public static Forest tag(@Nullable String tag) {
		// Returns whatever forest.tag gives back and leaves the shared forest reference unchanged.
		return forest.tag(tag);
	}

	public static void warn(@NonNull String message, @Nullable Object... args) {
		if (message == null) {
			message = "";
		}
		forest.warn(message, args);
	}

	public static void wtf(@NonNull String message, @Nullable Object... args) {
		if (message == null) {
			message = "";
		}
		forest.wtf(message, args);
	}

	public static void verbose(@NonNull String message, @Nullable Object... args) {
		if (message == null) {
			message = "";
		}
		forest.verbose(message, args);
	}

	public static void logMessage(@Nullable String message) {
		forest.logMessage(message);
	}
}
