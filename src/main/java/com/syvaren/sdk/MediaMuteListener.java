/*
 * Switch listener that sets the MediaView player's mute state to the checked state: checked mutes
 * the video and unchecked restores sound.
 */
package com.syvaren.sdk;

import android.widget.CompoundButton;

import com.syvaren.sdk.api.view.video.MediaView;

/**
 * 媒体静音开关监听
 */
public class MediaMuteListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final MediaView mediaView;

    public MediaMuteListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MediaView.getPlayer(mediaView).setVideoMute(isChecked);
    }

}
