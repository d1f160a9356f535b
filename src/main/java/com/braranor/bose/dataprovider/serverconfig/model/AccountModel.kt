package com.braranor.bose.dataprovider.serverconfig.model

/** The owner of a work or of a follow entry, as pages of the server embed it. */
class AccountModel(val uid: String?, val uname: String?, val photo: String?, val vip: Boolean, val remark: String?)
