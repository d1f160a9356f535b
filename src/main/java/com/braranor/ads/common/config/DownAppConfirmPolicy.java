/*
 * Two policy values: Default, and NOConfirm, which skips the second confirmation step.
 */
package com.braranor.ads.common.config;

public enum  DownAppConfirmPolicy {
    Default,
    NOConfirm,//不需要二次确认。
}
