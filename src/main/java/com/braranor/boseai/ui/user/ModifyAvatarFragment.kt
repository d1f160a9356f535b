/*
 * Lets the user replace their avatar by taking a photo or picking one from the gallery, cropping
 * it to a square and uploading it. Either source ends in startCrop, which posts crop options to
 * ModifyAvatarVM. The crop-options observer then decodes a screen-sized sample of the image off
 * the main thread, corrects its rotation and hands it to the crop view through the source-bitmap
 * LiveData. The cropped bitmap is scaled to the screen width, written as a JPEG into the cache
 * directory and sent as a multipart upload. A successful upload returns an avatar value that a
 * second request saves to the user's profile, after which MainVM is marked updated.
 */
package com.braranor.boseai.ui.user

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.binding.FragmentModifyAvatarBinding
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.FileUriResolver
import com.braranor.bose.commontools.utils.FileUtils
import com.braranor.bose.commontools.utils.MediaUtils
import com.braranor.bose.commontools.view.cropimage.CropOptions
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.UserAvatarUploadResp
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.user.viewmodel.ModifyAvatarVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class ModifyAvatarFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentModifyAvatarBinding
    /**
     * Shared with the host activity, so the user info read during upload and the update mark set
     * after saving are visible outside this fragment.
     */
    private val mMainVM by activityViewModels<MainVM>()
    private val mAvatarVM by viewModels<ModifyAvatarVM>()

    /**
     * photo picker
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.also {
                // A null Uri means the picker was closed without a choice, and nothing happens.
                startCrop(it)
            }

        }

    /**
     * take photo
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        // The result is true only when the camera wrote the photo; the target Uri is the one
        // onClick stored before launching, so it is read back from the view model here.
        if (it) {
            mAvatarVM.getCurrentPhotoPath().value?.also { uri ->
                val path = FileUtils.getPathFromUri(requireContext(), uri)
                // Registers the saved file with the media library before cropping starts.
                MediaUtils.insertImage(requireContext(), path)
                startCrop(uri)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resources.displayMetrics?.also {
            // Screen width and height become the upper bound for decoding in the crop-options
            // observer; if the value is still unset at decode time, the image is decoded at full
            // size.
            mAvatarVM.getMaxBitmapSize().postValue(it.widthPixels to it.heightPixels)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_modify_avatar, container, false
        )
        mBinding.clickListener = this
        mBinding.lifecycleOwner = this
        mBinding.mainVm = mMainVM
        mBinding.modifyAvatarVm = mAvatarVM
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onPageHidden()
        // Undoes the status bar font change made in onViewCreated.
        setStatusBarDarkFont(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPageShown()
        setStatusBarDarkFont(false)
        mBinding.avatarUrl = "设置个人头像"
        // Observers are bound to the view lifecycle, so they are registered again each time the
        // view is recreated.
        initObserver()
    }

    // 计算图片的采样率
    private fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int {

        // 原始图片的宽高
        val height = options.outHeight
        val width = options.outWidth
        // Stays 1 when the image already fits within the requested size.
        var inSampleSize = 1

        // 如果图片宽高大于设备屏幕的宽高
        // 则计算实际的宽高除以要求的宽高的比率值作为采样率的大小
        if (height > reqHeight || width > reqWidth) {

            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // 最终使用宽高比率中的最小的值作为采样率
            inSampleSize = heightRatio.coerceAtMost(widthRatio)
        }

        return inSampleSize
    }

    private fun startCrop(photoUri: Uri) {
        // The crop output target is a new file in the app cache.
        val dest = Uri.fromFile(createCacheFile()) //文件路径
        val width = resources.displayMetrics.widthPixels //裁剪的宽度
        // Equal width and height make the crop square, one screen width per side.
        val height = width //裁剪的高度
        val options = CropOptions.Factory.createWithSize(
            photoUri, dest, width, height, Bitmap.CompressFormat.JPEG
        )
        // If the factory returns null, no crop begins and the chosen image is ignored.
        if (options != null) {
            // Only posts state; the crop-options observer in initObserver does the decoding.
            mAvatarVM.getStartCropPhoto().postValue(true)
            mAvatarVM.getCropOptions().postValue(options)
        }
    }

    private fun loadPickedImage(uri: Uri?) {
        // 确定图片的旋转角度
        try {
            // A null Uri counts as no rotation.
            val rotation = uri?.let {
                FileUriResolver.rotationOf(
                    requireContext(),it
                )
            } ?: 0
            // 应用旋转角度到 Bitmap
            mAvatarVM.getSrcBitmap().value?.also {
                // Reads the bitmap the crop-options observer just set synchronously; an unrotated
                // image keeps the existing value and is not copied.
                if (rotation != 0) {
                    val rotatedBitmap = rotateBitmap(it, rotation)
                    // postValue replaces the unrotated bitmap later on the main thread, which then
                    // refreshes the crop view.
                    mAvatarVM.getSrcBitmap().postValue(rotatedBitmap)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 创建缓存文件
     */
    private fun createCacheFile(): File {
        val dir = requireActivity().cacheDir
        // Only a path is built here; the file appears when something writes to it. Two calls
        // within the same millisecond return the same File.
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"
        var file = File(dir, fileName)
        return file
    }

    private fun createImageUri(context: Context): Uri {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        var uri: Uri? = null

        // From Android 10 the photo is inserted into the shared Pictures collection through
        // MediaStore; older versions use a FileProvider Uri in the app-specific Pictures
        // directory.
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = contentValuesOf(
                MediaStore.MediaColumns.DISPLAY_NAME to "IMG_${timeStamp}.jpg",
                MediaStore.MediaColumns.RELATIVE_PATH to Environment.DIRECTORY_PICTURES
            )
            // insert may return null, in which case the assertion at the end throws and the catch
            // in onClick swallows it.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            val imageFile = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/IMG_${timeStamp}.jpg"
            )
            var imageUri: Uri? = null
            // When the directory lookup returns null, the fallback builds the Uri from imageFile
            // instead.
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.also {
                imageUri = FileProvider.getUriForFile(
                    context, "com.braranor.bose.ai.fileprovider", File(it, "/IMG_${timeStamp}.jpg")
                )
            }
            imageUri
                ?: FileProvider.getUriForFile(context, "com.braranor.bose.ai.fileprovider", imageFile)
        }
        return uri!!
    }

    private fun initObserver() {
        // The decoded (and rotated) photo goes into the crop view.
        mAvatarVM.getSrcBitmap().observe(viewLifecycleOwner) { mBinding.cropView.setBitmap(it) }
        // Each new set of crop options triggers a decode in a coroutine tied to the view
        // lifecycle, so the decode is cancelled if the view is destroyed.
        mAvatarVM.getCropOptions().observe(viewLifecycleOwner) { options ->
            viewLifecycleOwner.lifecycleScope.launch {
                // 按屏幕尺寸采样解码原图
                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        val resolver = requireContext().contentResolver
                        // The first pass reads only the dimensions into bounds without allocating
                        // pixels; the stream is opened a second time for the real decode because
                        // the first one was consumed.
                        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        resolver.openInputStream(options.sourceUri)?.use { stream ->
                            BitmapFactory.decodeStream(stream, null, bounds)
                        }
                        val size = mAvatarVM.getMaxBitmapSize().value
                        val decodeOptions = BitmapFactory.Options().apply {
                            // The decoder rounds inSampleSize down to a power of two, so a
                            // computed 3 decodes at half size per side.
                            inSampleSize = if (size != null) {
                                calculateInSampleSize(bounds, size.first, size.second)
                            } else {
                                1
                            }
                        }
                        resolver.openInputStream(options.sourceUri)?.use { stream ->
                            BitmapFactory.decodeStream(stream, null, decodeOptions)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A missing stream or a decode failure also yields null, which leads to
                        // the error toast.
                        null
                    }
                }
                if (bitmap == null) {
                    showImgError()
                } else {
                    // Assigned with value rather than postValue, so loadPickedImage sees this
                    // bitmap immediately; after withContext the coroutine is back on the main
                    // thread.
                    mAvatarVM.getSrcBitmap().value = bitmap
                    loadPickedImage(options.sourceUri)
                }
            }
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, rotationAngle: Int): Bitmap {
        // 创建一个矩阵操作对象
        val matrix = android.graphics.Matrix()

        // 设置旋转角度
        matrix.postRotate(rotationAngle.toFloat())

        // 应用矩阵并返回旋转后的 Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun saveBitmapToOutput(bitmap: Bitmap) {
        // 在协程中执行上传任务
        viewLifecycleOwner.lifecycleScope
            .launch {
                // Scaling, compressing and writing run on the IO dispatcher; only the upload call
                // is made back on the main thread.
                val output = withContext(Dispatchers.IO) {
                    try {
                        val size = resources.displayMetrics.widthPixels
                        // A non-null input always gets a scaled result, so the fallback to the
                        // unscaled bitmap does not apply here.
                        val scaled = scaleBitmap(bitmap, size, size) ?: bitmap
                        val file = createCacheFile()
                        FileOutputStream(file).use { stream ->
                            scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        }
                        file
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                }
                if (output == null) {
                    showImgError()
                } else {
                    // The file is sent as form field "file" with its cache name and an image/jpeg
                    // body; UploadAvatarObserver handles the response.
                    mAvatarVM.uploadAvatar(MultipartBody.Part.createFormData("file", output.name, output.asRequestBody("image/jpeg".toMediaType()))).observe(viewLifecycleOwner, UploadAvatarObserver())
                }
            }
    }

    private fun scaleBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (origin == null) {
            return null
        }
        val height = origin.height
        val width = origin.width
        // Separate factors stretch each axis independently, so aspect ratio is not kept. Example:
        // a 720x540 crop scaled to 1080x1080 uses factors 1.5 and 2.0.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = android.graphics.Matrix()
        matrix.postScale(scaleWidth, scaleHeight) // 使用后乘
        // filter=false applies no bilinear filtering while scaling.
        val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        return newBM
    }

    private suspend fun showImgError() {
        // Toast is shown on the main thread whichever dispatcher calls this.
        withContext(Dispatchers.Main) {
            Toast.makeText(requireContext(), "图片有误，再试一次", Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleModifyResult(modifyResult: ApiResult<UserInfoModifyResp>) {
        if (modifyResult.status == Status.SUCCESS) {
            (modifyResult.data as UserInfoModifyResp).also {
                if (it.success) {
                    // MainVM is marked as updated only when the server reports success.
                    mMainVM.markUpdated()
                    Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (modifyResult.status == Status.LOADING) {
            // A LOADING result shows a wait message and changes nothing else.
            Toast.makeText(requireContext(), "请稍候...", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), modifyResult.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View?) {
        // Clicks are dispatched by comparing the clicked view with the binding's views by
        // reference.
        if (v == mBinding.titleBar.icon) {
            findNavController().popBackStack()
        } else if (v == mBinding.confirmText) {
            // The camera opens only once checkPermissions runs this block; any failure building
            // the Uri or launching is caught and only logged.
            checkPermissions(arrayOf(Manifest.permission.CAMERA)) {
                try {
                    createImageUri(requireContext())?.also {
                        // Stored in the view model so the takePhoto callback can find the photo.
                        mAvatarVM.getCurrentPhotoPath().postValue(it)
                        takePhoto.launch(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else if (v == mBinding.nicknameText) {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else if (v == mBinding.saveText) {
            // Posting false ends the crop state that startCrop turned on.
            mAvatarVM.getStartCropPhoto().postValue(false)
        } else if (v == mBinding.tipText) {
            // Cropping runs asynchronously and delivers its result to saveBitmapToOutput for
            // upload.
            mBinding.cropView.cropAsync { bitmap: Bitmap -> saveBitmapToOutput(bitmap) }
        }
    }

    inner class UploadAvatarObserver : Observer<ApiResult<UserAvatarUploadResp>> {

        /**
         * Only SUCCESS results with non-null data are acted on; other statuses are ignored without
         * any message.
         */
        override fun onChanged(value: ApiResult<UserAvatarUploadResp>) {
            if (value.status == Status.SUCCESS) {
                value.data?.also {
                    if (it.success) {
                        val avatar = it.data
                        // An empty avatar, missing user info or an empty uid ends the flow
                        // silently; otherwise the avatar is written to the profile with a second
                        // request.
                        if (!TextUtils.isEmpty(avatar)) {
                            mMainVM.getUserInfoData().value?.also {
                                if (!TextUtils.isEmpty(it.uid)) {
                                    val uid = it.uid
                                    val params = mAvatarVM.buildParams(uid!!, avatar!!)
                                    // Each successful upload adds a new observer for the profile
                                    // update, tied to the view lifecycle.
                                    mAvatarVM.modifyUserInfo(params).observe(viewLifecycleOwner) {
                                        handleModifyResult(it)
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


}
