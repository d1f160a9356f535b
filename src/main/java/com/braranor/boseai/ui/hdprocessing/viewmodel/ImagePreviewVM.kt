/*
 * Holds the state of an image preview screen. Plain fields carry the toolbox type, the source URI,
 * the local path, the result path and the name, and LiveData carries the original and the current
 * image sizes as integer pairs.
 */
package com.braranor.boseai.ui.hdprocessing.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType

class ImagePreviewVM : ViewModel() {
    var toolboxType: ToolboxType? = null
    var photoUri: Uri? = null
    var imagePath: String? = null
    /** The address of the HD task's result (PicUploadProcessingResp.data), compared with imagePath. */
    var resultPath: String? = null
    var imageName: String? = null

    val originImageSize: MutableLiveData<Pair<Int, Int>> by lazy {
        MutableLiveData()
    }

    val imageSize: MutableLiveData<Pair<Int, Int>> by lazy {
        MutableLiveData()
    }
}
