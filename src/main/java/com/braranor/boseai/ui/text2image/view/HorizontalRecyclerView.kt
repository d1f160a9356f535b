/*
 * Fixes the layout manager in init to a non-reversed horizontal LinearLayoutManager, so every
 * instance, whether inflated or built in code, shows its items in one scrolling start-to-end row.
 */
package com.braranor.boseai.ui.text2image.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView laid out as one horizontal row (the creation screens' model and style rows). */
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
