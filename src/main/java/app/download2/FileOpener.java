/*
 * Locates finished downloads and launches the system installer for them. It finds a file in one of
 * two ways: by asking DownloadManager for a successful download's local URI, or by reading the
 * path that DownloadHelper stored in AdCache under the enqueue id. installApk builds the view
 * intent, using a FileProvider content URI on Android N and later. Missing data leads to a null
 * result or no action rather than an exception.
 */
package app.download2;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.braranor.ads.common.util.BSLogger;

import java.io.File;

import app.cache2.AdCache;
import ad.download.db.DownloadInfo;

public class FileOpener {

    public static FileOpener instance;

    /**
     * For "/sdcard/a.apk", the last dot is at index 9, which gives "apk". With no dot, or with a
     * dot as the final character, the input is returned unchanged, and null stays null.
     */
    public static String getExtension(String url) {

        String extension = url;

        if (url != null && url.length() > 0) {

            int i = url.lastIndexOf('.');

            if (i > -1 && i < url.length() - 1) {
                extension = url.substring(i + 1);

            }
        }
        return extension;

    }

    /**
     * Lazily created and not synchronized.
     */
    public static FileOpener getInstance() {
        if (instance == null) {
            instance = new FileOpener();
        }
        return instance;

    }

    public File getFileFromPath(String path) {
        File file;
        if (TextUtils.isEmpty(path)) {
            file = null;
        } else {
            file = new File(path);
        }
        return file;

    }

    /**
     * -1 is treated as "no download" and skips the query. Because the query also filters on
     * STATUS_SUCCESSFUL, a pending, failed or unknown id yields null. The cursor is closed on
     * every path where it was obtained.
     */
    public File getDownloadedFile(Context context, long enqueueId) {
        File file;
        DownloadManager downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        if (enqueueId != -1) {

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(enqueueId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);

            Cursor cur = downloadManager.query(query);

            if (cur != null) {

                if (cur.moveToFirst()) {

                    String uriString = cur
                            .getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                    if (!TextUtils.isEmpty(uriString)) {

                        Uri uri = Uri.parse(uriString);

                        if (uri != null && uri.getPath() != null) {
                            file = new File(uri.getPath());
                        } else {
                            file = null;

                        }

                    } else {
                        file = null;

                    }

                } else {
                    file = null;
                }


                cur.close();

            } else {
                file = null;
            }

        } else {

            file = null;

        }
        return file;

    }

    /**
     * Reads the path that enqueueDownload cached under this id. A missing entry causes a
     * NullPointerException on d.path, which is printed and ignored, so no installer opens.
     */
    public void openDownloadedFile(Context context, long enqueueId) {
        try {
            DownloadInfo d = AdCache.getInstance().getAd(enqueueId);
            installApk(context, d.path);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void installApk(Context context, String pathName) {

        if (!TextUtils.isEmpty(pathName)) {

            File file = new File(pathName);
            // A non-empty path whose file no longer exists does nothing and logs nothing, unlike
            // the empty-path branch below.
            if (file.exists()) {
                try {
                    Intent install_app_intent = new Intent(Intent.ACTION_VIEW);
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    String ext = getExtension(pathName);
                    String type = mime.getMimeTypeFromExtension(ext);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        Uri content_url = FileProvider.getUriForFile(context,
                                context.getPackageName() + ".UmeFileProvider", file);
                        install_app_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Starting an activity from a non-Activity Context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            install_app_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        install_app_intent.setDataAndType(content_url, type);
                    } else {

                        install_app_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install_app_intent.setDataAndType(Uri.fromFile(file), type);
                    }
                    // If no app can handle the intent, the ActivityNotFoundException is swallowed.
                    // Any other exception from this block propagates to the caller.
                    context.startActivity(install_app_intent);

                } catch (ActivityNotFoundException e) {
                    // no activity can open the package
                }

            }

        } else {
            BSLogger.i("安装包不存在：" + pathName);

        }
    }

}
