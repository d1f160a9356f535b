/*
 * Declares the listener that receives a download-confirm request with its app info, and the
 * cancel/confirm callback that the listener answers through.
 */
package com.syvaren.sdk;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 下载确认
 */
@Keep
public interface Download {

    interface OnDownloadConfirmListener {
        void onDownloadConfirm(Context context, AppInfo appInfo, DownloadConfirmCallBack callBack);
    }

    interface DownloadConfirmCallBack {
        void cancel();

        void confirm();
    }
}
