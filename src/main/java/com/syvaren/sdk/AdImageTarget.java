/*
 * Image-load target for an ad's background image: a non-null drawable is shown in the view, and a
 * null result removes the view from layout.
 */
package com.syvaren.sdk;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class AdImageTarget extends ImageLoader.ImageTarget {

    public final BaseAd ad;

    public AdImageTarget(BaseAd ad, ImageView backGround) {
        super(backGround);
        this.ad = ad;
    }


    @Override
    public void onImageLoaded(Drawable resource) {
        if (resource != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(resource);
        } else {
            // GONE frees the space the image would have used, unlike INVISIBLE.
            imageView.setVisibility(View.GONE);
        }
    }
}
