/*
 * Hands a file URL to the system DownloadManager, which saves it under the public Downloads
 * directory with a name guessed from the URL, Content-Disposition and MIME type, and keeps a
 * notification after completion. The caller gets no feedback: a missing service, any exception and
 * the enqueue id are all dropped.
 */
package com.braranor.bose.commontools.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil

object MediaSaver {

    fun download(context: Context, url: String, contentDisposition: String?, mimeType: String?) {
        try {
            val dm = context.getSystemService(Context.DOWNLOAD_SERVICE)
                    as android.app.DownloadManager?
            if (dm == null) {
                return
            }
            val uri = Uri.parse(url)
            val request = android.app.DownloadManager.Request(uri).apply {
                setNotificationVisibility(
                    android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimeType)
                )
                setVisibleInDownloadsUi(true)
                setMimeType(mimeType)
            }
            dm.enqueue(request)
        } catch (ex: Exception) {
        }
    }

}
