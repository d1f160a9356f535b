/*
 * Coordinates ad downloads, normally through the process-wide instance from getInstance().
 * dispatchDownload picks a start strategy from the ad's pattern type via a DownloadHandler.
 * requestConfirm decides, per confirmMode, whether to ask the user, either through a custom
 * listener fed an AppInfo or through an AlertDialog. The on* methods forward progress and state to
 * the DownloadStateListener. The open*Page methods either pass an event to the AdEventListener or
 * open BrowseActivity with a URL taken from the AdData.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.syvaren.sdk.api.view.BrowseActivity;

public class DownloadDialog {

    /**
     * 下载确认方式：0 始终弹窗确认，1 仅在非Wifi环境下确认，其他值直接下载
     */
    public int confirmMode = 1;
    /**
     * Only stored and returned here; no download path in this class reads it.
     */
    public boolean autoDownload = false;
    /**
     * Filled with DefaultDownloadHandler on the first dispatchDownload. Until then, onPause and
     * continueDownload skip the handler.
     */
    public DownloadHandler handler;
    public Download.OnDownloadConfirmListener confirmListener;
    public DownloadStateListener listener;
    /**
     * When set, the three open*Page methods forward to it and open no page.
     */
    public AdEventListener callback;

    public DownloadDialog() {
    }

    /**
     * Starts from the app context rather than an Activity, which is why FLAG_ACTIVITY_NEW_TASK is
     * set. Launch errors are swallowed. Unlike the other page methods, this intent is not limited
     * to the app's package.
     */
    public void openUrl(String url) {
        try {
            ContextWrapper context = AppContextHolder.getInstance().getContext();
            Intent downloadIntent = new Intent(context, BrowseActivity.class);
            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            downloadIntent.putExtra("url", url);
            context.startActivity(downloadIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * The event callback, if present, receives onAdClosed instead. Otherwise BrowseActivity opens
     * with adData.getAppIconUrl() as its url extra.
     */
    public void openPermissionsPage(AdData adData) {
        if (callback != null) {
            callback.onAdClosed(adData);
            return;
        }
        try {
            ContextWrapper context = AppContextHolder.getInstance().getContext();
            Intent downloadIntent = new Intent(context, BrowseActivity.class);
            downloadIntent.setPackage(context.getPackageName());
            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            downloadIntent.putExtra("url", adData.getAppIconUrl());
            context.startActivity(downloadIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * The event callback, if present, receives onAdClicked instead. Otherwise the page opens with
     * adData.getAdLabel() as its url.
     */
    public void openPrivacyPage(AdData adData) {
        if (callback != null) {
            callback.onAdClicked(adData);
            return;
        }
        try {
            ContextWrapper context = AppContextHolder.getInstance().getContext();
            Intent downloadIntent = new Intent(context, BrowseActivity.class);
            downloadIntent.setPackage(context.getPackageName());
            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            downloadIntent.putExtra("url", adData.getAdLabel());
            context.startActivity(downloadIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * The event callback, if present, receives onAdShown instead. Otherwise the page opens with
     * adData.getTag() as its url.
     */
    public void openDescriptionPage(AdData adData) {
        if (callback != null) {
            callback.onAdShown(adData);
            return;
        }
        try {
            ContextWrapper context = AppContextHolder.getInstance().getContext();
            Intent downloadIntent = new Intent(context, BrowseActivity.class);
            downloadIntent.setPackage(context.getPackageName());
            downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            downloadIntent.putExtra("url", adData.getTag());
            context.startActivity(downloadIntent);
        } catch (Exception ignored) {
        }
    }

    public void setHandler(DownloadHandler handler) {
        this.handler = handler;
    }

    public void dispatchDownload(AdData adData) {
        // A null adData is ignored. When the handler manages to open an installed app, no download
        // starts.
        if (adData == null) return;
        if (handler == null) {
            handler = new DefaultDownloadHandler();
        }
        if (handler.tryOpenApp(adData)) {
            return;
        }
        int patternType = adData.getPatternType();
        // Pattern 1 starts at once. Patterns 2 and 4 stop if the handler intercepts; otherwise 4
        // starts a download task and 2 a web download. Any other pattern type does nothing.
        switch (patternType) {
            case 1:
                handler.startDownloadNow(adData);
                break;
            case 2:
            case 4:
                if (handler.isInterceptable(adData)) {
                    break;
                } else if (patternType == 4) {
                    handler.startDownloadTask(adData);
                } else {
                    handler.startWebDownload(adData);
                }
                break;
        }
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }

    public void setConfirmMode(int confirmMode) {
        this.confirmMode = confirmMode;
    }

    public int getConfirmMode() {
        return confirmMode;
    }

    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }

    public void setListener(DownloadStateListener listener) {
        this.listener = listener;
    }

    public void setConfirmListener(Download.OnDownloadConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void requestConfirm(AdData adData, Download.DownloadConfirmCallBack callBack) {
        if (callBack == null) {
            // A null callBack means nobody can hear the result, so nothing happens. A null adData
            // skips every prompt.
            return;
        }
        if (adData == null) {
            //回调确认事件
            callBack.confirm();
            return;
        }
        Activity activity = AppContextHolder.getInstance().getTopActivity();
        // For example, mode 1 on Wi-Fi confirms with no UI, while mode 1 off Wi-Fi shows the
        // listener or the dialog, just as mode 0 always does.
        switch (confirmMode) {
            case 0:
                if (confirmListener != null) {
                    // AppInfo is filled from AdData getters exactly as written here. The same
                    // mapping is repeated in the mode 1 branch, so both copies must change
                    // together.
                    AppInfo appInfo = new AppInfo();
                    appInfo.name = adData.getAdId();
                    appInfo.icon = adData.getDesc();
                    appInfo.versionName = adData.getTemplateId();
                    appInfo.developer = adData.getCoverUrl();
                    appInfo.publishTime = adData.getBidToken();
                    appInfo.size = adData.getExpireTime();
                    appInfo.permissionsUrl = adData.getAppIconUrl();
                    appInfo.privacyAgreementUrl = adData.getAdLabel();
                    appInfo.descriptionUrl = adData.getTag();
                    appInfo.description = adData.getAppDesc();
                    appInfo.apkInfoUrl = adData.getAppName();
                    confirmListener.onDownloadConfirm(activity, appInfo, callBack);
                } else {
                    showConfirmDialog(activity, "正在下载" + adData.getContent() + "，是否确定下载？",
                            callBack);
                }
                break;
            case 1:
                if (SystemUtils.isWifiConnected(activity)) {
                    callBack.confirm();
                } else {
                    if (confirmListener != null) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.name = adData.getAdId();
                        appInfo.icon = adData.getDesc();
                        appInfo.versionName = adData.getTemplateId();
                        appInfo.developer = adData.getCoverUrl();
                        appInfo.publishTime = adData.getBidToken();
                        appInfo.size = adData.getExpireTime();
                        appInfo.permissionsUrl = adData.getAppIconUrl();
                        appInfo.privacyAgreementUrl = adData.getAdLabel();
                        appInfo.descriptionUrl = adData.getTag();
                        appInfo.description = adData.getAppDesc();
                        appInfo.apkInfoUrl = adData.getAppName();
                        confirmListener.onDownloadConfirm(activity, appInfo, callBack);
                    } else {
                        showConfirmDialog(activity, "当前处于非Wifi环境，继续下载点击确定！", callBack);
                    }
                }
                break;
            default:
                callBack.confirm();
                break;
        }
    }

    /**
     * The buttons wrap callBack in ConfirmClickListener and CancelClickListener. If building or
     * showing the dialog throws, the error goes to the getInstance() singleton's onError, not this
     * object's, and from there to its listener's onFailed.
     */
    private void showConfirmDialog(Context context, String text, final Download.DownloadConfirmCallBack callBack) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(text);
            builder.setPositiveButton("确定", new ConfirmClickListener(this, callBack));
            builder.setNegativeButton("取消", new CancelClickListener(this, callBack));
            builder.show();
        } catch (Throwable e){
            DownloadDialog.getInstance().onError(e);
        }
    }

    public void onProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public void onDownloadFinished() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void onError(Throwable throwable) {
        if (listener != null) {
            listener.onFailed(throwable);
        }
    }

    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    public void onResume() {
        if (listener != null) {
            listener.onResume();
        }
    }

    /**
     * Pausing reaches both the handler and the listener. continueDownload reaches only the
     * handler, and the listener's onResume comes separately through onResume().
     */
    public void onPause() {
        if (handler != null) {
            handler.pauseDownload();
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    public void continueDownload() {
        if (handler != null) {
            handler.resumeDownload();
        }
    }

    public void onStop() {
        if (listener != null) {
            listener.onStop();
        }
    }

    public static DownloadDialog getInstance() {
        return InstanceHolder.get();
    }

    /**
     * INSTANCE is created when this holder class is first initialized. The public constructor
     * still lets other DownloadDialog objects be made with their own state.
     */
    public static class InstanceHolder {

        public static final DownloadDialog INSTANCE = new DownloadDialog();

        public static DownloadDialog get() {
            return INSTANCE;
        }

    }

}
