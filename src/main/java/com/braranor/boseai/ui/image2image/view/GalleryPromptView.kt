/*
 * Inflates its layout into itself at construction and exposes the binding, through which the
 * image-to-image fragment reaches the header, the mask container and the prompt input.
 */
package com.braranor.boseai.ui.image2image.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.ImagePromptLayoutBinding
import com.braranor.bose.ai.R

/** The prompt panel of the image-to-image screen (layout_img_2_image_prompt): picked image, mask entry and prompt. */
class GalleryPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the layout's views become children of this view and the binding is
     * usable as soon as the constructor ends.
     */
    val binding: ImagePromptLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_img_2_image_prompt, this, true)
}
