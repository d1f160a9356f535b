/*
 * Shows face templates in a two-column grid and keeps one of them selected for callers of
 * getItemChecked. The constructor inflates the layout, builds a FaceTemplateAdapter for the given
 * toolbox type and registers this view as its click listener. setListFaceTemplate loads a list
 * with its first item checked and onItemClick moves the check; both keep checkedIndex and the
 * items' itemChecked flags in step.
 */
package com.braranor.boseai.ui.toolbox.face

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.chat.template.AlternatingOffsetDecoration
import com.braranor.boseai.ui.toolbox.model.FaceTemplateModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType
import app.binding.FaceTemplateViewBinding

/**
 * 模板View
 */
class FaceTemplateView : ConstraintLayout,
    FaceTemplateView2, OnItemClickListener {
    private var toolboxType: ToolboxType = ToolboxType.AI_FACE_CHANGE
    private var binding: FaceTemplateViewBinding? = null
    /**
     * Assigned in the constructor, so it needs no initializer.
     */
    private var adapter: FaceTemplateAdapter
    /**
     * Matches the item that setListFaceTemplate checks first; it is reset there because the
     * first item is always selected.
     */
    private var checkedIndex = 0

    constructor(context: Context, type: ToolboxType) : this(context, null, type)

    constructor(context: Context, attrs: AttributeSet?, type: ToolboxType) : this(context, attrs, 0, type)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, type: ToolboxType) :
            super(context, attrs, defStyleAttr) {
        // Attaching to this layout makes the inflated views its children; binding must be set
        // before mBinding is read below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.face_template_view, this, true)
        toolboxType = type
        adapter = FaceTemplateAdapter(R.layout.face_template_item_view, toolboxType)
        val recyclerview = mBinding.recyclerView
        recyclerview.setHasFixedSize(true)
        recyclerview.layoutManager = GridLayoutManager(context, 2)
        recyclerview.addItemDecoration(AlternatingOffsetDecoration(context))
        recyclerview.itemAnimator = null
        recyclerview.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    /**
     * Returns null when the list is empty or none has been set, since index 0 is then outside
     * data.indices.
     */
    override fun getItemChecked(): FaceTemplateModel? =
        if (checkedIndex in adapter.data.indices) {
            adapter.data[checkedIndex]
        } else null

    override fun getView(): View {
        return this
    }

    private val mBinding: FaceTemplateViewBinding
        get() = binding!!

    /**
     * Tapping the selected cell does nothing, so a selection can't be cleared. From checkedIndex
     * 0, tapping position 3 clears every flag, checks item 3, stores 3 and rebinds all cells so
     * the old one loses its highlight.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkedIndex == position) return
        val list = this.adapter.data
        for (item in list) {
            item.itemChecked = false
        }
        list[position].itemChecked = true
        checkedIndex = position
        this.adapter.notifyDataSetChanged()
    }

    override fun setListFaceTemplate(list: MutableList<FaceTemplateModel>?) {
        // A null list leaves the current data and selection unchanged; the flags are written on
        // the caller's own items.
        if (list == null) return
        for (item in list) {
            item.itemChecked = false
        }
        if (list.isNotEmpty()) {
            list[0].itemChecked = true
        }
        // checkedIndex is reset here so that getItemChecked agrees with the checked flag.
        checkedIndex = 0
        adapter.setNewInstance(list)
    }
}
