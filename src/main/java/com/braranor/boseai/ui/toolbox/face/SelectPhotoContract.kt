/*
 * Activity-result contract that opens the system image picker and returns the chosen URI. It
 * returns null when nothing was picked or when the file is larger than 1 MiB, and a toast is shown
 * for the too-large case. createIntent stores the context that parseResult later needs to measure
 * the file size.
 */
package com.braranor.boseai.ui.toolbox.face

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.image2image.Image2ImageHelper

class SelectPhotoContract : ActivityResultContract<Unit?, Uri?>() {

    companion object {
        /** 透视图片最大 1M (1024KB = 1048576 字节) */
        const val MAX_IMAGE_BYTES = 1024L * 1024L
    }

    /**
     * Stays null until createIntent runs; while null, the size check is skipped and the URI is
     * returned unchecked.
     */
    private var context: Context? = null

    override fun createIntent(context: Context, input: Unit?): Intent {
        this.context = context
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }

    /**
     * resultCode is ignored; a cancelled pick usually has no intent data and so yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val uri: Uri? = intent?.data
        val ctx = context
        if (ctx != null && uri != null) {
            val size = Image2ImageHelper.getFileSize(ctx, uri)
            // A file of exactly 1048576 bytes passes; one more byte is rejected.
            if (size > MAX_IMAGE_BYTES) {
                Toast.makeText(ctx, ctx.getString(R.string.max_image_size), Toast.LENGTH_SHORT).show()
                return null
            }
        }
        return uri
    }
}
