/*
 * Shows a centered modal dialog with a remote image, a title and a QR code built from imageMd5,
 * and offers two share buttons and one download button. Each button captures the qrcode_layout
 * area of the dialog window as a bitmap. A share button writes the bitmap to a temp file and opens
 * the system share chooser; the download button inserts it into MediaStore. The activity is held
 * weakly, and the click handlers read the Dialog from shareDialog, which showShareDialog assigns
 * before showing. The capture uses PixelCopy on API 26 and later, and draws on a Canvas below
 * that.
 */
package com.braranor.boseai.ui.toolbox.face

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.jeremyliao.liveeventbus.LiveEventBus
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.bose.commontools.utils.QrCodeUtils
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.bose.commontools.utils.StreamUtils

import java.io.File
import java.io.FileOutputStream

class ShareImageDialog(
    activity: Activity,
    private val imageUrl: String,
    private val imageMd5: String,
    private val title: String,
) {
    init {
        // Runs on every construction, before any dialog is shown, and posts 4 on the publishTaskId
        // event channel.
        LiveEventBus.get<Int>("publishTaskId").post(4)
    }
    /**
     * A weak reference, so this object does not keep a finished activity alive; showShareDialog
     * returns early once the reference has been cleared.
     */
    private val activityRef = java.lang.ref.WeakReference(activity)
    private var shareDialog: Dialog? = null

    private fun dismissDialog() {
        if (shareDialog != null && shareDialog!!.isShowing) {
            shareDialog!!.dismiss()
        }
    }

    fun showShareDialog() {
        val activity = activityRef.get()
        // Showing a Dialog on a finishing or destroyed activity fails with a bad window token, so
        // nothing is shown in that case.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_image_share_view, null)
        val qrcodeLayout = contentView.findViewById<LinearLayout>(R.id.qrcode_layout)
        val iv = contentView.findViewById<AdaptiveImageView>(R.id.image)
        ImageLoader.loadImage(iv, imageUrl, R.drawable.shape_image_load_error, ScreenUtils.dpToPx(activity, 10f))
        val titleView = contentView.findViewById<AppCompatTextView>(R.id.title)
        titleView.setText(title)
        val qrCode = contentView.findViewById<AppCompatImageView>(R.id.qrcode)
        val qrCodeInfo = "https://app.example/?share_url=$imageMd5"
        // A failure to build the QR code is swallowed, and the QR image view stays empty.
        try {
            QrCodeUtils.builder(qrCodeInfo).into(qrCode)
        } catch (e: Exception) {
        }
        val ivClose = contentView.findViewById<AppCompatImageView>(R.id.close)
        ivClose.setOnClickListener { _ -> dismissDialog() }
        val tvWeixin = contentView.findViewById<AppCompatTextView>(R.id.weixin)
        // The capture is only requested here; on API 26 and later PixelCopy delivers the bitmap
        // later on the main looper, and only a successful copy reaches shareBitmap.
        tvWeixin.setOnClickListener { _ ->
            shareDialog!!.getWindow()!!.let { window ->
                captureView(qrcodeLayout, window) { bitmap ->
                    bitmap?.let { shareBitmap(activity, it) }
                }
            }
            dismissDialog()
        }
        val tvQQ = contentView.findViewById<AppCompatTextView>(R.id.qq)
        // Follows the same capture-and-share path as the button above.
        tvQQ.setOnClickListener { _ ->
            shareDialog!!.getWindow()!!.let { window ->
                captureView(qrcodeLayout, window) { bitmap ->
                    bitmap?.let { shareBitmap(activity, it) }
                }
            }
            dismissDialog()
        }
        val tvDownload = contentView.findViewById<AppCompatTextView>(R.id.download)
        tvDownload.setOnClickListener { _ ->
            shareDialog!!.getWindow()!!.let { window ->
                captureView(qrcodeLayout, window) { bitmap ->
                    bitmap?.let { saveBitmap(activity, it) }
                }
            }
            // The toast appears at once, whether or not the capture and the save succeed.
            Toast.makeText(activity, activity.getString(R.string.image_download_toast), Toast.LENGTH_SHORT).show()
            dismissDialog()
        }
        shareDialog = Dialog(activity, R.style.ShareDialogStyle)
        // Touches outside the dialog do not close it; only the close button or one of the actions
        // does.
        shareDialog!!.setCanceledOnTouchOutside(false)
        shareDialog!!.setContentView(contentView)
        val window: Window? = shareDialog!!.window
        if (window != null) {
            val layoutParams = window.getAttributes()
            layoutParams.gravity = Gravity.CENTER // 设置弹窗居中
            // The width is the screen width minus 70dp in pixels; for example, if 70dp converts to
            // 210px, a 1080px-wide screen gives a width of 870px.
            layoutParams.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 70F)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        shareDialog!!.show()
    }

    private fun saveBitmap(context: Context, bitmap: Bitmap) {
        try {
            // The millisecond timestamp gives each save its own display name.
            val imageName = "img_" + System.currentTimeMillis() + ".jpg"
            val resolver: ContentResolver? = context.contentResolver
            if (resolver != null) {
                // 认为每次插入都是新条目
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // 设置文件路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH exists only from API 29 on; older versions get no path and use
                    // the Images collection chosen below.
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                // 图片保存时间
                contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)

                // 获取插入后的图片uri，之后通过uri拿到该图片的文件对象
                val collectionUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From API 29 the row goes into the Downloads collection; below that it goes
                    // into the external Images collection.
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI
                } else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // insert returns null when the row cannot be created, and in that case nothing is
                // written.
                val insertUri: Uri? = resolver.insert(collectionUri, contentValues)
                insertUri?.let { uri ->
                    // 打开输出流
                    val outputStream = resolver.openOutputStream(uri)
                    if (outputStream != null) {
                        // The image is saved as JPEG at quality 100, and JPEG keeps no alpha
                        // channel from an ARGB capture.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.flush()
                        outputStream.close()
                    } else {
                        // 流打开异常，将异常结果从系统中删除
                        resolver.delete(uri, null, null)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, and the user has already seen the download toast.
            e.printStackTrace()
        }
    }

    private fun shareBitmap(context: Context, bitmap: Bitmap) {
        var outputStream: FileOutputStream? = null
        try {
            // createTempFile adds a unique part to the name, so repeated shares do not overwrite
            // each other; if externalCacheDir is null, Java falls back to the default temp
            // directory.
            val tempFile = File.createTempFile("share_image", ".jpg", context.externalCacheDir)
            outputStream = FileOutputStream(tempFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            // From API 24 a file Uri passed in an intent throws FileUriExposedException, so a
            // FileProvider content Uri under the package name plus .fileprovider is used instead.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // android 7.0
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", tempFile)
            } else Uri.fromFile(tempFile)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            Intent.createChooser(shareIntent, context.getString(R.string.share_logo))
                .apply {
                    // setFlags replaces any earlier flags before the others are added; the read
                    // grant lets the receiving app open the content Uri.
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(this)
                }
        } catch (e: Exception) {
        } finally {
            // Runs on success and on failure alike; errors inside the try are dropped without any
            // log.
            StreamUtils.closeQuietly(outputStream)
        }
    }

    /**
     * 截取View生成Bitmap
     */
    private fun captureView(view: View, window: Window, callback: (bitmap: Bitmap?) -> Unit) {
        try {
            // A view that is not yet laid out has a width or height of 0, which makes createBitmap
            // throw; that is caught below and the callback is never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0
                val bitmap = Bitmap.createBitmap(
                    view.width, view.height, Bitmap.Config.ARGB_8888
                )
                val location = IntArray(2)
                // The rectangle is the view's area in window coordinates; for example, a 600x800
                // view at (40, 200) is copied from Rect(40, 200, 640, 1000).
                view.getLocationInWindow(location)
                PixelCopy.request(
                    window, Rect(
                        location[0], location[1], location[0] + view.width, location[1] + view.height
                    ), bitmap, { result -> notifyCopyResult(callback, bitmap, result) },
                    Handler(Looper.getMainLooper())
                )
            } else {
                val bitmap = Bitmap.createBitmap(
                    view.width, view.height, Bitmap.Config.RGB_565
                )
                // RGB_565 has no alpha, so the bitmap is filled with white first to give
                // transparent areas a white background.
                bitmap.eraseColor(ContextCompat.getColor(view.context, R.color.white))
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                // Detaches the canvas from the bitmap before the bitmap is handed to the callback.
                canvas.setBitmap(null)
                callback.invoke(bitmap)
            }
        } catch (e: OutOfMemoryError) {
            // Catching OutOfMemoryError stops a large capture from crashing the click handler; the
            // callback is not called in that case.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyCopyResult(
        callback: (bitmap: Bitmap?) -> Unit, bitmap: Bitmap, result: Int
    ) {
        // A failed copy drops the bitmap without calling back, so no share or save takes place.
        if (result == PixelCopy.SUCCESS) {
            callback.invoke(bitmap)
        }
    }

}
