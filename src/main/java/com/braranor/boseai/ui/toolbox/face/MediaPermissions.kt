/*
 * Image-permission helpers: an Android 13 (API 33) version check and a READ_MEDIA_IMAGES check
 * that is annotated to run only on that version or later.
 */
package com.braranor.boseai.ui.toolbox.face

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

object MediaPermissions {

    fun isAndroid13OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    // Android 13+ 获取权限状态
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun hasReadMediaImagesPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Separate request codes let a pick result be told apart from a capture result.
     */
    const val REQUEST_CODE_PICK = 256
    const val REQUEST_CODE_CAPTURE = 257
}
