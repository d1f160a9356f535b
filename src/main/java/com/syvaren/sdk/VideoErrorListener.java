/*
 * Reports MediaPlayer errors to the VideoView's listener, passing the what code and the extra code
 * as text, then releases the player.
 */
package com.syvaren.sdk;

import android.media.MediaPlayer;

import com.syvaren.sdk.api.view.video.VideoView;

/**
 * 视频播放失败监听器
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoView videoView;

    public VideoErrorListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (null != VideoView.getListener(videoView)) {
            VideoView.getListener(videoView).onError(what, "" + extra);
        }
        mp.release();
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call the
        // OnCompletionListener if one is set.
        return false;
    }
}
