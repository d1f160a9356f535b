/*
 * Static image-loading helpers. The view-first overloads take the context from the ImageView and
 * forward to the inherited loaders. loadBitmap fetches a bitmap synchronously through Glide, and
 * getImageSize reads an image's dimensions without decoding its pixels.
 */
package com.braranor.bose.commontools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.io.InputStream;

import app.download.ImageLoader2;
import kotlin.Pair;

/**
 * The screens' image loader: ImageLoader2's Glide loaders, plus the forms the screens call
 * (view first, placeholder, optional corner radius).
 */
public class ImageLoader extends ImageLoader2 {

    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholderId) {
        // Same call as loadWithPlaceholder; both forward to loadPlaceholder.
        loadPlaceholder(imageView.getContext(), url, placeholderId, imageView);
    }

    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholderId, int radius) {
        loadRounded(imageView.getContext(), url, placeholderId, imageView, radius);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadCentered(context, url, imageView);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholderId) {
        loadPlaceholder(imageView.getContext(), url, placeholderId, imageView);
    }

    /** Blocks until the image is loaded: call it off the main thread. Null when it fails. */
    @Nullable
    public static Bitmap loadBitmap(Context context, String url) {
        try {
            // The application context keeps the request from being tied to, or cleared with, an
            // activity's lifecycle. get() waits for the result, and any failure or interruption
            // lands in the catch.
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    /** Width and height of the image at uri, read from its header only; null when unreadable. */
    @Nullable
    public static Pair<Integer, Integer> getImageSize(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight and returns no
        // bitmap, so no pixel memory is spent.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        // A stream that is null or not a decodable image leaves outWidth at 0 or below, so this
        // returns null rather than a bogus size.
        return options.outWidth > 0 ? new Pair<>(options.outWidth, options.outHeight) : null;
    }
}
