/*
 * Runs two paged follow-list streams, a default list and a name search. Each stream has its own
 * counter, which is read into the request parameters and then advanced. fetchDefaultList and blank
 * searches both use defaultPage, so mixing them makes each skip pages the other has already
 * requested. loadFollowsOrFans passes a type code and a uid straight to
 * SquareGalleryRequestUtil.followUser.
 */
package com.braranor.boseai.ui.user.followandfans.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gallery.request.SquareGalleryRequestUtil
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.FollowListResp
import com.braranor.bose.dataprovider.serverconfig.model.FollowResp
import app.follow2.FollowListRepository

class FollowsAndFansVM : ViewModel() {
    /**
     * Neither counter is reset anywhere in this class, so restarting a list means writing 1 back
     * through these public vars.
     */
    var defaultPage = 1
    var searchPage = 1

    /**
     * Created on first access; this class never posts to it.
     */
    val dataDefault by lazy {
        MutableLiveData<FollowListResp.Data>()
    }
    val dataBySearch by lazy {
        MutableLiveData<FollowListResp.Data>()
    }
    fun loadFollowsOrFans(follow: Boolean, uid: String): LiveData<ApiResult<FollowResp>> {
        val type = if (follow) "2" else "1"
        return SquareGalleryRequestUtil.followUser(SquareGalleryRequestUtil.statusFidParams(type, uid))
    }

    /**
     * The page is read before the increment, so the first call asks for page 1 and the next for
     * page 2. This uses fetchFollowList, while searchUsers uses fetchFollowListPaged.
     */
    fun fetchDefaultList(): LiveData<ApiResult<FollowListResp>> {
        val params = FollowListRepository.buildFollowListParams(defaultPage, "")
        defaultPage++
        return FollowListRepository.fetchFollowList(params)
    }

    fun searchUsers(uname: String): LiveData<ApiResult<FollowListResp>> {
        // A blank query pages through the default list instead of the search results
        val params = if (uname.isBlank()) {
            val p = FollowListRepository.buildFollowListParams(defaultPage, "")
            defaultPage++
            p
        } else {
            val p = FollowListRepository.buildFollowListParams(searchPage, uname)
            searchPage++
            p
        }
        return FollowListRepository.fetchFollowListPaged(params)
    }
}
