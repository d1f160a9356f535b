/*
 * An image target for reward ad views. It shows the loaded drawable, or on a null result sets the
 * view to GONE so it no longer takes layout space.
 */
package com.syvaren.sdk;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.syvaren.sdk.api.view.RewardAdActivity;

public class RewardImageTargetGone extends ImageLoader.ImageTarget {

    public final RewardAdActivity activity;

    public RewardImageTargetGone(RewardAdActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Drawable drawable) {
        if (drawable == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(drawable);
        }
    }

}
