/*
 * Builds the JSON request body for a toolbox image job from a content Uri. It reads the image
 * twice through the ContentResolver: once for its pixel bounds only, and once for its full bytes
 * as Base64. buildRequestJson calls getImageSize first and then encodeImageBase64, and it adds a
 * prompt only for AI_PHOTO_ART. The two type checks accept a null ToolboxType and return false for
 * it.
 */
package com.braranor.boseai.ui.toolbox.face

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import com.google.gson.JsonObject
import com.braranor.boseai.ui.toolbox.model.ToolboxType

import java.io.IOException
import java.io.InputStream

object FaceHelper {

    fun buildRequestJson(
        type: ToolboxType, context: Context, imageUri: Uri, templateKey: String, prompt: String?
    ): String {
        try {
            // A null size or a null base64 is not treated as an error here: Gson's addProperty
            // writes JSON null for a null value, so the request still goes out with null width,
            // height or photo_image.
            val size = getImageSize(context, imageUri)
            val base64 = encodeImageBase64(context, imageUri)
            val json = JsonObject()
            json.addProperty("width", size?.first)
            json.addProperty("height", size?.second)
            json.addProperty("batch_size", 1)
            json.addProperty("template_key", templateKey)
            json.addProperty("photo_image", base64)
            // The prompt key is left out for every other type, and also when the prompt is null or
            // empty.
            if (type == ToolboxType.AI_PHOTO_ART && !prompt.isNullOrEmpty()) {
                json.addProperty("prompt", prompt)
            }
            return json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the caller receives an empty string instead of JSON.
            return ""
        }
    }

    @Throws(IOException::class)
    fun getImageSize(context: Context, uri: Uri): Pair<Int, Int>? {
        var inputStream: InputStream? = null
        return try {
            inputStream = context.contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options().apply {
                // inJustDecodeBounds makes decodeStream read only the header and fill outWidth and
                // outHeight without allocating a bitmap; data that cannot be decoded leaves them
                // at -1, and that value is returned as is.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(inputStream, null, options)
            val imageWidth = options.outWidth
            val imageHeight = options.outHeight
            Pair(imageWidth, imageHeight)
        } catch (e: Exception) {
            // Exceptions from opening or reading the stream are caught here and turned into null.
            null
        } finally {
            inputStream?.close()
        }
    }

    fun encodeImageBase64(context: Context, uri: Uri): String? {
        var inputStream: InputStream? = null
        return try {
            inputStream = context.contentResolver.openInputStream(uri)
            val byteArrayOutputStream = java.io.ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 at end of stream, and a null stream from openInputStream is treated
            // as already ended, so there are zero bytes to encode.
            while ((inputStream?.read(buffer) ?: -1).also { the -> bytesRead = the } != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead)
            }
            val imageBytes = byteArrayOutputStream.toByteArray()
            // Base64.DEFAULT breaks lines at 76 characters, so the encoded string contains
            // newlines.
            android.util.Base64.encodeToString(imageBytes, android.util.Base64.DEFAULT)
        } catch (e: Exception) {
            null
        } finally {
            inputStream?.close()
        }
    }

    /**
     * A null type gives false.
     */
    fun isPhotoArt(type: ToolboxType?): Boolean {
        return type == ToolboxType.AI_PHOTO_ART
    }

    fun isFaceChange(type: ToolboxType?): Boolean {
        return type == ToolboxType.AI_FACE_CHANGE
    }
}
