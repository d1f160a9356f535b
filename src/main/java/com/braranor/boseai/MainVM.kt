/*
 * Holds the main screen's shared state as LiveData: the login token, the current user, the points
 * balance, a robot prompt and an update trigger. Writing a new timestamp to the trigger, through
 * markUpdated or a finished growth task, makes the switchMap fetch user info again while a session
 * token exists. Each holder is created on first access and then reused. Logout clears the session,
 * the user LiveData, the data store and the album table.
 */
package com.braranor.boseai

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.braranor.bose.dataprovider.database.AppDatabase
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoResp
import ea.DataProviders
import growth.data.GrowthRepository
import user.session.UserSession
import userinfo.UserInfoRepository

class MainVM(app: Application) : AndroidViewModel(app) {
    /**
     * Each getter reads .value of its lazy holder, so every caller shares one instance that is
     * built on first use.
     */
    private val loginToken = lazy { MutableLiveData<String>() }
    // Starts from the session's cached user, so a restart shows the logged-in user before the network answers.
    private val userInfoData = lazy { MutableLiveData<UserInfoData>(UserSession.getInstance().userInfo) }
    private val points = lazy { MutableLiveData(0) }
    private val robotPrompt = lazy { MutableLiveData<String>() }
    /**
     * The initial 0L is already a value, so the first active observer of the user result triggers
     * one fetch.
     */
    private val updateUser = lazy { MutableLiveData(0L) }
    // updateUser 每次变化时，有登录令牌才重新拉取用户信息
    private val _userInfoDataObserver: LiveData<ApiResult<UserInfoResp>> =
        updateUser.value.switchMap {
            val token = UserSession.getInstance().getToken()
            if (!TextUtils.isEmpty(token)) {
                queryUserInfo(token)
            } else {
                null
            }
        }
    /**
     * A plain flag with no observers, changed only through setLoggedIn.
     */
    private var loggedIn: Boolean = false

    fun logout(){
        UserSession.getInstance().clear()
        UserSession.getInstance().clear()
        // setValue must run on the main thread, so logout must be called from it.
        getUserInfoData().setValue(null)
        DataProviders.getProviderJ().getDataStore().clearAll()
        AppDatabase.getInstance().aiAlbumDao.deleteAll()
    }

    fun queryUserInfo(qywxUserToken: String): LiveData<ApiResult<UserInfoResp>> {
        return UserInfoRepository.getUserInfo(qywxUserToken)
    }


    fun getLoginToken(): MutableLiveData<String> {
        return loginToken.value
    }

    fun getPoints(): MutableLiveData<Int> {
        return points.value
    }

    fun getRobotPrompt(): MutableLiveData<String> {
        return robotPrompt.value
    }

    fun getUpdateUser(): MutableLiveData<Long> {
        return updateUser.value
    }

    fun markUpdated(){
        // postValue may be called from any thread; several posts before the main thread runs
        // deliver only the last one.
        getUpdateUser().postValue(System.currentTimeMillis())
    }

    /** Completes a growth task at the backend; a completed one asks the user info again, so its points count at once. */
    fun completeTask(owner: LifecycleOwner, type: Int) = GrowthRepository.INSTANCE.getTaskCompletion(type).observe(owner) { r ->
        if (r.status == Status.SUCCESS && r.data?.success == true) markUpdated()
    }

    fun getUserInfoData(): MutableLiveData<UserInfoData> {
        return userInfoData.value
    }

    fun getUserInfoResult(): LiveData<ApiResult<UserInfoResp>> {
        return _userInfoDataObserver
    }

    fun isLoggedIn(): Boolean {
        return loggedIn
    }

    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    fun deductPoints(count: Int){
        // Zero or negative counts are ignored.
        if (count <= 0) return
        val empty = getPoints().value ?: return
        // No lower bound is applied: 10 points minus 15 posts -5.
        val updateEmpty = empty - count
        getPoints().postValue(updateEmpty)
    }
}
