/*
 * Works out how far an image behind a content URI must turn to show upright, from its EXIF
 * orientation tag.
 */
package com.braranor.bose.commontools.utils

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

object FileUriResolver {
    /** The clockwise rotation (0, 90, 180, 270) the image's EXIF orientation asks for; 0 when unreadable. */
    @JvmStatic
    fun rotationOf(context: Context, uri: Uri): Int {
        return try {
            // A provider that yields a null stream also gives 0.
            context.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
