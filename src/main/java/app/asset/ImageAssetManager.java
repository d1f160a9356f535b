/*
 * Holds image assets by id for a View-hosted drawable, together with the View's context, a
 * normalized images folder and an optional image delegate. putBitmap stores a bitmap on an
 * existing asset under a lock that every instance shares.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import core.HttpClientHolder;
import core.ImageAsset;
import logging.Logger;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {

    public static final Object bitmapLock = new Object();

    public final Context context;
    public final Map<String, ImageAsset> imageAssets;
    public final String imagesFolder;
    @Nullable
    public HttpClientHolder imageDelegate;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
                             HttpClientHolder delegate, Map<String, ImageAsset> imageAssets) {
        // Ensure that we have a "/" suffix since imagesFolder may be just "".
        if (!TextUtils.isEmpty(imagesFolder)) {
            char lastChar = imagesFolder.charAt(imagesFolder.length() - 1);
            // For example "images" becomes "images/", while "images/" is kept as it is.
            if (lastChar != '/') {
                imagesFolder += '/';
            }
        }
        this.imagesFolder = imagesFolder;

        // Without a View there is no context: the given asset map is swapped for an empty one, and
        // setDelegate is never called, so imageDelegate stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        setDelegate(delegate);
    }

    public final Bitmap putBitmap(String id, @Nullable Bitmap bitmap) {
        // The id must already be a key of imageAssets; otherwise get returns null and the
        // assignment throws NullPointerException. The bitmap passed in is returned unchanged.
        synchronized (bitmapLock) {
            imageAssets.get(id).bitmap = bitmap;
            return bitmap;
        }
    }

    public void setDelegate(@Nullable HttpClientHolder lottieImageAssetDelegate) {
        imageDelegate = lottieImageAssetDelegate;
    }
}
