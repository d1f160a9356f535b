/*
 * Own banner ad. show builds a BannerAdView, starts loading its image and icon, makes the image
 * the click target and reports EXPOSED at once.
 */
package com.syvaren.sdk;

import android.view.ViewGroup;

import com.syvaren.sdk.api.view.BannerAdView;

import java.util.Collections;

import org.json.JSONObject;

/**
 * 自有横幅广告：图片与图标，关闭按钮隐藏横幅
 */
public class BannerAdImpl extends BaseAd implements BannerAd {

    public BannerAdImpl(JSONObject config, AdData data) {
        super(config, data);
    }

    @Override
    public boolean show(ViewGroup container) {
        if (container == null) {
            return false;
        }
        BannerAdView view = new BannerAdView(container.getContext(), this);
        ImageLoader.load(getMainImage(), new AdImageTarget(this, view.image));
        ImageLoader.load(getIcon(), new AdIconTarget(this, view.icon));
        // Only the image is clickable; null params leave the view's own layout params in place.
        container.addView(applyContainer(view, Collections.singletonList(view.image), null));
        // Exposure is reported as soon as the view is added, before the images have finished
        // loading.
        onStatusChanged(Status.EXPOSED);
        return true;
    }
}
