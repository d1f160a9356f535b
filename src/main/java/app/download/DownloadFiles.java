/*
 * Resolves file names inside the app-specific external Downloads directory, either as a file Uri
 * or as a path string.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class DownloadFiles {
    /**
     * Builds the path from the file Uri, so it resolves to the same location as getDownloadFileUri
     * for the same name.
     */
    public static String getDownloadFilePath(Context context, String fileName) {
        return getDownloadFileUri(context, fileName).getPath();
    }

    public static File getDownloadDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static Uri getDownloadFileUri(Context context, String fileName) {
        return Uri.fromFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName));
    }
}
