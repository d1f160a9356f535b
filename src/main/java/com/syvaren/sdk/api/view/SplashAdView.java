/*
 * Builds a full-screen splash ad from three children: an image, a skip label at the top end and a
 * mark label at the bottom start. setSplashData sets the mark text and starts loading the image
 * from the bundle. Attaching to a window reports PRESENTED and then EXPOSED, and starts a
 * countdown once. Closing, whether by countdown end or by skip, reports CLOSED and detaches the
 * view from its parent. release cancels the timer and drops the status and skip listeners, so
 * later status changes reach no one.
 */
package com.syvaren.sdk.api.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvaren.sdk.AdImageTarget;
import com.syvaren.sdk.ImageLoader;
import com.syvaren.sdk.OnStatusChangedListener;
import com.syvaren.sdk.SplashClickListener;
import com.syvaren.sdk.SplashClickListener2;
import com.syvaren.sdk.SplashCountDownTimer;
import com.syvaren.sdk.Status;

/**
 * 自有开屏广告视图：素材图、角标与跳过倒计时；展示即曝光，倒计时结束或点跳过即关闭
 */
public class SplashAdView extends FrameLayout {

    public interface OnSkipClickListener {
        void onSkipClick();
    }

    public interface SplashListener {
        void onFinish();
    }

    public final ImageView image;
    public final TextView skipView;
    public final TextView markView;
    /**
     * Starts as an empty bundle, so attaching before setSplashData still works; totalDuration then
     * falls back to 5000.
     */
    public Bundle data = new Bundle();
    public SplashCountDownTimer timer;
    public OnStatusChangedListener statusListener;
    public OnSkipClickListener skipListener;
    public SplashListener splashListener;

    public SplashAdView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(new SplashClickListener2(this));
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skipView = new TextView(context);
        skipView.setText("跳过");
        skipView.setOnClickListener(new SplashClickListener(this));
        addView(skipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        markView = new TextView(context);
        addView(markView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public static TextView getSkipView(SplashAdView view) {
        return view.skipView;
    }

    public static SplashCountDownTimer getTimer(SplashAdView view) {
        return view.timer;
    }

    public static SplashListener getSplashListener(SplashAdView view) {
        return view.splashListener;
    }

    /**
     * Does nothing when no status listener is set, which is also the case after release.
     */
    public static void notifyStatus(SplashAdView view, Status status) {
        if (view.statusListener != null) {
            view.statusListener.onStatusChanged(status);
        }
    }

    /**
     * The bundle must be non-null. Set it before the view is attached, because the countdown reads
     * totalDuration only when it is created at attach time.
     */
    public void setSplashData(Bundle data) {
        this.data = data;
        markView.setText(data.getString("mark"));
        ImageLoader.load(data.getString("imageUrl"), new AdImageTarget(null, image));
    }

    public void setStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    public void setOnSkipClickListener(OnSkipClickListener listener) {
        this.skipListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyStatus(this, Status.PRESENTED);
        notifyStatus(this, Status.EXPOSED);
        // The null check keeps a re-attach from starting a second countdown. After release the
        // timer is null again, so the next attach starts a new one.
        if (timer == null) {
            // Example: with no totalDuration key this is built with 5000 ms in total and a 1000 ms
            // interval.
            timer = new SplashCountDownTimer(this, data.getInt("totalDuration", 5000), 1000);
            timer.start();
        }
    }

    public void onCountDownFinish() {
        notifyStatus(this, Status.CLOSED);
        // CLOSED is reported even when there is no ViewGroup parent to remove from, and each call
        // reports it again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 点跳过：先告知跳过监听，再关闭
     */
    public void close() {
        if (skipListener != null) {
            skipListener.onSkipClick();
        }
        onCountDownFinish();
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        statusListener = null;
        skipListener = null;
    }
}
