/*
 * Receives download progress as an int and failures as a Throwable, alongside the dialog lifecycle
 * callbacks.
 */
package com.syvaren.sdk;

/**
 * 应用下载的状态：开始、进度、完成、失败，以及下载信息弹窗的显示（onResume）、暂停与关闭（onStop）
 */
public interface DownloadStateListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();

    void onFailed(Throwable throwable);

    void onResume();

    void onPause();

    void onStop();
}
