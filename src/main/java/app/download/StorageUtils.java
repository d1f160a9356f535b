/*
 * Small device queries: directory creation, total RAM, and total size of the data partition, with
 * sizes reported in whole gigabytes.
 */
package app.download;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        // Returns true if something already exists at the path, or if mkdirs creates it together
        // with any missing parent directories.
        return file.exists() || file.mkdirs();
    }

    public static long getTotalMemoryGb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Integer division by 2^30 truncates. For example, 3.8 GiB of RAM reports as 3.
        return memoryInfo.totalMem / 1073741824;
    }

    public static long getTotalStorageGb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // Block count times block size gives the partition's total capacity, not its free space,
        // and it is truncated to whole GiB in the same way.
        return (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 1073741824;
    }
}
