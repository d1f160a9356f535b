/*
 * Creates threads that run a block with optional settings, and fills ThreadLocal values lazily.
 */
package util.concurrent

fun startThread(start: Boolean = true,
                isDaemon: Boolean = false,
                contextClassLoader: ClassLoader? = null,
                name: String? = null,
                priority: Int = -1,
                block: () -> Unit): Thread {

    return object : Thread() {

        override fun run() {

            block()

        }

    }.apply {

        if (isDaemon) {

            this.isDaemon = true

        }

        // Only positive values are applied, so the default of -1 keeps the priority inherited from
        // the creating thread.
        if (priority > 0) {

            this.priority = priority

        }

        name?.let {

            this.name = it

        }

        contextClassLoader?.let {

            this.contextClassLoader = it

        }

        if (start) {

            start()

        }

    }

}

fun <T> ThreadLocal<T>.getOrSet(
        defaultValue: () -> T
): T {

    var value = get()
    // A null from get() counts as unset, so a factory that returns null runs again on every call.
    if (value == null) {

        value = defaultValue()
        set(value)

    }

    return value

}
