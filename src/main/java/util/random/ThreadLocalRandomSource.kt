/*
 * Gives Kotlin's Random API the generator of the calling thread by returning
 * ThreadLocalRandom.current() on every use instead of keeping one instance. A cached field would
 * let other threads draw from the instance of the thread that cached it. The ranged overrides go
 * straight to ThreadLocalRandom, whose upper bounds are exclusive and which throws
 * IllegalArgumentException when from is not below until or the bound is not positive.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : kotlin.random.AbstractPlatformRandom() {
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * Example: nextInt(1, 7) yields 1 through 6.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
