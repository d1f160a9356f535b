/*
 * Starts the download or install through AppDownloadHandler.performDownload, for the handler it
 * was built with, whenever the view is clicked.
 */
package com.syvaren.sdk;

import android.view.View;

/**
 * 下载信息弹窗的下载按钮：下载或安装该广告的应用
 */
public class DialogConfirmListener implements View.OnClickListener {
    public final AppDownloadHandler handler;

    public DialogConfirmListener(AppDownloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        AppDownloadHandler.performDownload(handler);
    }
}
