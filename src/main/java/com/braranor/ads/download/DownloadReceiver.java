/*
 * Every action except the completion one is ignored. For a completion, the download id is taken
 * from the intent, posted on EventBus, and then passed to FileOpener.
 */
package com.braranor.ads.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download2.FileOpener;
import app.event.AdEventType;
import app.event.Event;
import app.event.EventBus;

/**
 * Hears the system's download-complete broadcast for the APKs that app/download2/DownloadHelper
 * enqueued, tells the ads through EventBus (AdEventType.DOWNLOAD_COMPLETE, the download id) and
 * hands the APK to the installer: it lives as long as the download, the ad that queued it may not.
 */
public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // The value -1 is used when the intent carries no id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The cast boxes the id as a Long, so listeners should read the event's value as a
            // Long.
            EventBus.getInstance().post(new Event(AdEventType.DOWNLOAD_COMPLETE, (Object) id));
            FileOpener.getInstance().openDownloadedFile(context, id);
        }
    }
}
