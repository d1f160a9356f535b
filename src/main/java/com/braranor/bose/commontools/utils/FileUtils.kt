/*
 * Resolves a content, document or file Uri to a filesystem path, and offers small helpers for
 * copying files, reading and writing UTF-8 text and creating directories. getPathFromUri picks a
 * strategy by Uri kind. Document Uris are split by provider authority, other content Uris go
 * through a "_data" query in getDataColumn, and file Uris use their own path. When every strategy
 * leaves the path empty, it falls back to guessing a location from the display name. The text
 * helpers use okio and release streams through StreamUtils.closeQuietly.
 */
package com.braranor.bose.commontools.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    fun getPathFromUri(context: Context?, uri: Uri?): String {
        var path = ""

        uri?.run {
            // Document Uris carry an id like "type:rest", and its meaning depends on which
            // provider authority issued it.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                when {
                    isExternalStorageDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":")
                        val type = split[0]
                        // "primary:DCIM/a.jpg" becomes the external storage root plus
                        // "/DCIM/a.jpg". Any other volume leaves path empty, so the fallback at
                        // the end applies.
                        if ("primary" == type.lowercase()) {
                            path = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                    isDownloadsDocument(uri) -> {
                        val id = DocumentsContract.getDocumentId(uri)
                        // A downloads document id that is not purely numeric leaves contentUri
                        // null, and getDataColumn then returns null.
                        val contentUri = id.toLongOrNull()?.let { ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it) }
                        // With a null context the lookup is skipped and path stays empty.
                        context?.let { getDataColumn(it, contentUri, null, arrayOf()) }?.run {
                            path = this
                        }
                    }
                    // An id such as "image:42" selects the Images table and queries the row whose
                    // _id is 42.
                    isMediaDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":")
                        val type = split[0]
                        var contentUri: Uri? = null
                        // Any other type leaves contentUri null, and getDataColumn then returns
                        // null without querying.
                        when (type) {
                            "image" -> {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            "video" -> {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }
                            "audio" -> {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                        }

                        val selection = "_id=?"
                        // The selection argument is the id segment, split[1].
                        val selectionArgs: Array<String> = arrayOf(
                            split[1]
                        )
                        context?.let { getDataColumn(it, contentUri, selection, selectionArgs) }?.run {
                            path = this
                        }
                    }
                }
            }
            else if ("content" == uri.scheme?.lowercase()) {
                // For this authority, the last path segment of the Uri is used as the path as it
                // stands.
                if (isGooglePhotosUri(uri)) {
                    path = uri.lastPathSegment ?: ""
                }
                else {
                    context?.let { getDataColumn(it, uri, null, arrayOf()) }?.run {
                        path = this
                    }
                }
            }
            else if ("file" == uri.scheme?.lowercase()) {
                uri.path?.let {
                    path = it
                }
            }

            // Probes for a file with the display name in the external storage root, then in the
            // app's Pictures, Movies and Music directories. The last candidate's absolute path is
            // returned even when none of them exists.
            if (path.isEmpty()) {
                val fileName = getDisplayName(context, uri)

                var file = File(Environment.getExternalStorageDirectory(), fileName)
                if (!file.exists()) {
                    val path2 = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    file = File(path2, fileName)
                }
                if (!file.exists()) {
                    val path2 = context?.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                    file = File(path2, fileName)
                }
                if (!file.exists()) {
                    val path2 = context?.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                    file = File(path2, fileName)
                }
                path = file.absolutePath
            }
        }

        return path
    }

    fun getDisplayName(context: Context?, uri: Uri?): String {
        return uri?.run {
            context?.let {
                DocumentFile.fromSingleUri(it, this)
            }
        }?.name.toString()
    }

    /**
     * Queries only the "_data" column and returns the first row's value. A null uri, no cursor, an
     * empty result or any exception gives null, and the cursor is closed in every case.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectedArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val columns: Array<String>? = arrayOf(
            "_data"
        )

        try {
            // The early return sits inside try, so finally still runs, with cursor still null.
            cursor = context.contentResolver.query(
                uri ?: return null,
                columns,
                selection,
                selectedArgs,
                null
            )

            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(columns!![0])
                return cursor.getString(index)
            }
        }
        catch (exception: Exception) {
            exception.printStackTrace()
        }
        finally {
            cursor?.close()
        }

        return null
    }

    private fun isExternalStorageDocument(uri: Uri?): Boolean {
        return "com.android.externalstorage.documents" == uri?.authority
    }

    private fun isDownloadsDocument(uri: Uri?): Boolean {
        return "com.android.providers.downloads.documents" == uri?.authority
    }

    private fun isMediaDocument(uri: Uri?): Boolean {
        return "com.android.providers.media.documents" == uri?.authority
    }

    private fun isGooglePhotosUri(uri: Uri?): Boolean {
        return "com.google.android.apps.photos.content" == uri?.authority
    }

    /**
     * Copies in 32 KB chunks and returns false on any exception. dest is opened before src, so it
     * is created or truncated even if src then cannot be opened.
     */
    fun copyFile(src: String?, dest: String?): Boolean {
        var `in`: InputStream? = null
        var out: FileOutputStream? = null
        var reader: FileInputStream? = null
        try {
            out = FileOutputStream(dest)
            reader = FileInputStream(src)
            `in` = BufferedInputStream(reader)
            val buffer = ByteArray(32768)
            var len: Int

            while ((`in`.read(buffer).also { len = it }) != -1) {
                out.write(buffer, 0, len)
            }

            out.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            StreamUtils.closeQuietly(reader)
            StreamUtils.closeQuietly(`in`)
            StreamUtils.closeQuietly(out)
        }

        return true
    }

    /**
     * Returns the whole file decoded as UTF-8, or an empty string when the path is missing, is not
     * a regular file or fails to read.
     */
    fun readText(fileName: String): String {
        val file = File(fileName)
        if (file.exists() && file.isFile) {
            var source: BufferedSource? = null
            try {
                source = file.source().buffer()
                return source.readUtf8()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                StreamUtils.closeQuietly(source)
            }
        }

        return ""
    }

    fun writeText(text: String?, fileName: String): Boolean {
        // Null or empty text returns false before the file is touched.
        if (text.isNullOrEmpty()) {
            return false
        }

        val file = File(fileName)
        // Deleting first means the file is replaced rather than appended to. If createNewFile then
        // fails or throws, false is returned and the old content is already gone.
        if (file.exists()) {
            file.delete()
        }

        try {
            if (!file.createNewFile()) {
                return false
            }
        } catch (e: IOException) {
            return false
        }

        var sink: BufferedSink? = null
        try {
            sink = file.sink().buffer()
            sink.writeUtf8(text)
            sink.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            StreamUtils.closeQuietly(sink)
        }

        return true
    }

    /**
     * Returns true if something already exists at the path or if mkdirs created it along with any
     * missing parents.
     */
    fun ensureDir(path: String): Boolean {
        val file = File(path)

        return file.exists() || file.mkdirs()
    }

}
