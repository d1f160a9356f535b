/*
 * The contract TemplatePagerAdapter's pages meet: take data, filter it, and expose their view.
 */
package com.braranor.boseai.ui.chat.template

import android.view.View
import com.braranor.boseai.ui.chat.model.TemplateModel

/** One page of TemplatePagerAdapter: the templates of one category, filtered by the search text. */
interface TemplatePage {
    fun setTemplateData(list: List<TemplateModel>?)

    fun filter(query: String)

    fun getView(): View
}
