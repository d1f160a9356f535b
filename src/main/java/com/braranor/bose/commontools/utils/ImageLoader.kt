package com.braranor.bose.commontools.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.runBlocking

/** Image loading through Coil: into views with a placeholder/error image, or as a bitmap. */
object ImageLoader {

    /** Loads url into iv; placeholderRes shows while loading and on failure; radiusPx > 0 rounds the corners. */
    fun loadImage(iv: ImageView, url: String?, placeholderRes: Int, radiusPx: Int = 0) {
        iv.load(url) {
            placeholder(placeholderRes)
            error(placeholderRes)
            if (radiusPx > 0) transformations(RoundedCornersTransformation(radiusPx.toFloat()))
        }
    }

    fun loadWithPlaceholder(iv: ImageView, url: String, placeholderRes: Int) = loadImage(iv, url, placeholderRes)

    /** Blocks until the image is loaded; call off the main thread. Null when it can't be loaded. */
    fun loadBitmap(context: Context, url: String): Bitmap? = runBlocking {
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        val result = context.imageLoader.execute(request)
        ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
    }

    /** Width and height read from the image header only; null when it can't be opened. */
    fun getImageSize(context: Context, uri: Uri): Pair<Int, Int>? = try {
        context.contentResolver.openInputStream(uri)?.use {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeStream(it, null, options)
            Pair(options.outWidth, options.outHeight)
        }
    } catch (e: Exception) {
        null
    }
}
