/*
 * Profile and account state of the user; name, photo, remark, sex and birthday are mutable after
 * parsing.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class UserInfoData(
    val uid: String?,
    var uname: String?,
    var photo: String?,
    val vip: Boolean,
    val recharge: Boolean,
    val endDate: String?,
    val points: Int,
    var remark: String?,
    var sex: Int,
    var birthday: String?,
)
