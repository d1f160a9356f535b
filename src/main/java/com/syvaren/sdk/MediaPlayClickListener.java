/*
 * Click listener that toggles playback of the MediaView's player on each click of the view.
 */
package com.syvaren.sdk;

import android.view.View;

import com.syvaren.sdk.api.view.video.MediaView;

/**
 * 媒体视图点击监听
 */
public class MediaPlayClickListener implements android.view.View.OnClickListener {

    public final MediaView mediaView;

    public MediaPlayClickListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(View v) {
        MediaView.getPlayer(mediaView).togglePlay();
    }

}
