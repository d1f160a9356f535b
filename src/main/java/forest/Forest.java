/*
 * A fan-out logger that sends each message to every planted Tree. The level helpers format with
 * String.format, append the throwable's stack if there is one, take the one-shot tag, and call
 * log, which loops over the trees.
 */
package forest;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands every message to each planted Tree; tag(..) sets the tag of the next message only. */
public class Forest {
    /**
     * Iteration uses a snapshot, so planting or uprooting during a log call does not disturb the
     * loop.
     */
    public final List<Tree> trees = new CopyOnWriteArrayList<>();
    /**
     * Per thread: a tag set on one thread is not seen by messages logged on another.
     */
    public final ThreadLocal<String> nextTag = new ThreadLocal<>();

    public void plant(Tree tree) {
        trees.add(tree);
    }

    public void uprootAll() {
        trees.clear();
    }

    public Forest tag(String tag) {
        nextTag.set(tag);
        return this;
    }

    /**
     * Passes the tag as given. It does not consume nextTag.
     */
    public void log(int priority, String tag, String message, Throwable t) {
        for (Tree tree : trees) {
            tree.log(priority, tag, message, t);
        }
    }

    public void verbose(String message, Object... args) {
        format(Log.VERBOSE, null, message, args);
    }

    public void debug(String message, Object... args) {
        format(Log.DEBUG, null, message, args);
    }

    public void info(String message, Object... args) {
        format(Log.INFO, null, message, args);
    }

    public void warn(String message, Object... args) {
        format(Log.WARN, null, message, args);
    }

    public void errorWithCause(Throwable cause, String message, Object... args) {
        format(Log.ERROR, cause, message, args);
    }

    public void wtf(String message, Object... args) {
        format(Log.ASSERT, null, message, args);
    }

    public void logObject(Object o) {
        log(Log.DEBUG, takeTag(), String.valueOf(o), null);
    }

    public void logMessage(String message) {
        log(Log.DEBUG, takeTag(), message, null);
    }

    /** Logs the stack of the calling thread under tag. */
    public void trace(String tag) {
        // The new Throwable records the current stack, with this method as its top frame.
        log(Log.DEBUG, tag, Log.getStackTraceString(new Throwable()), null);
    }

    private void format(int priority, Throwable t, String message, Object... args) {
        if (args != null && args.length > 0) {
            // Formatting happens only when there are arguments, so a lone "%" in a message without
            // arguments stays literal.
            message = String.format(message, args);
        }
        if (t != null) {
            // The stack text is put into the message, and the throwable is also passed on to each
            // tree.
            message = message + "\n" + Log.getStackTraceString(t);
        }
        log(priority, takeTag(), message, t);
    }

    private String takeTag() {
        // Reads and clears the tag, so tag("x") affects only the next message on this thread.
        // Without a tag, null is returned.
        String tag = nextTag.get();
        nextTag.remove();
        return tag;
    }
}
