/*
 * An image target for reward ad views. On a null result it sets the view to INVISIBLE, which keeps
 * its layout space so neighbouring views do not shift; otherwise it shows the drawable.
 */
package com.syvaren.sdk;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.syvaren.sdk.api.view.RewardAdActivity;

public class RewardImageTargetInvisible extends ImageLoader.ImageTarget {

    public final RewardAdActivity activity;

    public RewardImageTargetInvisible(RewardAdActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Drawable drawable) {
        if (drawable == null) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(drawable);
        }
    }

}
