package com.braranor.boseai.ui.setting

/** Which H5 page the agreement screen shows; value travels as the "type" extra/argument. */
enum class H5PageType(val value: Int) {
    AGREEMENT(0), PRIVACY(1), RECHARGE(2)
}
