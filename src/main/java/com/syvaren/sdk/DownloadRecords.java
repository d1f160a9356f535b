/*
 * Tracks downloads made with the system DownloadManager. Each download address maps to its
 * download id in the CACHE_DOWNLOAD preferences, and status, byte counts and file location are
 * read back from the manager by id. One lazily created instance registers a receiver for completed
 * downloads when it is built and keeps a list of completion listeners.
 */
package com.syvaren.sdk;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 系统下载管理器上的下载记录：地址与下载编号存于 CACHE_DOWNLOAD，下载完成（DownloadCompleteReceiver）时告知登记的监听
 */
public class DownloadRecords {

    public interface ScheduleListener {
        void onDownloadComplete(long downloadId);
    }

    /**
     * Created on the first getInstance call. The constructor registers a receiver, so building a
     * second instance would register a second one.
     */
    public static DownloadRecords instance;

    public final DownloadManager manager;
    public final SharedPreferences preferences;
    public final List<ScheduleListener> listeners = new ArrayList<>();

    public DownloadRecords(Context context) {
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        preferences = context.getSharedPreferences("CACHE_DOWNLOAD", Context.MODE_PRIVATE);
        // Registered against the context passed in, which getInstance takes from AppContextHolder.
        // It is never unregistered here.
        ContextCompat.registerReceiver(context, new DownloadCompleteReceiver(this),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * synchronized keeps two threads from each building an instance and registering two receivers.
     */
    public static synchronized DownloadRecords getInstance() {
        if (instance == null) {
            instance = new DownloadRecords(AppContextHolder.getInstance().getContext());
        }
        return instance;
    }

    public static DownloadTask newRequest(String url) {
        return new DownloadTask(getInstance().manager, url);
    }

    public static List<ScheduleListener> getListeners(DownloadRecords records) {
        return records.listeners;
    }

    public void addListener(ScheduleListener listener) {
        // Adding the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public long getDownloadId(String url) {
        // -1 means there is no record; the queries below treat any id of 0 or less as unknown.
        return preferences.getLong(url, -1);
    }

    public void saveDownloadId(String url, long downloadId) {
        preferences.edit().putLong(url, downloadId).apply();
    }

    public void removeRecord(String url) {
        long downloadId = getDownloadId(url);
        // Only a positive id is removed from the manager, but the preference entry is dropped
        // either way.
        if (downloadId > 0) {
            manager.remove(downloadId);
        }
        preferences.edit().remove(url).apply();
    }

    public String getDownloadUrl(long downloadId) {
        // Scans every stored entry and returns the first address whose value equals the id;
        // non-Long values are skipped.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Long && (Long) entry.getValue() == downloadId) {
                return entry.getKey();
            }
        }
        return null;
    }

    public int remove(long[] downloadIds) {
        return manager.remove(downloadIds);
    }

    public int getStatus(long downloadId) {
        String status = query(downloadId, DownloadManager.COLUMN_STATUS);
        // Gives -1 when the manager doesn't know the download, which matches no DownloadManager
        // status.
        return status == null ? -1 : Integer.parseInt(status);
    }

    public boolean isDownloaded(long downloadId) {
        return getStatus(downloadId) == DownloadManager.STATUS_SUCCESSFUL;
    }

    public boolean isDownloading(long downloadId) {
        int status = getStatus(downloadId);
        // A paused or failed download does not count as downloading.
        return status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING;
    }

    public long getDownloadedBytes(long downloadId) {
        String bytes = query(downloadId, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        // An unknown download reports 0 bytes.
        return bytes == null ? 0 : Long.parseLong(bytes);
    }

    public long getTotalBytes(long downloadId) {
        String bytes = query(downloadId, DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        return bytes == null ? 0 : Long.parseLong(bytes);
    }

    public Uri getFileUri(long downloadId) {
        String uri = query(downloadId, DownloadManager.COLUMN_LOCAL_URI);
        return uri == null ? null : Uri.parse(uri);
    }

    /**
     * 完成的下载没有登记的监听时只记日志
     */
    public void handleComplete(long downloadId) {
        AdLogger.log("下载完成: " + downloadId + " " + getDownloadUrl(downloadId));
    }

    private String query(long downloadId, String column) {
        if (downloadId <= 0) {
            return null;
        }
        // try-with-resources closes the cursor. An empty cursor gives null, as does an id of 0 or
        // less, which never reaches the manager.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(column)) : null;
        }
    }
}
