package app.io

/**
 * Closes [this] [AutoCloseable], propagating any exception thrown by [block] and otherwise
 * rethrowing any exception thrown while closing the [AutoCloseable].
 *
 * If both [block] and [AutoCloseable.close] throw an exception, the exception thrown by [block] is
 * rethrown and the exception thrown by [AutoCloseable.close] is suppressed in it.
 *
 * If either [block] or [AutoCloseable.close] completes abruptly, the [AutoCloseable] is guaranteed to be
 * closed.
 */
@SinceKotlin("1.2")
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Recorded so the finally block knows whether a close failure must be attached to this
        // exception instead of being thrown in its place.
        exception = e
        throw e
    } finally {
        closeFinally(exception)
    }
}

/**
 * Closes [this] if it is not null; an exception thrown while closing is suppressed in [cause]
 * when there is one, and rethrown otherwise.
 */
@SinceKotlin("1.2")
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?) {
    if (this != null) {
        if (cause == null) {
            close()
        } else {
            try {
                close()
            } catch (closeException: Throwable) {
                // The block's exception stays primary; the close failure only travels with it as
                // suppressed.
                cause.addSuppressed(closeException)
            }
        }
    }
}
