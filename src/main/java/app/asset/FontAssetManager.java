/*
 * Holds what font loading needs: the AssetManager of the hosting View's context, an optional font
 * delegate, a default .ttf extension and two typeface maps that start empty, one keyed by name.
 * When the drawable callback is not a View, it logs a warning and assets stays null, so code that
 * uses assets must handle null.
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import collection.MutablePair;
import core.FontAssetDelegate;
import logging.Logger;

import java.util.HashMap;
import java.util.Map;

public class FontAssetManager {
    public final MutablePair<String> stringCache = new MutablePair<>();
    public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();
    public final AssetManager assets;

    @Nullable
    public FontAssetDelegate fontDelegate;
    public String fontExtension = ".ttf";

    public FontAssetManager(Drawable.Callback callback, @Nullable FontAssetDelegate delegate) {
        this.fontDelegate = delegate;
        AssetManager assetManager = null;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
            return;
        }
        assetManager = ((View) callback).getContext().getAssets();
        this.assets = assetManager;
    }
}
