/*
 * Keeps a single observable record in a ViewModel, created lazily on first use. Every screen
 * sharing this ViewModel sees the same value.
 */
package com.braranor.boseai.ui.creator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel

class CreatorViewModel : ViewModel() {
    private val mRecord: MutableLiveData<OpusDetailModel> by lazy { MutableLiveData<OpusDetailModel>() }

    fun getRecordLiveData(): MutableLiveData<OpusDetailModel> {
        return mRecord
    }
}
