package com.syvaren.sdk;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class ImageSetTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageLoader.ImageTarget target;

    public ImageSetTask(ImageLoader.ImageTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Hands the bitmap (null when it failed) to the target on the thread that runs this task.
        target.onImageLoaded(bitmap == null ? null : new BitmapDrawable(target.imageView.getResources(), bitmap));
    }
}
