/*
 * Holds system message records in a lazily created LiveData that lives as long as the ViewModel.
 */
package com.braranor.boseai.ui.message.myinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braranor.bose.dataprovider.serverconfig.model.MsgHomeResp

class NotificationMsgVM : ViewModel() {
    val mSysRecords by lazy { MutableLiveData<MutableList<MsgHomeResp.Sys.Record>>() }
}
