/*
 * Plays one path on a TextureView. A MediaPlayer is made only when both a path and a surface
 * texture exist, and whichever of setVideoPath or onSurfaceTextureAvailable comes last triggers
 * open. The prepared flag is set from outside through setPrepared and gates start, pause, mute and
 * position reads, so an unprepared player is never driven. Destroying the surface releases the
 * player and reports a stop; a later surface then opens a new player for the stored path.
 */
package com.syvaren.sdk.api.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.syvaren.sdk.VideoCacheListener;
import com.syvaren.sdk.VideoErrorListener;
import com.syvaren.sdk.VideoEventListener;
import com.syvaren.sdk.VideoPreparedListener;

/**
 * 播放一个视频地址（本地文件或网络）：画面就绪后准备，准备好即播放；可静音、暂停 / 继续。
 * 状态交给 OnStateListener（准备好、出错），播放事件交给 VideoEventListener
 */
public class VideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnCompletionListener {
    public MediaPlayer player;
    public String path;
    public boolean prepared;
    /**
     * Kept even when no prepared player exists, and readable through isMute.
     */
    public boolean mute;
    public OnStateListener listener;
    public VideoEventListener videoListener;

    public VideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public static VideoEventListener getVideoListener(VideoView view) {
        return view.videoListener;
    }

    public static OnStateListener getListener(VideoView view) {
        return view.listener;
    }

    public static void setPrepared(VideoView view, boolean prepared) {
        view.prepared = prepared;
    }

    public static boolean isMute(VideoView view) {
        return view.mute;
    }

    public void setOnStateListener(OnStateListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(VideoEventListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * If the surface is not ready yet, the path is only stored, and onSurfaceTextureAvailable
     * opens it later.
     */
    public void setVideoPath(String path) {
        this.path = path;
        if (isAvailable()) {
            open(getSurfaceTexture());
        }
    }

    private void open(SurfaceTexture texture) {
        // A new path set while a player exists is not played until release clears player; with a
        // null path, open waits.
        if (path == null || player != null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setSurface(new Surface(texture));
            player.setOnPreparedListener(new VideoPreparedListener(this));
            player.setOnErrorListener(new VideoErrorListener(this));
            player.setOnBufferingUpdateListener(new VideoCacheListener(this));
            player.setOnCompletionListener(this);
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    public void start() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            if (videoListener != null) videoListener.onVideoStart();
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            if (videoListener != null) videoListener.onVideoPause();
        }
    }

    /**
     * When unprepared this falls through to start, which also does nothing, so a tap before
     * preparation has no effect.
     */
    public void togglePlay() {
        if (player != null && prepared && player.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public void setVideoMute(boolean mute) {
        this.mute = mute;
        if (player != null && prepared) {
            // Volume 0 on both channels when muted, and 1 otherwise.
            player.setVolume(mute ? 0 : 1, mute ? 0 : 1);
        }
    }

    public int getCurrentPosition() {
        // Gives 0 when there is no prepared player.
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
            // With prepared cleared, a new player must be prepared before start or pause act
            // again.
            prepared = false;
            if (videoListener != null) videoListener.onVideoStop();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (videoListener != null) {
            videoListener.onVideoComplete();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        open(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture now that the player no
        // longer draws to it.
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public interface OnStateListener {
        void onPrepared(int duration);

        void onError(int code, String message);
    }
}
