/*
 * Runs an app-download ad from the user's confirmation through download, progress polling, the
 * install prompt and install detection. confirm either shows an app info dialog, whose listeners
 * call back into this handler, or starts downloadOrInstall at once. downloadOrInstall queues a
 * download with DownloadRecords and starts a one-second MSG_PROGRESS poll, which handleMessage
 * uses to push percentages to DownloadDialog and the dialog button. When the matching download
 * finishes, openInstaller launches the package installer and registers an InstallReceiver, and
 * onInstalled then reports and resets. downloadId and downloadUri are the shared state between
 * these steps.
 */
package com.syvaren.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.syvaren.sdk.api.core.InstallReceiver;

import java.io.File;

/**
 * 应用下载及状态处理
 */
public class AppDownloadHandler implements DownloadRecords.ScheduleListener,
        InstallReceiver.InstallCallback,
        Handler.Callback,
        Download.DownloadConfirmCallBack {
    /**
     * Used both to schedule the progress poll and to recognise it in handleMessage;
     * onDownloadComplete removes pending polls by the same value.
     */
    public static final int MSG_PROGRESS = 515;

    /**
     * Id returned by DownloadRecords for this handler's download; onDownloadComplete ignores other
     * ids, and cancelDownload treats -1 as no download.
     */
    public long downloadId;
    /**
     * Set when the download completes and cleared after install; while it points at an existing
     * file, downloadOrInstall opens the installer instead of downloading again.
     */
    public Uri downloadUri;
    public InstallReceiver installReceiver;
    /**
     * Created on the first confirm and reused after that; updateDialog does nothing while it is
     * null, as in the auto-download path.
     */
    public AppInfoDialog dialog;
    public final AdData ad;

    public AppDownloadHandler(AdData ad) {
        this.ad = ad;
    }

    public static long getDownloadId(AppDownloadHandler handler) {
        return handler.downloadId;
    }

    /**
     * Static bridge onto the private download path, so it runs the same permission check as
     * confirm's auto-download branch.
     */
    public static void performDownload(AppDownloadHandler handler) {
        handler.downloadOrInstall();
    }

    public static AdData getAdData(AppDownloadHandler handler) {
        return handler.ad;
    }
    
    /**
     * Declining the confirmation leaves all state unchanged.
     */
    @Override public void cancel() {

    }

    @Override public void confirm() {
        if(!DownloadDialog.getInstance().isAutoDownload()) {
            Bundle bundle = new Bundle();
            bundle.putString("appName", ad.getAdId());
            bundle.putLong("appPackageSize", ad.getExpireTime());
            bundle.putString("appVersion", ad.getTemplateId());
            bundle.putString("appAuthor", ad.getCoverUrl());
            bundle.putString("appPublishTime", ad.getBidToken());
            bundle.putString("appFunctionContent", ad.getAppDesc());
            bundle.putString("appPermissionContent", ad.getTitle());
            // The dialog and its listeners are built only once, so later confirms show the bundle
            // built on the first call.
            if(dialog == null) {
                dialog = new AppInfoDialog(AppContextHolder.getInstance().getTopActivity(), bundle);
                dialog.setOnConfirmListener(new DialogConfirmListener(this));
                dialog.setOnShowListener(new DialogShowListener(this));
                dialog.setOnDismissListener(new DialogDismissListener(this));
            }
            
            dialog.show();
        }else {
            downloadOrInstall();
        }
    }

    /**
     * Without write-storage permission it only shows a toast and asks for the permission; nothing
     * is downloaded on this call, and the user must trigger it again, for example through onRetry.
     */
    private void downloadOrInstall() {
        if (ad == null) {
            return;
        }

        try {
            Activity activity =  AppContextHolder.getInstance().getTopActivity();
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                Toast.makeText(activity, "请允许手机读写存储权限后尝试", Toast.LENGTH_SHORT).show();
                activity.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                // A missing Uri, or a file deleted since the last download, starts a fresh
                // download.
                if (downloadUri == null || !new File(downloadUri.getPath()).exists()) {
                    DownloadDialog.getInstance().onStart();
                    downloadId = DownloadRecords.newRequest(ad.getAppName())
                            .setTitle(ad.getContent())
                            .setDescription(ad.getSubTitle())
                            .execute();

                    // The listener and the poll are registered after execute, so downloadId is
                    // already set before the first completion callback or poll compares against
                    // it.
                    DownloadRecords.getInstance().addListener(this);
                    // First poll one second later; handleMessage schedules the next one only while
                    // the status stays running.
                    EventTracker.getInstance().obtainMessage(MSG_PROGRESS).sendDelayed(1000L);
                    EventTracker.getInstance().addCallback(this);
                    AdDispatcher.dispatch(ad.getTrackUrls());
                    updateDialog("开始", 0);
                } else {
                    updateDialog("安装", 0);
                    openInstaller(downloadUri);
                }
            }
        }catch (Exception e) {
            // Any failure on this path reports the error and puts the button back to the download
            // label.
            DownloadDialog.getInstance().onError(e);
            updateDialog("下载", 0);
        }
    }

    /**
     * Each poll reads the status; only a running download gets a progress value and a next poll.
     * Example: 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25, shown as "已下载25%". An unknown
     * total (0 or less) keeps progress 0, so nothing is shown. Any other status ends the polling
     * chain here.
     */
    @Override public boolean handleMessage(@NonNull Message msg) {
        try {
            if(msg.what == MSG_PROGRESS) {
                int progress = 0;
                int status = DownloadRecords.getInstance().getStatus(downloadId);
                if(status == DownloadManager.STATUS_RUNNING) {
                    long current = DownloadRecords.getInstance().getDownloadedBytes(downloadId);
                    long total = DownloadRecords.getInstance().getTotalBytes(downloadId);
                    progress = total > 0 ? (int) (current * 1.0 / total * 100) : progress;
                    EventTracker.getInstance().obtainMessage(MSG_PROGRESS).sendDelayed(1000L);
                }

                if(progress > 0) {
                    DownloadDialog.getInstance().onProgress(progress);
                    updateDialog("已下载" + progress + "%", progress);
                }
            }
        }catch (Exception e) {
            DownloadDialog.getInstance().onError(e);
            updateDialog("下载", 0);
        }

        return false;
    }

    public void updateDialog(String text, int progress) {
        if(dialog != null) {
            dialog.updateActionButton(text, progress);
        }
    }

    public void onRetry() {
        downloadOrInstall();
    }

    public void registerAd() {
        try {
            DownloadDialog.getInstance().requestConfirm(ad, this);
        }catch (Throwable throwable) {
            DownloadDialog.getInstance().onError(throwable);
        }
    }

    /**
     * Button and id are reset only when DownloadRecords reports that it removed at least one
     * entry; a failed removal keeps both.
     */
    public void cancelDownload() {
        if(downloadId != -1L && DownloadRecords.getInstance().remove(new long[] {downloadId}) > 0) {
            updateDialog("下载", 0);
            downloadId = -1L;
        }
    }

    /**
     * Receives completions for every download, so the id check limits it to this handler's own. A
     * null file Uri skips reporting and the installer, and the button falls back to the download
     * label.
     */
    @Override public void onDownloadComplete(long downloadId) {
        try {
            if(downloadId == this.downloadId) {
                Uri uri = DownloadRecords.getInstance().getFileUri(downloadId);
                downloadUri = uri;

                if(uri != null) {
                    if(ad != null) {
                        AdDispatcher.dispatch(ad.getReportUrls());
                        AdDispatcher.dispatch(ad.getImageUrls());
                    }
                    openInstaller(uri);
                }

                // Polling stops whether or not the file is usable.
                EventTracker.getInstance().removeMessages(MSG_PROGRESS);
                DownloadDialog.getInstance().onDownloadFinished();

                if (downloadUri == null || !new File(downloadUri.getPath()).exists()) {
                    updateDialog("下载", 0);
                } else {
                    updateDialog("安装", 0);
                }
            }
        }catch (Exception e) {
            DownloadDialog.getInstance().onError(e);
            updateDialog("下载", 0);
        }
    }

    private void openInstaller(Uri uri) {
        try {
            ContextWrapper wrapper = AppContextHolder.getInstance().getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(wrapper, wrapper.getPackageName() + ".FileProvider",
                        new File(uri.getPath()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            wrapper.startActivity(intent);

            // The receiver object is reused, but it is registered again on every installer launch.
            if(installReceiver == null) {
                installReceiver = new InstallReceiver(this);
            }

            // Listens for package added or replaced broadcasts (data scheme "package") so that
            // onInstalled runs after the user installs.
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addAction("android.intent.action.PACKAGE_REPLACED");
            filter.addDataScheme("package");
            wrapper.registerReceiver(installReceiver, filter);
        }catch (Exception e) {
            DownloadDialog.getInstance().onError(e);
            updateDialog("下载", 0);
        }
    }

    /**
     * Runs for any package the receiver reports; the package name is only logged. Clearing
     * downloadUri at the end makes the next confirm download the file again.
     */
    @Override public void onInstalled(String packageName) {
        AdLogger.debug("TAG", "onInstalled: " + packageName);
        AdDispatcher.dispatch(ad.getLogoUrls());
        try {
            if(installReceiver != null) {
                AppContextHolder.getInstance().getContext().unregisterReceiver(installReceiver);
            }
        }catch (Exception e) {
            DownloadDialog.getInstance().onError(e);
        }

        updateDialog("下载", 0);
        downloadUri = null;
    }
}
