/*
 * Forwards a download-button click to the dialog's confirm listener, which is looked up at click
 * time; with none set, the click is ignored.
 */
package com.syvaren.sdk;

import android.view.View;

/**
 * 点下载按钮：交给弹窗的确认监听
 */
public class ActionClickListener implements View.OnClickListener {
    public final AppInfoDialog dialog;

    public ActionClickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(v);
        }
    }
}
