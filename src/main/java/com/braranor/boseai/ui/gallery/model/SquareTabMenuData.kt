package com.braranor.boseai.ui.gallery.model

/** One tab of the gallery, read from the asset gallery_tab_menu.json. */
data class SquareTabMenuData(val tabName: String, val showTips: Boolean, val typeId: Int)
