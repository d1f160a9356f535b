/*
 * Helpers for the image-to-image screen: they encode a bitmap as PNG Base64 and wrap it in a JSON
 * object under "image", and they compose bitmaps into a black-backed mask or an overlay preview.
 * They also pick the selected model code from a list and read a content URI's size. Each helper
 * catches its own exceptions, prints them, and returns "", null or 0 in place of a result.
 */
package com.braranor.boseai.ui.image2image

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import com.google.gson.JsonObject
import com.braranor.boseai.ui.text2image.model.ModelBean
import java.io.ByteArrayOutputStream

object Image2ImageHelper {

    /**
     * A null bitmap or any failure yields "". PNG is lossless, so the quality value 100 has no
     * effect. Base64.DEFAULT inserts line breaks into long output.
     */
    fun encodeToBase64(bitmap: Bitmap?): String {
        if (bitmap == null) {
            return ""
        }

        val baos = ByteArrayOutputStream()
        return try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            try {
                baos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The result has the same size and config as the input. It is filled black first and the input
     * is drawn on top, so transparent input pixels come out black. A null config makes the !!
     * throw, which is caught and returns null.
     */
    fun withBlackBackground(bitmap: Bitmap): Bitmap? {
        return try {
            // 创建一个和逐步绘制结果大小、格式一致的空白 Bitmap
            val finalMaskBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
            val canvas = Canvas(finalMaskBitmap)
            
            // 填充背景色为纯黑
            canvas.drawColor(Color.BLACK)

            // 逐步绘制的结果绘制到新的空白 Bitmap 上
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            
            finalMaskBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun buildImageJson(base64: String): String {
        return try {
            // 创建 JSON 对象
            val jsonObject = JsonObject().apply {
                addProperty("image", base64) // 添加 image 字段
            }
            // 转换为紧凑格式的 JSON 字符串
            jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * This mutates the list's selected flags. If "model" is present, only items whose code equals
     * it stay selected. The first selected code is returned; if none is selected, only index 0 is
     * marked and its code is returned. For example, with codes a and b and model "c", a is
     * selected and "a" returned. An empty list makes get(0) throw, and nothing here catches it.
     */
    fun selectModel(extraParams: Map<String, String>?, list: List<ModelBean>): String {
        if (extraParams != null && extraParams.containsKey("model")) {
            val model = extraParams["model"] ?: ""
            for (model1 in list) {
                model1.selected = model1.code == model
            }
        }
        val selectedList = list.filter { it.selected }

        return if (selectedList.isNotEmpty()) {
            list.filter { it.selected }.get(0).code
        } else {
            for (index in 0 until list.size) {
                list.get(index).selected = if (index == 0) true else false
            }
            list.get(0).code
        }
    }


    /**
     * Reads the SIZE column of the first row. It returns 0 when there is no row, no cursor, or an
     * exception. The cursor is closed in finally on every path.
     */
    fun getFileSize(context: Context, uri: Uri): Long {
        var size: Long = 0
        val projection = arrayOf(MediaStore.MediaColumns.SIZE)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver?.query(uri, projection, null, null, null)
            cursor?.let {
                if (it.moveToFirst()) {
                    val sizeIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                    size = it.getLong(sizeIndex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return size
    }

    /**
     * The shader is drawn unscaled at 0,0 over a copy of origin, so it must already match origin's
     * size to line up. The dialog scales its mask first for this reason.
     */
    fun overlay(origin: Bitmap, shader: Bitmap): Bitmap? {
        var overlayBitmap: Bitmap? = null
        try {
            overlayBitmap = Bitmap.createBitmap(origin.width, origin.height, origin.config!!)
            val canvas = Canvas(overlayBitmap)
            canvas.drawBitmap(origin, 0f, 0f, null)
            canvas.save()
            canvas.drawBitmap(shader, 0f, 0f, null)
            return overlayBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
