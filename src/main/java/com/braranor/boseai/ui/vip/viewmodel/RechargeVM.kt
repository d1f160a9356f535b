/*
 * Holds recharge screen state (agreement checkbox, selected price entry, point count) and passes
 * price listing and order creation straight to RechargeRepository. Views observe the returned
 * MutableLiveData objects and may also write to them.
 */
package com.braranor.boseai.ui.vip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recharge.RechargeRepository
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.GenerateRechargeOrderResp
import com.braranor.bose.dataprovider.serverconfig.model.PurchasePriceResp

class RechargeVM : ViewModel() {

    private val isCheckProtocol : MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Created on first access through killPointLiveData1, starting at 0.
     */
    private val points: MutableLiveData<Int> by lazy { MutableLiveData(0) }

    private val selectedPriceData : MutableLiveData<PurchasePriceResp.Data> = MutableLiveData()
    val killPointLiveData1 : MutableLiveData<Int> get() = points


    fun getPurchasePrices(): LiveData<ApiResult<PurchasePriceResp>> {
        return RechargeRepository.fetchPurchasePrices()
    }

    fun getGenerateRechargeOrder(params: Map<String, String>): LiveData<ApiResult<GenerateRechargeOrderResp>> {
        return RechargeRepository.generateRechargeOrder(params)
    }
    fun getSelectedPriceData(): MutableLiveData<PurchasePriceResp.Data> {
        return selectedPriceData
    }
    fun getIsCheckProtocol(): MutableLiveData<Boolean> {
        return isCheckProtocol
    }
    fun chageCheckProtocol(){
        // Posts the negated current value, so the initial false becomes true. A null value is left
        // alone, and observers see the change later through postValue.
        getIsCheckProtocol().value?.let { getIsCheckProtocol().postValue(!it) }
    }
}
