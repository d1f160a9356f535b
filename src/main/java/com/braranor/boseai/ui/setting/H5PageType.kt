/*
 * Maps each page kind to the int that bundles carry.
 */
package com.braranor.boseai.ui.setting

/** Which H5 page UserAgreementActivity shows; passed as its int value in the intent. */
enum class H5PageType(val value: Int) {
    AGREEMENT(1),
    PRIVACY(2),
    RECHARGE(3)
}
