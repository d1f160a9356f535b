/*
 * Reacts to system download-complete broadcasts. It acts only when the download id maps to a URL
 * in DownloadRecords and equals the id stored for that URL in the CACHE_DOWNLOAD preferences. It
 * then either notifies and drains the waiting schedule listeners or hands the completion to
 * DownloadRecords.
 */
package com.syvaren.sdk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    public final DownloadRecords manager;

    public DownloadCompleteReceiver(DownloadRecords manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Any throwable raised while handling the broadcast is swallowed below and goes no
            // further.
            try {
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    // The -1 default for a missing extra is rejected by the downloadId > 0 check
                    // below.
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    String url = manager.getDownloadUrl(downloadId);
                    if (!TextUtils.isEmpty(url)) {
                        SharedPreferences preferences = context.getSharedPreferences("CACHE_DOWNLOAD", Context.MODE_PRIVATE);
                        // Ignores broadcasts for other downloads or stale ids: the id saved under
                        // the URL key must match exactly.
                        if (downloadId > 0 && downloadId == preferences.getLong(url, -1)) {
                            // Each waiting listener is told once and then removed. handleComplete
                            // runs only when no listener is waiting.
                            if (DownloadRecords.getListeners(manager) != null && !DownloadRecords.getListeners(manager).isEmpty()) {
                                Iterator<DownloadRecords.ScheduleListener> iterator = DownloadRecords.getListeners(manager).iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().onDownloadComplete(downloadId);
                                    iterator.remove();
                                }
                            } else {
                                manager.handleComplete(downloadId);
                            }
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
    }
}
