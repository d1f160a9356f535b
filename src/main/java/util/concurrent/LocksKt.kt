package util.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Unlocking in finally releases the lock even when action throws.
 */
fun <T> Lock.runWithLock(action: () -> T): T {

    lock()
    try {

        return action()

    } finally {

        unlock()

    }

}

fun <T> ReentrantReadWriteLock.runWithReadLock(
        action: () -> T
): T {

    readLock().lock()
    try {

        return action()

    } finally {

        readLock().unlock()

    }

}

fun <T> ReentrantReadWriteLock.runWithWriteLock(
        action: () -> T
): T {

    val readLock: ReentrantReadWriteLock.ReadLock = this.readLock()
    val writeLock: ReentrantReadWriteLock.WriteLock = this.writeLock()
    // Read holds are released only when this thread does not already hold the write lock.
    val isDowngrade: Boolean = writeHoldCount == 0
    val readHoldCount: Int = if (isDowngrade) readHoldCount else 0
    // Release the read locks held by this thread so the write lock can be acquired
    repeat(readHoldCount) {

        readLock.unlock()

    }

    // A ReentrantReadWriteLock cannot upgrade, so requesting the write lock while still holding
    // read locks would block forever.
    writeLock.lock()
    try {

        return action()

    } finally {

        // Reacquire the previously released read locks before releasing the write lock
        repeat(readHoldCount) {

            // Read locks are taken back while the write lock is still held, so no other writer can
            // get in between.
            readLock.lock()

        }

        writeLock.unlock()

    }

}
