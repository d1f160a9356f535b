/*
 * Click handler for the privacy row of an AppInfoDialog; it only tells the dialog's listener, if
 * one is set.
 */
package com.syvaren.sdk;

import android.view.View;

/**
 * 点隐私协议：告知弹窗的监听
 */
public class PrivacyClickListener implements View.OnClickListener {
    public final AppInfoDialog dialog;

    public PrivacyClickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AppInfoDialog.getListener(dialog) != null) {
            AppInfoDialog.getListener(dialog).onPrivacyClick();
        }
    }
}
