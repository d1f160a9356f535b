/*
 * Queues file downloads with the system DownloadManager and records each one in AdCache under its
 * enqueue id, so FileOpener can find the saved path later. init must run once before getInstance
 * returns anything other than null. The constructor also registers a DownloadReceiver for the
 * download-complete broadcast. Both the blocking and the scheduled entry points end in
 * enqueueDownload, which runs on a worker thread. Every failure is printed and turned into a 0 id
 * or a null or empty name instead of being thrown.
 */
package app.download2;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.braranor.ads.download.DownloadReceiver;

import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.cache2.AdCache;
import app.constant.ResultCallback;
import ad.download.db.DownloadInfo;
import app.download.DownloadFileUtils;
import app.download.DownloadFiles;
import app.download.MainThreadUtils;

public class DownloadHelper {

    public DownloadReceiver receiver;
    public Context context;
    /**
     * Shared by every instance and never shut down; startDownloadAsync only uses it to delay each
     * request by 100 ms.
     */
    public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2); // 2个线程

    public static DownloadHelper instance;

    public static DownloadHelper getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance, so later calls with a different Context are
     * ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }

    }

    public DownloadHelper(Context context) {
        this.context = context;
        registerReceiver();
    }

    /**
     * Blocks the caller until resolveFileName finishes on a throwaway thread. An
     * ExecutionException or interrupt yields "", and a null from resolveFileName is passed through
     * as null.
     */
    public static String fetchFileName(final String fileUrl) {
        // 创建 ExecutorService 实例
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // 提交任务并获取 Future
        Future<String> future = executorService.submit(() -> resolveFileName(fileUrl));
        String fileName;
        try {
            // 获取结果
            fileName = future.get();
        } catch (Exception e) {
            e.printStackTrace();
            fileName = "";
        }
        // 关闭 ExecutorService
        executorService.shutdown();
        return fileName;
    }

    public static String resolveFileName(String fileUrl) throws Exception {
        String fileName = null;
        try {
            URL url = new URL(fileUrl);
            String contentDisposition = url.openConnection().getHeaderField("Content-Disposition");
            if (contentDisposition != null && contentDisposition.contains("filename")) {
                int start = contentDisposition.indexOf("filename=") + 9;
                int end = contentDisposition.indexOf(";", start);
                if (end == -1) {
                    end = contentDisposition.length();
                }
                fileName = contentDisposition.substring(start, end).replaceAll("\"", "");
            }
            if (fileName == null || fileName.isEmpty()) {
                fileName = url.getFile();
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * Blocks until enqueueDownload returns. 0 means the enqueue failed, either inside
     * enqueueDownload or while waiting here.
     */
    public long startDownload(Context context, String url) {
        // 创建 ExecutorService 实例
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // 提交任务并获取 Future
        Future<Long> future = executorService.submit(() -> enqueueDownload(url, context));
        long enqueueId;
        try {
            // 阻塞等待结果
            enqueueId = future.get();
        } catch (ExecutionException | InterruptedException e) {
            // 异常处理
            e.printStackTrace();
            enqueueId = 0;
        }
        // 关闭线程池
        executorService.shutdown();
        return enqueueId;
    }

    /**
     * Returns at once. After 100 ms, a scheduler thread runs the blocking startDownload, and the
     * id, 0 on failure, reaches the callback through MainThreadUtils.post.
     */
    public void startDownloadAsync(Context context, String url, ResultCallback<Long> callback) {
        scheduler.schedule(() -> downloadAndNotify(context, url, callback), 100, TimeUnit.MILLISECONDS);
    }

    private void downloadAndNotify(Context context, String url, ResultCallback<Long> callback) {
        long enqueueId = startDownload(context, url);
        MainThreadUtils.post(() -> notifyResult(callback, enqueueId));
    }

    public static void notifyResult(ResultCallback<Long> callback, long result) {
        callback.result(result);
    }

    /**
     * The download is limited to Wi-Fi, and its notification stays visible after it completes. The
     * title is a file name guessed from the URL, defaulting to the APK MIME type. The MIME type is
     * looked up with the URL's last path segment as the key.
     */
    public static Long enqueueDownload(String url, Context context) throws Exception {
        long enqueueId = 0;
        try {
            String fileName = DownloadFileUtils.guessFileName(url, "", "application/vnd.android.package-archive");


            Uri source = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(source);
            request.allowScanningByMediaScanner();
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            request.setVisibleInDownloadsUi(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(fileName);
            request.setDescription("文件下载中...");
            String l = source.getLastPathSegment();
            String mt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(l);
            request.setMimeType(mt);
            // 设置文件存放目录
            Uri destinationUri = DownloadFiles.getDownloadFileUri(context, fileName);
            request.setDestinationUri(destinationUri);
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            // The id returned here becomes the key for the cache entry and for later
            // DownloadManager queries.
            enqueueId = downloadManager.enqueue(request);

            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.downloadTime = System.currentTimeMillis();
            downloadInfo.enqueueId = enqueueId;
            downloadInfo.path = destinationUri.getPath();
            downloadInfo.fileName = fileName;
            // The entry is written only after a successful enqueue, so a failed request leaves no
            // cache record and returns 0.
            downloadInfo.state = 1;

            // 保存任务
            AdCache.getInstance().putAd(enqueueId, downloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enqueueId;
    }


    /**
     * Registered on the Context given to the constructor and never unregistered here, so it lives
     * as long as that Context.
     */
    public final void registerReceiver() {
        receiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        context.registerReceiver(receiver, filter);
    }

}
