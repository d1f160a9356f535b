/*
 * A single logging output. Forest calls log for each message with the priority, tag, text and
 * throwable.
 */
package forest;

/** One logging destination planted in a Forest. */
public abstract class Tree {
    public abstract void log(int priority, String tag, String message, Throwable t);
}
