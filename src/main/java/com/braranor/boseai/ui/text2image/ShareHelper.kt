/*
 * Opens the system share sheet for a bitmap, or the package installer for a file path. The
 * activity is held only weakly, and each call returns silently if it is gone, finishing or
 * destroyed. shareBitmap writes the bitmap as a quality-100 JPEG temp file and turns it into a
 * URI. installApk turns an existing file into a URI the same way. On API 24 and above the URI
 * comes from FileProvider; on older versions it is a file URI. Both launch their intent with read
 * permission granted on that URI.
 */
package com.braranor.boseai.ui.text2image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.StreamUtils
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

class ShareHelper(activity:Activity) {
    /**
     * A weak reference keeps this helper from holding the activity in memory after it is done.
     */
    private var activityRef = WeakReference(activity)

    fun shareBitmap(bitmap: Bitmap) {
        val activity = activityRef.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        var fos: FileOutputStream? = null
        try {
            // If externalCacheDir is null, File.createTempFile falls back to the default temp
            // directory.
            val file = File.createTempFile(
                "share_image",
                ".jpg",
                activity.externalCacheDir
            )

            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)

            // On API 24 and above, passing a file URI to another app throws
            // FileUriExposedException. The FileProvider authority "<package>.fileprovider" must
            // match the provider declared for this app.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    activity,
                    "${activity.packageName}.fileprovider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }

            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.share_logo)).apply {
                // setFlags replaces any flags already on the chooser intent, so it must run before
                // the addFlags calls.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivity(shareIntent)
        } catch (ex: Exception) {
        } finally {
            // Runs whether or not sharing succeeded. fos is still null if temp file creation
            // threw.
            StreamUtils.closeQuietly(fos)
        }
    }

    fun installApk(fileName: String) {
        val activity = activityRef.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        try {
            val file = File(fileName)
            // A missing file shows a toast and launches nothing.
            if (file.exists().not()) {
                Toast.makeText(activity,activity.getString(R.string.app_file_no_exists),Toast.LENGTH_SHORT).show()
                return
            }
            // 24 is Build.VERSION_CODES.N, the same cutoff that shareBitmap uses.
            val uri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent("android.intent.action.VIEW")
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
