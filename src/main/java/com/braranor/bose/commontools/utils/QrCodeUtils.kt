/*
 * Renders QR codes to Bitmaps with ZXing. QRCodeWriter encodes the text into a bit matrix of the
 * requested size, and each pixel is painted with the foreground or background color into a
 * row-major int array, which is copied into an ARGB_8888 bitmap. The logo path scales a logo to
 * about a fifth of the code, centers it and lets its pixels replace the code's, with error
 * correction level H. QrCodeBuilder collects size, colors, margin and logo through chained setters
 * and renders only when into is called.
 */
package com.braranor.bose.commontools.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable

object QrCodeUtils {

    fun builder(text: CharSequence): QrCodeBuilder {
        return QrCodeBuilder(text)
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Drawables with no intrinsic size report -1 here, which makes createBitmap throw. Opaque
        // drawables get the smaller RGB_565 config, and all others keep alpha with ARGB_8888.
        val w: Int = drawable.intrinsicWidth
        val h: Int = drawable.intrinsicHeight
        val config = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        // setBounds must come before draw so the drawable fills the whole bitmap rather than
        // drawing at its earlier bounds.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 生产二维码的Bitmap
     *
     * @param content_  内容
     * @param width_  图片宽度
     * @param height_ 图片高度
     * @return 生成的二维码Bitmap
     */
    @JvmOverloads
    fun createQrBitmap(
        content_: CharSequence?,
        width_: Int = 800,
        height_: Int = 800,
        margin_: Int = 1,
        backColor_: Int = Color.WHITE,
        color_: Int = Color.BLACK): Bitmap? {

        // Stays null, and is returned as null, when the content is empty or encoding throws
        // WriterException; other exceptions are not caught.
        var zxingBitmap: Bitmap? = null
        try {
            if (null == content_ || "" == content_ || content_.isEmpty()) {
                return null;
            }
            // 配置参数
            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"

            // 设置空白边距的宽度
            hints[EncodeHintType.MARGIN] = "$margin_"

            // 图像数据转换，使用了矩阵转换
            val bitMatrix = QRCodeWriter().encode(
                content_.toString(), BarcodeFormat.QR_CODE, width_, height_,
                hints
            )

            val pixels = IntArray(width_ * height_)
            for (y in 0 until height_) {
                for (x in 0 until width_) {
                    if (bitMatrix.get(x, y)) {
                        // The array is row-major: with width 800, pixel x=3, y=2 lands at 2*800+3
                        // = 1603, the layout setPixels reads with stride width_.
                        pixels[y * width_ + x] = color_
                    } else {
                        pixels[y * width_ + x] = backColor_
                    }
                }
            }
            // 生成二维码图片的格式
            zxingBitmap = Bitmap.createBitmap(width_, height_, Bitmap.Config.ARGB_8888)
            zxingBitmap.setPixels(pixels, 0, width_, 0, 0, width_, height_)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return zxingBitmap
    }

    /**
     * 生产二维码的Bitmap
     *
     * @param content  内容
     * @param width  图片宽度
     * @param height 图片高度
     * @return 生成的二维码Bitmap
     */
    fun createQrCodeWithLogo(
        content: CharSequence?, width: Int, height: Int, margin: Int,
        backgroundColor: Int, foregroundColor: Int, logo: Bitmap?
    ): Bitmap? {
        try {
            if (content == null || "" == content || content.isEmpty()) {
                return null
            }

            // 处理logo
            val scaledLogo = scaleLogo(logo, width, height)
            var logoWidth = 0
            var logoHeight = 0
            // Without a logo, logoWidth and logoHeight stay 0, so the rectangle test below never
            // matches and these center values have no effect.
            var left = width / 2
            var top = height / 2

            if (scaledLogo != null) {
                logoWidth = scaledLogo.width
                logoHeight = scaledLogo.height
                left = (width - logoWidth) / 2
                // For an 800 by 800 code and a 160 by 160 scaled logo, left = top = (800-160)/2 =
                // 320, so the logo covers x and y from 320 to 479.
                top = (height - logoHeight) / 2
            }

            // 配置参数
            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            hints[EncodeHintType.MARGIN] = margin
            // H is the highest ZXing level, leaving the most redundancy for modules hidden under
            // the logo.
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

            // 获取二维码矩阵
            val bitMatrix = QRCodeWriter().encode(
                content.toString(),
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints
            )

            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (x >= left && x < left + logoWidth && y >= top && y < top + logoHeight) {
                        val logoPixel = scaledLogo!!.getPixel(x - left, y - top)
                        // logo透明处显示二维码本身的颜色
                        if (logoPixel != Color.TRANSPARENT) {
                            pixels[y * width + x] = logoPixel
                        } else {
                            pixels[y * width + x] =
                                if (bitMatrix.get(x, y)) foregroundColor else backgroundColor
                        }
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = foregroundColor
                        } else {
                            pixels[y * width + x] = backgroundColor
                        }
                    }
                }
            }

            val zxingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            zxingBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return zxingBitmap

        } catch (e: WriterException) {
            e.printStackTrace()
            // Only WriterException becomes null here; other exceptions propagate.
            return null
        }
    }

    /**
     * 创建带默认logo的二维码
     */
    fun createDefaultQrCodeWithLogo(content: CharSequence?, defaultLogo: Bitmap?): Bitmap? {
        // Uses the same 800 size, margin 1 and white-on-black colors as the createQrBitmap
        // defaults and QrCodeBuilder's starting fields.
        return createQrCodeWithLogo(
            content = content,
            width = 800,
            height = 800,
            margin = 1,
            backgroundColor = Color.WHITE,
            foregroundColor = Color.BLACK,
            logo = defaultLogo
        )
    }

    /**
     * 显示指定尺寸的二维码到ImageView
     * @param qrContent 二维码内容
     * @param viewW 二维码宽度
     * @param viewH 二维码高度
     * @param iv_code 二维码ImageView
     */
    fun showQrCodeWithSize(qrContent: String?, viewW: Int, viewH: Int, iv_code: ImageView) {
        // A null or empty qrContent yields a null bitmap, which clears the ImageView.
        iv_code.setImageBitmap(createQrBitmap(qrContent, viewW, viewH))
    }

    /**
     * 显示二维码到ImageView
     * @param qrContent 二维码内容
     * @param iv_code 二维码ImageView
     */
    fun showQrCode(qrContent: String?, iv_code: ImageView) {
        iv_code.setImageBitmap(createQrBitmap(qrContent))
    }

    private fun scaleLogo(logo: Bitmap?, qrWidth: Int, qrHeight: Int): Bitmap? {
        if (logo == null) return null

        val matrix = Matrix()
        // The scale is the smaller of two ratios that fit the logo into a box one fifth of the
        // code's width and height, which keeps the aspect ratio. An 800 code and a 400 by 200 logo
        // give min(160/400, 160/200) = 0.4, so the logo becomes 160 by 80. Small logos are
        // enlarged by the same rule.
        val scaleFactor = 5 // logo大小约为二维码的1/5
        val scaleWidth = qrWidth * 1.0f / scaleFactor / logo.width
        val scaleHeight = qrHeight * 1.0f / scaleFactor / logo.height
        val scale = Math.min(scaleWidth, scaleHeight)

        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(logo, 0, 0, logo.width, logo.height, matrix, true)
    }

    /**
     * 链式调用构建器
     */
    class QrCodeBuilder(private val content: CharSequence) {
        /**
         * size sets both width and height, so builder output is always square. Nothing is rendered
         * until into is called.
         */
        private var size: Int = 800
        private var backgroundColor: Int = Color.WHITE
        private var foregroundColor: Int = Color.BLACK
        private var logo: Bitmap? = null
        private var margin: Int = 1

        fun setBackgroundColor(backgroundColor: Int): QrCodeBuilder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setMargin(margin: Int): QrCodeBuilder {
            this.margin = margin
            return this
        }

        fun setForegroundColor(foregroundColor: Int): QrCodeBuilder {
            this.foregroundColor = foregroundColor
            return this
        }

        fun setLogo(logo: Bitmap?): QrCodeBuilder {
            this.logo = logo
            return this
        }

        fun setLogoDrawable(logo: Drawable?): QrCodeBuilder {
            // A null drawable fails at !!; a non-null one is turned into a bitmap right away by
            // drawableToBitmap.
            this.logo = drawableToBitmap(logo!!)
            return this
        }

        fun setSize(size: Int): QrCodeBuilder {
            this.size = size
            return this
        }

        fun into(view: ImageView?): Bitmap? {
            val bitmap =
                createQrCodeWithLogo(
                    content = content,
                    width = size,
                    height = size,
                    margin = margin,
                    backgroundColor = backgroundColor,
                    foregroundColor = foregroundColor,
                    logo = logo
                )
            // With a null view the bitmap is still rendered and returned. A null bitmap from
            // createQrCodeWithLogo is passed to the view as is.
            view?.setImageBitmap(bitmap)
            return bitmap
        }
    }

}
