/*
 * Shows a bottom dialog in which the user paints a mask over a bitmap in a PartDrawView. A slider
 * sets the brush width and a radio group switches between paint and eraser. On confirm, the
 * painted result is scaled to the bitmap's size. It is then turned into a black-backed mask and an
 * overlay preview through Image2ImageHelper, and both are handed to the callback.
 */
package com.braranor.boseai.ui.image2image.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.boseai.ui.image2image.Image2ImageHelper
import com.braranor.boseai.ui.image2image.view.PartDrawView
import com.braranor.boseai.ui.text2image.view.seekbar.StyleSlider
import java.lang.ref.WeakReference

class ImagePartDrawDialog(activity: Activity, bitmap: Bitmap) {

    /**
     * Held weakly so this object does not keep the activity alive.
     */
    var activityRef: WeakReference<Activity>? = WeakReference(activity)
    var bitmap: Bitmap = bitmap;

    fun showPartDrawDialog(action: (Bitmap?, Bitmap?) -> Unit) {
        val activity = activityRef?.get()
        // Nothing is shown for a missing, finishing or destroyed activity, and the callback is
        // never called in that case.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val dialog = AppCompatDialog(activity, R.style.DialogOfBottomStyle)
        val layoutInflater = LayoutInflater.from(activity)
        val inflate = layoutInflater.inflate(R.layout.dialog_image_part_draw, null)
        val paintView = inflate.requireViewById<PartDrawView>(R.id.paintView)
        paintView.setImageBitmap(bitmap)
        inflate.requireViewById<StyleSlider>(R.id.paint_size).setOnValueChangeListener { slider, value, fromUser ->
            paintView.setPaintWidth(value)
        }

        val toolsRoot: RadioGroup = inflate.requireViewById(R.id.tools_root)
        // This is checked before the listener is attached, so the listener does not fire for this
        // initial state.
        inflate.requireViewById<AppCompatRadioButton>(R.id.tools_paint).isChecked = true
        toolsRoot.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.tools_paint) {
                paintView.setPaintEraser(false)
            } else if (checkedId == R.id.tools_eraser) {
                paintView.setPaintEraser(true)
            }
        }

        inflate.requireViewById<AppCompatTextView>(R.id.cancel).apply {
            setOnClickListener {
                dialog.dismiss()
            }
        }
        inflate.requireViewById<AppCompatTextView>(R.id.sure).apply {
            setOnClickListener {
                // If nothing was painted, the callback is skipped but the dialog still closes.
                bitmap?.let { bitmap ->
                    if (paintView.hasPainted()) {
                        val paintedResultBitmap = paintView.getPaintBit()

                        // The painted bitmap is scaled to the source's dimensions so that it
                        // aligns at 0,0 in overlay. For example, a 1080x1080 drawing becomes
                        // 512x768 for a 512x768 image.
                        val scaledMask = Bitmap.createScaledBitmap(
                            paintedResultBitmap!!,
                            bitmap.width,
                            bitmap.height,
                            true
                        )
                        val finalBlackMask = Image2ImageHelper.withBlackBackground(scaledMask)

                        val overlay = Image2ImageHelper.overlay(bitmap, scaledMask)

                        // The callback receives (mask, overlay) in that order. Either may be null
                        // if its helper failed.
                        action.invoke(finalBlackMask, overlay)
                    }
                }
                dialog.dismiss()
            }
        }

        dialog.setContentView(inflate)
        // Touching outside does not dismiss the dialog, so closing goes through the cancel or sure
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window?.apply {
            attributes.gravity = Gravity.BOTTOM
            // The window spans the full screen width at the bottom and is only as tall as its
            // content.
            attributes.width = ScreenUtils.getScreenWidth(activity)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog.show()
    }

}
