/*
 * Holds paging state for the drawing-board screens and passes requests to BoardRepository, which
 * returns LiveData results. opusPage is shared by the folder and painting queries, and it advances
 * once per loadPaintings call.
 */
package com.braranor.boseai.ui.user.drawingboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.CommonBooleanResp
import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp
import com.braranor.bose.dataprovider.serverconfig.model.PaintingOpusResp
import board.BoardRepository

class DrawingBoardVM : ViewModel() {

    val mBoardInfo by lazy {
        MutableLiveData<DrawingBoardFolderResp.Record>()
    }

    var currentFolderId = ""
    var loading: Boolean = false
    var boardPage = 1
    /**
     * This counter is read by loadFolders and loadPaintings, and only loadPaintings increments it.
     */
    var opusPage = 1

    /**
     * Builds name/id params and sends them to updateBoardName.
     */
    fun createBoard(boardName: String, boardId: String): LiveData<ApiResult<CommonBooleanResp>> {
        val params = BoardRepository.buildNameIdParams(boardName, boardId)
        return BoardRepository.updateBoardName(params)
    }

    fun loadFolders(page: Int, uid: String): LiveData<ApiResult<DrawingBoardFolderResp>> {
        // Sends both the caller's page and the current opusPage, with a fixed size of 50.
        val params = BoardRepository.buildPagingParams(page, opusPage, 50, uid)
        return BoardRepository.getFolderList(params)
    }

    fun loadPaintings(folderId: String,page: Int, pageSize: Int,uid: String): LiveData<ApiResult<PaintingOpusResp>> {
        // opusPage is read before the increment, so the first call sends "1" and the next call
        // sends "2".
        val params = BoardRepository.buildFolderQueryParams(
            folderId, opusPage.toString(), "20", "1", page.toString(), pageSize.toString(), uid
        )
        opusPage++
        return BoardRepository.getPaintingOpus(params)
    }

    /**
     * Delegates to BoardRepository.removeBoard with the folder id and the share flag.
     */
    fun setFolderShared(folderId: String, share: Boolean): LiveData<ApiResult<CommonBooleanResp>> =
        BoardRepository.removeBoard(folderId, share)
}
