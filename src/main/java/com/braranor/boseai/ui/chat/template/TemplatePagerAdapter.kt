/*
 * Backs a ViewPager with one template page per title and fills each page from a map keyed by that
 * title. Pages are created once per position and cached, so later instantiations and filterPage
 * reuse them. Because getItemPosition always returns POSITION_NONE, calling updateData makes the
 * pager rebuild every page from the new data.
 */
package com.braranor.boseai.ui.chat.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.braranor.boseai.ui.chat.model.TemplateModel

class TemplatePagerAdapter(private val context: Context) : PagerAdapter() {
    private var titles: Array<String>? = null
    private var templateData: Map<String, List<TemplateModel>>? = null
    /**
     * destroyItem only detaches a page's view, so entries here stay cached and are reused.
     */
    private val pageViews = mutableMapOf<Int, TemplatePage>()

    override fun getCount(): Int = titles?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? = titles?.get(position)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val templatePage = pageViews[position] ?: createTemplatePage().also { pageViews[position] = it }

        // Set data for the template page
        val title = titles?.get(position)
        val templates = templateData?.get(title)
        templatePage.setTemplateData(templates)

        // Add view to container
        val view = templatePage.getView()
        // Remove from previous parent if it exists
        (view.parent as? ViewGroup)?.removeView(view)
        // A cached page's view may still sit in a container, and a View that has a parent cannot
        // be added again; hence the detach just above.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    fun filterPage(position: Int, query: String) {
        // Positions never instantiated have no page, so the query is dropped.
        val pageView = pageViews[position] ?: return
        pageView.filter(query)
    }

    fun updateData(titles: Array<String>?, data: Map<String, List<TemplateModel>>) {
        this.titles = titles
        this.templateData = data
        notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    private fun createTemplatePage(): TemplatePage {
        return TemplateView(context)
    }

}
