/*
 * Buffering listener that tells the video view's listener once the media is fully buffered.
 */
package com.syvaren.sdk;

import android.media.MediaPlayer;

import com.syvaren.sdk.api.view.video.VideoView;

public class VideoCacheListener implements MediaPlayer.OnBufferingUpdateListener {
    public final VideoView view;

    public VideoCacheListener(VideoView view) {
        this.view = view;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Fires on every update at 100 percent or more, so it may fire more than once. It is
        // skipped when the view has no listener.
        if (percent >= 100 && null != VideoView.getVideoListener(view)) {
            VideoView.getVideoListener(view).onVideoCached();
        }
    }
}
