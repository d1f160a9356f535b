/*
 * Marks the VideoView prepared, applies its mute setting as volume 0 or 1 on both channels, and
 * passes the player's duration in milliseconds to the view's listener.
 */
package com.syvaren.sdk;

import android.media.MediaPlayer;

import com.syvaren.sdk.api.view.video.VideoView;

/**
 * 视频准备完成监听器
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The prepared flag is set even when the player is null; volume and duration are then
        // skipped.
        VideoView.setPrepared(videoView, true);
        if (mp != null) {
            mp.setVolume(VideoView.isMute(videoView) ? 0 : 1, VideoView.isMute(videoView) ? 0 : 1);
            if (null != VideoView.getListener(videoView)) {
                VideoView.getListener(videoView).onPrepared(mp.getDuration());
            }
        }
    }
}
