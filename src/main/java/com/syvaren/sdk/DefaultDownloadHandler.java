/*
 * Handles ad download actions and keeps the most recent AppDownloadHandler in a field. Pause and
 * resume act only on that one, and they do nothing before any download has started.
 */
package com.syvaren.sdk;

/**
 * 默认的下载处理：已安装则打开应用；立即下载，或经下载确认（DownloadDialog.requestConfirm）后下载，网页下载在浏览页打开下载地址
 */
public class DefaultDownloadHandler implements DownloadHandler {
    public AppDownloadHandler current;

    @Override
    public boolean tryOpenApp(AdData adData) {
        // Uses the application context rather than the caller's, and reports whether the launch
        // succeeded.
        return SystemUtils.launchApp(AppContextHolder.getInstance().getContext(), adData.getPackageName());
    }

    @Override
    public void startDownloadTask(AdData adData) {
        current = new AppDownloadHandler(adData);
        current.registerAd();
    }

    @Override
    public void startWebDownload(AdData adData) {
        DownloadDialog.getInstance().openUrl(adData.getAppName());
    }

    @Override
    public void startDownloadNow(AdData adData) {
        current = new AppDownloadHandler(adData);
        AppDownloadHandler.performDownload(current);
    }

    /**
     * 该地址的下载正在进行时，再次点击不再处理
     */
    @Override
    public boolean isInterceptable(AdData adData) {
        DownloadRecords records = DownloadRecords.getInstance();
        // The record is looked up under adData.getAppName(). With no record the id is -1, the
        // status query returns nothing, and the result is false.
        return records.isDownloading(records.getDownloadId(adData.getAppName()));
    }

    @Override
    public void pauseDownload() {
        if (current != null) {
            current.cancelDownload();
        }
    }

    @Override
    public void resumeDownload() {
        if (current != null) {
            current.onRetry();
        }
    }
}
