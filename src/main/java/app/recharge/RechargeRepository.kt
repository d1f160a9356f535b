/*
 * Each fetch builds a fresh NetworkBoundResource on new AppExecutors and returns that resource's
 * LiveData, which callers observe for the ApiResult. The session token is read from UserSession
 * when the resource calls createCall, not when the repository method is invoked. buildPriceParams
 * makes the map that generateRechargeOrder sends as its body.
 */
package app.recharge

import android.content.Context
import androidx.lifecycle.LiveData
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.commontools.utils.AppUtils
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.GenerateRechargeOrderResp
import com.braranor.bose.dataprovider.serverconfig.model.PurchasePriceResp
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import user.session.UserSession

/** VIP and points prices, and the payment order for one of them (paid through its payUrl). */
object RechargeRepository {

    /** The price's id and the app's channel. */
    fun buildPriceParams(context: Context, priceId: String): Map<String, String> =
        mapOf("id" to priceId, "channel" to (AppUtils.getChannelValue(context) ?: ""))

    /**
     * Every call starts a separate request, so two observers of two separate calls cause two
     * fetches.
     */
    fun fetchPurchasePrices(): LiveData<ApiResult<PurchasePriceResp>> {
        return object : NetworkBoundResource<PurchasePriceResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<PurchasePriceResp>> =
                NetWork.api.getPurchasePrices(UserSession.getInstance().token)
        }.asLiveData()
    }

    fun generateRechargeOrder(params: Map<String, String>): LiveData<ApiResult<GenerateRechargeOrderResp>> {
        return object : NetworkBoundResource<GenerateRechargeOrderResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<GenerateRechargeOrderResp>> =
                NetWork.api.generateRechargeOrder(
                    UserSession.getInstance().token,
                    Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
                )
        }.asLiveData()
    }
}
