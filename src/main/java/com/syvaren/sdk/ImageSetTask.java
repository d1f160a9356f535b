package com.syvaren.sdk;

import android.graphics.Bitmap;

public class ImageSetTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageTarget target;

    public ImageSetTask(ImageTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Hands the bitmap to the target's listener on the thread that runs this task.
        ImageTarget.getListener(target).onBitmapLoaded(bitmap);
    }
}
