/*
 * The strategy DownloadDialog calls to try opening an installed app, start downloads in three
 * forms, decide interception, and pause or resume.
 */
package com.syvaren.sdk;

public interface DownloadHandler {

    boolean tryOpenApp(AdData adData);

    void startDownloadTask(AdData adData);

    void startWebDownload(AdData adData);

    void startDownloadNow(AdData adData);

    boolean isInterceptable(AdData adData);

    void pauseDownload();

    void resumeDownload();

}
