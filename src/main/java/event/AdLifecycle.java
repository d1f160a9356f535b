package event;

/** Marks a native ad item whose view the app shows and releases. */
public interface AdLifecycle {
}
