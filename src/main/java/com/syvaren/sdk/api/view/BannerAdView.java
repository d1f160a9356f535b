/*
 * Builds the SDK's own banner layout in code: a full-width image, an icon at the top start and a ×
 * close text at the top end, all stacked in a FrameLayout. The status listener is kept so that
 * BannerCloseListener, which receives this view, can reach it through statusListenerOf.
 */
package com.syvaren.sdk.api.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvaren.sdk.BannerCloseListener;
import com.syvaren.sdk.OnStatusChangedListener;

/**
 * 自有横幅广告视图：素材图、左上图标与右上关闭
 */
public class BannerAdView extends FrameLayout {
    public final ImageView image;
    public final ImageView icon;
    public final OnStatusChangedListener statusListener;

    public BannerAdView(Context context, OnStatusChangedListener statusListener) {
        super(context);
        this.statusListener = statusListener;
        image = new ImageView(context);
        // The image is added first, so the icon and the close text are drawn over it.
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(new BannerCloseListener(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public static OnStatusChangedListener statusListenerOf(BannerAdView view) {
        return view.statusListener;
    }
}
