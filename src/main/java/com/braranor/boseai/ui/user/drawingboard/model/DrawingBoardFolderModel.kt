package com.braranor.boseai.ui.user.drawingboard.model

import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp
import com.chad.library.adapter.base.entity.MultiItemEntity

/** A board row (TYPE_BOARD with its record) or the "add a board" row (TYPE_ADD, no record). */
class DrawingBoardFolderModel(override val itemType: Int, val record: DrawingBoardFolderResp.Record? = null) : MultiItemEntity
