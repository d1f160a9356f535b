/*
 * Registers an image or video file in the shared MediaStore. insertImage and insertVideo build a
 * ContentValues row from the file, then insert it into the matching external table. The row holds
 * a fixed MIME type and the name, date, path and size columns from baseContentValues, plus a
 * duration for video. insertImage also broadcasts a media scan of the file.
 */
package com.braranor.bose.commontools.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.contentValuesOf
import java.io.File

// 媒资 工具
object MediaUtils {

    private fun toFile(path: String?): File? {
        return path?.let { File(it) }
    }

    // 插入一张图片
    fun insertImage(con: Context, filePath: String){
        // filePath is non-null here, so file is never null and the inserted values are never null.
        var file = toFile(filePath)
        var contentValues = imageContentValues(file)
        con.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // 发送广播，通知图库更新
        val mediaScanIntent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = toFile(filePath)?.let { Uri.fromFile(it)}
        mediaScanIntent.data = contentUri
        con.sendBroadcast(mediaScanIntent)
    }

    // 插入一条视频
    fun insertVideo(con: Context, filePath: String){
        var file = toFile(filePath)
        var contentValues = videoContentValues(file)
        con.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    private fun imageContentValues(file: File?): ContentValues?{
        if (file != null){
            val values = contentValuesOf(
                MediaStore.Images.Media.MIME_TYPE to "image/jpeg"
            )

            values.putAll(baseContentValues(file))

            return values
        }

        return null
    }

    private fun baseContentValues(file: File): ContentValues{
        // The same timestamp fills taken, modified and added; DATE_TAKEN is in milliseconds, the others in seconds.
        val dateTaken = System.currentTimeMillis()
        val dateSeconds = dateTaken / 1000

        // SIZE comes from file.length(), which is 0 for a missing file.
        val values = contentValuesOf(
            MediaStore.MediaColumns.TITLE to file.name,
            MediaStore.MediaColumns.DISPLAY_NAME to file.name,
            MediaStore.MediaColumns.DATE_TAKEN to dateTaken,
            MediaStore.MediaColumns.DATE_MODIFIED to dateSeconds,
            MediaStore.MediaColumns.DATE_ADDED to dateSeconds,
            MediaStore.MediaColumns.DATA to file.absolutePath,
            MediaStore.MediaColumns.SIZE to file.length()
        )

        return values
    }

    private fun videoContentValues(file: File?):ContentValues?{
        if (file != null){
            val values = contentValuesOf(
                MediaStore.Video.Media.MIME_TYPE to "video/mp4"
            )
            // The duration is in milliseconds as reported by the metadata retriever. It is 0 when
            // the file is missing or has no duration entry.
            values.put(MediaStore.Video.Media.DURATION, getVideoDuration(file))

            values.putAll(baseContentValues(file))

            return values
        }

        return null

    }

    private fun getVideoDuration(file: File?): Long {
        if (file == null || !file.exists()) return 0L

        val datasource = file.absolutePath
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(datasource)

        // The duration comes back as a decimal string, or null when the file has none; for
        // example, "15230" becomes 15230 ms.
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

        return duration?.toLong() ?: 0L
    }

}
