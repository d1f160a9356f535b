package com.syvaren.sdk;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class AdImageTarget extends ImageLoader.ViewTarget {

    public final AdSource ad;

    public AdImageTarget(AdSource ad, ImageView backGround) {
        super(backGround);
        this.ad = ad;
    }


    @Override
    public void onLoaded(Drawable resource) {
        if (resource != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(resource);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
