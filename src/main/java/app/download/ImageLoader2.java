/*
 * Thin wrappers that start Glide image requests into views. Every request is bound to the
 * application context, so it follows the application lifecycle rather than an activity's. Most
 * methods silently do nothing when the URL is empty or the target view is null. Static images are
 * mostly cached with DiskCacheStrategy.ALL and loaded without the default transition animation.
 * The GIF loaders cache only the decoded resource. The repeated raw RequestBuilder casts only
 * bridge the return types of the option chain, and they do not change the request.
 */
package app.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader2 {
    /**
     * Loads into a custom target and sets the result as the view's background instead of an
     * ImageView source. Unlike the other methods, it has no empty-URL or null-view guard.
     */
    public static void loadBackground(Context context, String url, final View view) {
        Glide.with(context.getApplicationContext()).load(url).into(new CustomTarget<Drawable>() {

            // Left empty, so clearing the request does not reset the background that was already
            // set.
            public void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override // com.bumptech.glide.request.target.Target
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(drawable);
            }
        });
    }

    /**
     * Crops the image to a circle and shows the placeholder resource until the load finishes.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, @DrawableRes int placeholderId) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(url).apply(new RequestOptions().transform(new CircleCrop())).dontAnimate()).placeholder(placeholderId)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * Loads a local drawable resource by id, center-cropped to the view's bounds.
     */
    public static void loadResourceCentered(Context context, @DrawableRes int resId, ImageView imageView) {
        if (imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(Integer.valueOf(resId)).centerCrop()).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * Passes an existing Drawable through Glide so that it gets the same center-crop and caching
     * options as the URL loads.
     */
    public static void loadDrawable(Context context, Drawable drawable, ImageView imageView) {
        if (imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(drawable).centerCrop()).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * override makes Glide decode at the given pixel width and height instead of the view's
     * measured size.
     */
    public static void loadResized(Context context, String url, int width, int height, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(url).override(width, height)).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    public static void loadPlaceholder(Context context, String url, @DrawableRes int placeholderId, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(url).centerCrop()).dontAnimate()).placeholder(placeholderId)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * Center-crops first and then rounds the corners with the given pixel radius, so the rounding
     * applies to the cropped bitmap.
     */
    public static void loadRounded(Context context, String url, @DrawableRes int placeholderId, ImageView imageView, int radius) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))).dontAnimate()).placeholder(placeholderId)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    public static void loadCentered(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(url).centerCrop()).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * CenterCrop then RoundedCorners are applied as one transform; it is applied after the
     * centerCrop call, so it replaces that transformation.
     */
    public static void loadRoundedCentered(Context context, String url, ImageView imageView, int radius) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(url).centerCrop()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * Also requires non-null bytes. The given Drawable serves as the placeholder while the bytes
     * decode.
     */
    public static void loadBytes(Context context, byte[] bytes, Drawable drawable, ImageView imageView) {
        if (imageView != null && bytes != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).load(bytes).centerCrop()).dontAnimate()).placeholder(drawable)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * asGif is called before load, so the request decodes an animated GifDrawable. fitCenter
     * scales the whole frame inside the requested width and height instead of cropping it.
     */
    public static void loadGifResized(Context context, String url, int width, int height, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).asGif().load(url).fitCenter()).override(width, height)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
        }
    }

    /**
     * Same as loadGifResized, but sized to the view instead of to explicit dimensions.
     */
    public static void loadGifFit(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext()).asGif().load(url).fitCenter()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
        }
    }
}
