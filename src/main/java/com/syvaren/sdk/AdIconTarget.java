/*
 * Image-load target that shows the loaded drawable in the ad's icon view, or hides that view when
 * loading gives null.
 */
package com.syvaren.sdk;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class AdIconTarget extends ImageLoader.ImageTarget {

    public final BaseAd ad;

    public AdIconTarget(BaseAd ad, ImageView icon) {
        super(icon);
        this.ad = ad;
    }


    @Override
    public void onImageLoaded(Drawable resource) {
        if (resource != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(resource);
        } else {
            // GONE rather than INVISIBLE, so a missing icon takes no layout space.
            imageView.setVisibility(View.GONE);
        }
    }
}
