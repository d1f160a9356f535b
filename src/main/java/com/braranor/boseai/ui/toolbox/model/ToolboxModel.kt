package com.braranor.boseai.ui.toolbox.model

/** One toolbox entry: its type, title and description strings and its icon. */
class ToolboxModel(val type: ToolboxType, val titleRes: Int, val descRes: Int, val iconRes: Int)
