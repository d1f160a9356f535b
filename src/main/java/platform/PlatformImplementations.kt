/*
 * Calls Throwable's suppressed-exception methods by name at runtime, so the code runs whether or
 * not they exist. Any reflective failure is swallowed, which adds nothing or returns an empty
 * list.
 */
package platform

/**
 * Base of the per-platform strategies: where Throwable has no suppressed-exception API of its
 * own, it is reached by reflection, and a missing API keeps nothing.
 */
open class PlatformImplementations {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(cause, exception)
        } catch (e: Exception) {
        }
    }

    open fun getSuppressed2(exception: Throwable): List<Throwable> {
        return try {
            // asList wraps the returned array rather than copying it.
            @Suppress("UNCHECKED_CAST")
            (Throwable::class.java.getMethod("getSuppressed").invoke(exception) as Array<Throwable>).asList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
