/*
 * Looks up a rewarded video already saved in the application cache directory under a name derived
 * from its url.
 */
package com.syvaren.sdk;

import java.io.File;

/**
 * 激励视频的本地缓存：已缓存的视频文件，未缓存时为 null
 */
public class VideoCache {
    public static final VideoCache INSTANCE = new VideoCache();

    public static VideoCache getInstance() {
        return INSTANCE;
    }

    public File getFile(String url) {
        // The name comes from SystemUtils.getFileName with a .mp4 suffix, and a file that exists
        // counts as cached even if it is incomplete.
        File file = new File(SystemUtils.getApplication().getCacheDir(), SystemUtils.getFileName(url, ".mp4"));
        return file.exists() ? file : null;
    }
}
