/*
 * Serves one pager page per key of a template-group map, and fills each page's view object with
 * that group's template list. Page views are cached by position in pageViews and reused on every
 * instantiateItem. After setTemplateGroups calls notifyDataSetChanged, getItemPosition makes the
 * pager rebuild every page with the new data.
 */
package com.braranor.boseai.ui.toolbox.face

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.braranor.boseai.ui.toolbox.model.FaceTemplateModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType

class FaceTemplatePagerAdapter(private val context: Context, var toolboxType: ToolboxType) : PagerAdapter() {
    private var templateGroups: Map<String, List<FaceTemplateModel>>? = null
    private val pageViews = mutableMapOf<Int, FaceTemplateView2>()

    fun getPageView(position: Int): FaceTemplateView2? {
        return pageViews[position]
    }

    fun setTemplateGroups(groups: Map<String, List<FaceTemplateModel>>) {
        templateGroups = groups
        val templateNames = groups.keys
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * There are zero pages until setTemplateGroups has run.
     */
    override fun getCount(): Int = templateGroups?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? {
        val list = templateGroups?.keys
        // Titles follow the map's key iteration order, and a position out of range gives null.
        return list?.elementAtOrNull(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A cached page view survives destroyItem, so its view may still have a parent; it is
        // detached before being added to the container.
        val pageView = pageViews.getOrPut(position) { FaceTemplateView(context, toolboxType) }
        val list = templateGroups?.keys?.elementAtOrNull(position)
        // The group's list is copied, and a missing key passes null to setListFaceTemplate.
        val data = list?.let { templateGroups?.get(it) }?.toMutableList()
        pageView.setListFaceTemplate(data)
        val view = pageView.getView()
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager destroy and recreate every existing page on
        // notifyDataSetChanged, which is how cached page views get refilled.
        return POSITION_NONE
    }
}
