/*
 * Ties the media container's window lifecycle to the wrapper's video. On attach it asks the
 * wrapper to insert the SDK video view using the stored sound flag. On detach it unhooks itself,
 * empties the container and clears the wrapper's reference. A detached container is therefore not
 * reused, and getMediaView must be called again for a new one.
 */
package com.lenovo.sdk.adcore;

import android.view.View;

public class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final NativeAdWrapper owner;

    public ViewAttachListener(NativeAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        NativeAdWrapper.applyVideoSoundTo(owner, NativeAdWrapper.isVideoMuted(owner));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        NativeAdWrapper wrapper = owner;
        // Once the field is cleared, applyVideoSound returns early until getMediaView creates a
        // new media container.
        if (wrapper.mediaContainer != null) {
            wrapper.mediaContainer.removeOnAttachStateChangeListener(
                    NativeAdWrapper.getAttachListener(wrapper));
            wrapper.mediaContainer.removeAllViews();
            wrapper.mediaContainer = null;
        }
    }
}
