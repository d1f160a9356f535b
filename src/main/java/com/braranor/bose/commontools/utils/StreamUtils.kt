/*
 * Closes a resource without letting an IOException from close escape, for cleanup paths; other
 * exception types still propagate.
 */
package com.braranor.bose.commontools.utils

import java.io.Closeable
import java.io.IOException

object StreamUtils {
    /** Closes when non-null; an IOException from close is ignored. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }
}
