/*
 * A path starting with '/' is read as a local file, and anything else is opened as a URL. The
 * stream is decoded and closed by try-with-resources on the thread pool. The bitmap is then
 * wrapped in ImageSetTask and posted through a new main-looper Handler.
 */
package com.syvaren.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 素材图片加载：网络地址或本地文件在线程池中解码，结果（失败为 null）在主线程交给目标
 */
public class ImageLoader {

    public static void load(final String url, final ImageTarget target) {
        // An empty or null url is answered at once, on the calling thread, with null.
        if (TextUtils.isEmpty(url)) {
            target.onImageLoaded(null);
            return;
        }
        ThreadPool.getInstance().getExecutor().execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = url.startsWith("/") ? new java.io.FileInputStream(url) : new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            // The task is posted even after a failure, carrying a null bitmap.
            new Handler(Looper.getMainLooper()).post(new ImageSetTask(target, bitmap));
        });
    }

    public abstract static class ImageTarget {
        public final ImageView imageView;

        public ImageTarget(ImageView imageView) {
            this.imageView = imageView;
        }

        public abstract void onImageLoaded(Drawable drawable);
    }
}
