/*
 * Decodes the crop source image from a content URI for the avatar crop screen. It first reads only
 * the bounds to reject images under 2500 pixels, then decodes with an optional sample size and
 * hands the bitmap to the view model and crop view. UI work switches to the main dispatcher, and
 * any exception resets the upload state and clears loading.
 */
package com.braranor.boseai.ui.user

import android.graphics.BitmapFactory
import android.widget.Toast
import com.braranor.bose.commontools.view.cropimage.CropOptions
import java.io.FileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModifyAvatarFragment.loadCropImage(cropOptions: CropOptions?) {
    if (cropOptions == null) {
        return
    }
    try {
        val uri = cropOptions.getSourceUri() ?: return
        val descriptor = requireContext().contentResolver.openFileDescriptor(uri, "r")
        if (descriptor == null) {
            resetUploadState()
            return
        }

        val fileDesc: FileDescriptor = descriptor.fileDescriptor
        val opts = BitmapFactory.Options()
        // This pass fills outWidth and outHeight without allocating pixels, so the size check
        // stays cheap.
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFileDescriptor(fileDesc, null, opts)

        // 先检测其尺寸
        if (opts.outWidth * opts.outHeight < 2500) { // 最低分辨率为50x50
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "图片尺寸需大于50x50", Toast.LENGTH_LONG).show()
                avatarViewModel.loading.postValue(false)
            }
            return
        }

        val targetSize = avatarViewModel.targetSize.value
        // With no target size, inSampleSize keeps its default and the image decodes at full
        // resolution.
        targetSize?.also { (width, height) ->
            opts.inSampleSize = width.let {
                calculateInSampleSize(opts, it, height)
            }
        }
        opts.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFileDescriptor(fileDesc, null, opts)
        // postValue is asynchronous, so the code that follows reads the decoded result directly
        // rather than the LiveData value.
        avatarViewModel.bitmap.postValue(bitmap)
        // This is recorded before the null check, so a failed decode still replaces the crop
        // source.
        cropSource = uri
        if (bitmap == null) {
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "图片解析失败", Toast.LENGTH_LONG).show()
                avatarViewModel.loading.postValue(false)
            }

            return
        }

        // Crop view calls must run on the main thread, and the aspect ratio is applied before the
        // bitmap.
        withContext(Dispatchers.Main) {
            avatarViewModel.cropOptions.value?.also {
                mBinding.cropView.setCropRatio(it.aspectRatio)

            }
            bitmap.also {
                mBinding.cropView.setBitmap(it)
            }
        }
        descriptor.close()
    } catch (e: Exception) {
        e.printStackTrace()
        resetUploadState()
        avatarViewModel.loading.postValue(false)
    }
}
