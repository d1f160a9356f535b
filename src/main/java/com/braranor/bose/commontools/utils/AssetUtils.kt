/*
 * Reads a bundled asset file into one string, closing the stream when done, even on error.
 */
package com.braranor.bose.commontools.utils

import android.content.Context

object AssetUtils {
    /** The whole asset as UTF-8 text; a missing asset throws. */
    @JvmStatic
    fun readText(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
