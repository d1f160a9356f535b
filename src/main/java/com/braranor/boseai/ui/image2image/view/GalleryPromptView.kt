package com.braranor.boseai.ui.image2image.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The prompt panel of the image-to-image screen (layout_img_2_image_prompt). Nothing in the code calls into it yet. */
class GalleryPromptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
