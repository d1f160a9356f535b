/*
 * Growth task list response: each item carries type, point, status and counters, plus an optional
 * Ext with its own total, current and count.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class GrowthTasksResp(
    val data: MutableList<DataItem>?
) : BaseDataModel() {

    inner class DataItem(
        val id: Int,
        val uid: String,
        val endDate: String,
        val type: Int,
        val point: Int,
        val status: Int,
        val total: Int,
        val count: Int,
        val ext: Ext?,
    )

    inner class Ext(
        val total: Int,
        val current: Int,
        val count: Int,
    )
}
