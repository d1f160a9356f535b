/*
 * Builds the rewarded video screen in code and plays the video path from the intent, keeping a
 * cover image over the video until it is prepared. Once prepared, a main-thread ticker checks the
 * position every second and grants the reward when the rewardTime threshold is reached. Completion
 * also grants the reward, and the rewarded flag keeps the reward event to one. Back exits directly
 * once the reward is granted; otherwise it pauses and asks for confirmation. Every event goes out
 * through EventTracker with the number codes listed above.
 */
package com.syvaren.sdk.api.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvaren.sdk.BackClickListener;
import com.syvaren.sdk.EventTracker;
import com.syvaren.sdk.ImageLoader;
import com.syvaren.sdk.MuteChangeListener;
import com.syvaren.sdk.RewardCancelListener;
import com.syvaren.sdk.RewardExitConfirmListener;
import com.syvaren.sdk.RewardImageTargetGone;
import com.syvaren.sdk.RewardImageTargetInvisible;
import com.syvaren.sdk.VideoEventListener;
import com.syvaren.sdk.api.view.video.VideoView;

/**
 * 自有激励视频的播放页：视频就绪前显示封面图，播放 intent 中的视频，播放满 rewardTime 秒（为 0 时播完）即发奖励；
 * 未得奖励时返回要先确认。展示、奖励、点击、关闭与视频状态经 EventTracker 送回激励视频广告
 * （1 展示，2 曝光，3 奖励，4 点击，5 关闭，6 就绪，7 缓存，8 开始，16 暂停，17 停止，18 播完，19 出错）
 */
public class RewardAdActivity extends Activity implements VideoEventListener, VideoView.OnStateListener, Runnable {
    public VideoView videoView;
    public ImageView cover;
    public final Handler ticker = new Handler(Looper.getMainLooper());
    /**
     * Seconds of playback needed for the reward; 0 means only completion grants it.
     */
    public int rewardTime;
    /**
     * Guards reward() so that event 3 is sent at most once.
     */
    public boolean rewarded;

    public static VideoView getRewardAd(RewardAdActivity activity) {
        return activity.videoView;
    }

    public static RewardAdActivity getDelegate(RewardAdActivity activity) {
        return activity;
    }

    /**
     * Removes any pending tick before releasing the player, so no tick runs after the release.
     */
    public static void exit(RewardAdActivity activity) {
        activity.ticker.removeCallbacks(activity);
        activity.videoView.release();
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardTime = getIntent().getIntExtra("rewardTime", 0);
        FrameLayout root = new FrameLayout(this);
        videoView = new VideoView(this);
        videoView.setOnStateListener(this);
        videoView.setVideoListener(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        ImageView cover = new ImageView(this);
        root.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The cover is added after the video view, so it stays on top until onPrepared hides it.
        ImageLoader.load(getIntent().getStringExtra("imageUrl"), new RewardImageTargetInvisible(this, cover));
        this.cover = cover;

        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(this);
        ImageLoader.load(getIntent().getStringExtra("icon"), new RewardImageTargetGone(this, icon));
        // The icon size is 96 by 96 pixels.
        info.addView(icon, new LinearLayout.LayoutParams(96, 96));
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        TextView desc = new TextView(this);
        desc.setText(getIntent().getStringExtra("desc"));
        info.addView(title);
        info.addView(desc);
        // Tapping the info strip reports a click (4).
        info.setOnClickListener(v -> EventTracker.getInstance().setEvent(4).report());
        root.addView(info, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        TextView close = new TextView(this);
        close.setText("\u00d7");
        close.setOnClickListener(new BackClickListener(this));
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        CheckBox mute = new CheckBox(this);
        mute.setOnCheckedChangeListener(new MuteChangeListener(this));
        root.addView(mute, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        setContentView(root);

        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        // Show (1) and exposure (2) are reported as soon as the layout is set, before the video is
        // prepared.
        EventTracker.getInstance().setEvent(1).report();
        EventTracker.getInstance().setEvent(2).report();
    }

    private void reward() {
        if (!rewarded) {
            rewarded = true;
            EventTracker.getInstance().setEvent(3).report();
        }
    }

    @Override
    public void run() {
        // With a rewardTime of 15, the reward is granted once the position reaches 15000 ms. Until
        // then, and always when rewardTime is 0, the check reposts itself every second, and only
        // exit removes it.
        if (rewardTime > 0 && videoView.getCurrentPosition() >= rewardTime * 1000) {
            reward();
        } else {
            ticker.postDelayed(this, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // Once the reward is granted, back reports close (5) and leaves without asking.
        if (rewarded) {
            EventTracker.getInstance().setEvent(5).report();
            exit(this);
            return;
        }
        // Pausing before the dialog stops the position from advancing while the user decides;
        // "继续观看" restarts playback through onExitCanceled.
        videoView.pause();
        new AlertDialog.Builder(this)
                .setMessage("观看完整视频才能获得奖励，确定退出吗？")
                .setPositiveButton("退出", new RewardExitConfirmListener(this))
                .setNegativeButton("继续观看", (dialog, which) -> onExitCanceled())
                .setOnCancelListener(new RewardCancelListener(this))
                .show();
    }

    public void onExitCanceled() {
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    public void onPrepared(int duration) {
        // The cover is hidden only here, so it stays up until the player is ready.
        cover.setVisibility(View.GONE);
        EventTracker.getInstance().setEvent(6).setObj(duration).report();
        // The mute state read from the VideoView is applied again before playback starts.
        videoView.setVideoMute(VideoView.isMute(videoView));
        videoView.start();
        // The reward ticker starts only after preparation, so time spent before that never counts.
        ticker.postDelayed(this, 1000);
    }

    @Override
    public void onError(int code, String message) {
        // Errors take the tracker's message directly so that the code and text travel in a Bundle,
        // and sendToTarget is used instead of report.
        Message msg = EventTracker.getInstance().setEvent(19).message;
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    @Override
    public void onVideoCached() {
        EventTracker.getInstance().setEvent(7).report();
    }

    @Override
    public void onVideoStart() {
        EventTracker.getInstance().setEvent(8).report();
    }

    @Override
    public void onVideoStop() {
        EventTracker.getInstance().setEvent(17).report();
    }

    @Override
    public void onVideoPause() {
        EventTracker.getInstance().setEvent(16).report();
    }

    @Override
    public void onVideoResume() {
        // Resume is reported as 9.
        EventTracker.getInstance().setEvent(9).report();
    }

    @Override
    public void onVideoComplete() {
        EventTracker.getInstance().setEvent(18).report();
        // Completion reports 18 before granting the reward; with a rewardTime of 0, this is the
        // only place the reward is granted.
        reward();
    }

    @Override
    public void onVideoError(int code) {
        onError(code, "");
    }

    @Override
    public void onVideoErrorMessage(int code, String message) {
        onError(code, message);
    }
}
